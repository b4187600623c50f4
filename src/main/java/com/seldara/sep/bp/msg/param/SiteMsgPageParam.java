/*
 * Holds the filters for paging a user's site messages: whose mailbox, which box (sent, received or
 * both), an optional counterpart, read state, a creation-time window and the sort order. Every
 * field is a nullable wrapper or reference with a plain getter and setter. Properties missing from
 * the JSON therefore stay null, and any defaulting is left to the code that reads this object.
 */
package com.seldara.sep.bp.msg.param;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class SiteMsgPageParam
{
	@ApiModelProperty(value="当前用户ID", required = true)
	private String ownId;
	
	/**
	 * The documented codes are 0 or null for both boxes, 1 for sent and 2 for received. Nothing in
	 * this class rejects other values.
	 */
	@ApiModelProperty(value="查询方式，0或空:查询我的发件箱和收件箱;1：查询我的发件箱;2：查询我的收件箱;（与relationId联合使用）", required = false)
    private Integer queryType;
    
    @ApiModelProperty(value="查询的关联对象ID（目前是关联用户ID，此项与queryType配合使用，如果指定了此ID，当queryType为0或空时，表示查询我和此关联对象会话信息，当queryType为1时，代表查询此关联对象发给我的信息；当queryType为2时，代表查询发给我该关联对象的信息）", required = false)
    private String relationId;
    
    /**
     * Per its description, this filter applies only to the received side of the result; sent
     * messages come back whatever their read state.
     */
    @ApiModelProperty(value="阅读状态，0：查询未读，1：查询已读，空：不限制（只限制查询出结果中的收件箱，发件箱的内容不受限制）", required = false)
    private Integer readStatus;
    
    @ApiModelProperty(value="开始查询时间", required = false)
    private Date queryStartTime;
    
    @ApiModelProperty(value="结束查询时间", required = false)
    private Date queryEndTime;

    /**
     * Null is documented to behave like 0, which sorts oldest first by creation time.
     */
    @ApiModelProperty(value="排序方式，0：按创建时间升序排列，1：按创建时间降序排列，如果空时默认为0，以升序排列查询", required = false)
    private Integer sortType;
    
    public String getOwnId()
    {
        return ownId;
    }

    public void setOwnId(String ownId)
    {
        this.ownId = ownId;
    }

    public Integer getQueryType()
    {
        return queryType;
    }

    public void setQueryType(Integer queryType)
    {
        this.queryType = queryType;
    }

    public String getRelationId()
    {
        return relationId;
    }

    public void setRelationId(String relationId)
    {
        this.relationId = relationId;
    }

    public Integer getReadStatus()
    {
        return readStatus;
    }

    public void setReadStatus(Integer readStatus)
    {
        this.readStatus = readStatus;
    }

    public Date getQueryStartTime()
    {
        return queryStartTime;
    }

    public void setQueryStartTime(Date queryStartTime)
    {
        this.queryStartTime = queryStartTime;
    }

    public Date getQueryEndTime()
    {
        return queryEndTime;
    }

    public void setQueryEndTime(Date queryEndTime)
    {
        this.queryEndTime = queryEndTime;
    }

    public Integer getSortType()
    {
        return sortType;
    }

    public void setSortType(Integer sortType)
    {
        this.sortType = sortType;
    }
}
