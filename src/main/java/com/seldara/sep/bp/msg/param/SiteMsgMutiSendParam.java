/*
 * Request for a site message from one sender to one or more receivers, without a session;
 * SiteMsgSendParam extends it with a session ID, so both send forms share these fields.
 */
package com.seldara.sep.bp.msg.param;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @Description：群发站内信，不支持会话
 * 
 */
public class SiteMsgMutiSendParam
{
    @ApiModelProperty(value="发送者ID", required = true)
    private String senderId;

    /**
     * Each ID gets its own message; a null or empty list is not rejected by this bean.
     */
    @ApiModelProperty(value="接收者ID列表，可以一个或多个", required = true)
    private List<String> receiverIds;

    @ApiModelProperty(value="标题", required = false)
    private String title;

    /**
     * Marked required, but nothing in this bean checks it; validation happens wherever the request
     * is handled.
     */
    @ApiModelProperty(value="内容", required = true)
    private String content;

    public String getSenderId()
    {
        return senderId;
    }

    public void setSenderId(String senderId)
    {
        this.senderId = senderId;
    }

    public List<String> getReceiverIds()
    {
        return receiverIds;
    }

    public void setReceiverIds(List<String> receiverIds)
    {
        this.receiverIds = receiverIds;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }
}
