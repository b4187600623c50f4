/*
 * Request body for counting one receiver's site messages, which yields the SiteMsgCounted totals.
 */
package com.seldara.sep.bp.msg.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * 站内信统计请求参数
 */
public class SiteMsgCountedParam {


    /**
     * 接收者ID
     */
    @ApiModelProperty(value = "接收者ID,也为当前登录用户ID，必填参数", required = true)
    private String receiverId;



    /**
     * Expected to be the logged-in user's id, but nothing here enforces that.
     */
    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }
}
