/*
 * Result of a site message send: one ID for each receiver in ids, plus the session ID when the
 * send used a session.
 */
package com.seldara.sep.bp.msg.entity;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 站内信发送结果
 */
public class SiteMsgSendResp {

    @ApiModelProperty(value = "站内信唯一ID列表，每个接收者一条", required = true)
    private List<String> ids;

    @ApiModelProperty(value = "会话ID，群发时为空", required = false)
    private String sid;

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
