/*
 * Request body for changing one site message's read status, picked out by the message's unique id.
 */
package com.seldara.sep.bp.msg.param;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 更新已阅读请求参数
 */
public class MsgFeedBackStatusParam implements Serializable {

    private static final long serialVersionUID = 5509067628702507211L;


    /**
     * 站内信ID
     */
    @ApiModelProperty(value = "站内信消息唯一ID", required = true)
    private String id;

    /**
     * 阅读状态
     */
    @ApiModelProperty(value = "阅读状态", required = true)
    private Integer readStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A boxed Integer, so an omitted readStatus arrives as null; what each number means is decided
     * by the code that consumes it.
     */
    public Integer getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(Integer readStatus) {
        this.readStatus = readStatus;
    }
}
