/*
 * Session-aware site message request: all fields of the mass send request plus a session ID that
 * starts a new session when empty.
 */
package com.seldara.sep.bp.msg.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * @Description：发送站内信，支持会话
 * 
 */
public class SiteMsgSendParam extends SiteMsgMutiSendParam
{
    @ApiModelProperty(value="会话ID，为空时开始新会话，否则在该会话中回复", required = false)
    private String sid;

    public String getSid()
    {
        return sid;
    }

    public void setSid(String sid)
    {
        this.sid = sid;
    }
}
