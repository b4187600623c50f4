/*
 * Data holder for the current state of one sequence: the code item and placeholder it belongs to,
 * its current number and its reset condition, with only getters and setters.
 */
package com.seldara.sep.bp.code.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("序号状态信息")
public class CodeSeqState
{
    @ApiModelProperty(value = "ID", required = true)
    private String id;

    @ApiModelProperty(value = "编码项ID", required = true)
    private String itemId;

    @ApiModelProperty(value = "编码占位符", required = true)
    private String placeHolder;

    /**
     * Named currNo here but curNo in CodeSeqHis, so copying a counter between the two classes has
     * to pair the getters by hand.
     */
    @ApiModelProperty(value = "当前编号", required = true)
    private Long currNo;

    @ApiModelProperty(value = "重置条件", required = true)
    private String rest;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getItemId()
    {
        return itemId;
    }

    public void setItemId(String itemId)
    {
        this.itemId = itemId;
    }

    public Long getCurrNo()
    {
        return currNo;
    }

    public void setCurrNo(Long currNo)
    {
        this.currNo = currNo;
    }

    public String getRest()
    {
        return rest;
    }

    public void setRest(String rest)
    {
        this.rest = rest;
    }

    public String getPlaceHolder()
    {
        return placeHolder;
    }

    public void setPlaceHolder(String placeHolder)
    {
        this.placeHolder = placeHolder;
    }
}
