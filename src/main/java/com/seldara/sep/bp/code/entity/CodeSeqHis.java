/*
 * Plain data holder for one historical sequence number record, described to Swagger through its
 * annotations. It has no logic beyond getters and setters, and the five state constants give the
 * integer codes 0 to 4 that a state value can take.
 */
package com.seldara.sep.bp.code.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel("历史序号")
public class CodeSeqHis
{
    /**
     * The state codes are boxed Integer objects, so compare a stored value against them with
     * equals rather than ==.
     */
    public static final Integer state_tmp = 0;
    public static final Integer state_cancel = 1;
    public static final Integer state_expire = 2;
    public static final Integer state_used = 3;
    public static final Integer state_deled = 4;

    @ApiModelProperty(value = "ID", required = true)
    private String id;

    @ApiModelProperty(value = "历史记录ID", required = true)
    private String hisId;

    @ApiModelProperty(value = "重置条件", required = true)
    private String rest;

    @ApiModelProperty(value = "编码占位符", required = true)
    private String placeHolder;

    /**
     * Long rather than long, so an unset counter reads as null, and unboxing it into a long throws
     * NullPointerException.
     */
    @ApiModelProperty(value = "当前编号", required = true)
    private Long curNo;

    @ApiModelProperty(value = "创建时间", required = true)
    private Date createTime;

    @ApiModelProperty(value = "修改时间", required = true)
    private Date updateTime;

    @ApiModelProperty(value = "是否使用", required = true)
    private Integer used;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getHisId()
    {
        return hisId;
    }

    public void setHisId(String hisId)
    {
        this.hisId = hisId;
    }

    public String getRest()
    {
        return rest;
    }

    public void setRest(String rest)
    {
        this.rest = rest;
    }

    public Integer getUsed()
    {
        return used;
    }

    public void setUsed(Integer used)
    {
        this.used = used;
    }

    public String getPlaceHolder()
    {
        return placeHolder;
    }

    public void setPlaceHolder(String placeHolder)
    {
        this.placeHolder = placeHolder;
    }

    public Date getUpdateTime()
    {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime)
    {
        this.updateTime = updateTime;
    }

    /**
     * The Date is stored and later returned as the same object, so a caller that changes it
     * afterwards also changes this record; the same holds for updateTime.
     */
    public void setCreateTime(Date createTime)
    {
        this.createTime = createTime;
    }

    public Date getCreateTime()
    {
        return createTime;
    }

    public Long getCurNo()
    {
        return curNo;
    }

    public void setCurNo(Long curNo)
    {
        this.curNo = curNo;
    }
}
