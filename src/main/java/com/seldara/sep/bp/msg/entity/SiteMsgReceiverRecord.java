/*
 * Site message held for one receiver, with an optional session ID, a read flag and a creation
 * time.
 */
package com.seldara.sep.bp.msg.entity;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * 站内信记录
 */
public class SiteMsgReceiverRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Plain serializable bean: every field is a nullable object with a plain getter and setter, so
     * the required flags in the annotations are documentation only and nothing here enforces them.
     */
    @ApiModelProperty(value = "站内信唯一ID", required = true)
    private String id;

    @ApiModelProperty(value = "会话ID，群发时为空", required = false)
    private String sid;

    @ApiModelProperty(value = "发送者ID", required = true)
    private String senderId;

    @ApiModelProperty(value = "接收者ID", required = true)
    private String receiverId;

    @ApiModelProperty(value = "标题", required = false)
    private String title;

    @ApiModelProperty(value = "内容", required = false)
    private String content;

    /**
     * Integer rather than int, so a record can carry no status at all; compare it with equals.
     */
    @ApiModelProperty(value = "阅读状态，0：未读，1：已读", required = false)
    private Integer readStatus;

    /**
     * The getter returns the stored Date itself, so a caller that changes the returned value
     * changes the record.
     */
    @ApiModelProperty(value = "创建时间", required = false)
    private Date createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(Integer readStatus) {
        this.readStatus = readStatus;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
