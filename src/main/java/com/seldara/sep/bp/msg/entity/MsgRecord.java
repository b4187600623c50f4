/*
 * One message to one receiver, created by MsgContentServiceImpl.send for each receiver ID and kept
 * in its in-memory map by id. Queries, cleaning, callbacks and channels all read the same
 * instance, and the delivery task later updates its sendStatus.
 */
package com.seldara.sep.bp.msg.entity;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * 消息记录，每个接收者一条
 */
public class MsgRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Random UUID string set at creation; it is the map key, is returned to the sender, and is how
     * replies and callbacks find the record.
     */
    @ApiModelProperty(value = "消息ID", required = true)
    private String id;

    /**
     * Holds the ChannelType code, which also picked the channel used to deliver it; paging filters
     * on it by exact match.
     */
    @ApiModelProperty(value = "推送渠道，SMS:短信，EMAIL:邮件，SITEMSG:站内信", required = true)
    private String channelType;

    @ApiModelProperty(value = "来源平台", required = false)
    private String sourcePlat;

    @ApiModelProperty(value = "发送者ID", required = false)
    private String senderId;

    @ApiModelProperty(value = "发送者名称", required = false)
    private String senderName;

    @ApiModelProperty(value = "接收者ID", required = true)
    private String receiverId;

    /**
     * Taken by position from the sender's ';'-separated name list; null when that list has fewer
     * names than there are receivers.
     */
    @ApiModelProperty(value = "接收者名称", required = false)
    private String receiverName;

    /**
     * Stored after rendering, like content: built-in placeholders and then custom ones are
     * replaced, unmatched placeholders stay as written, and a null text stays null.
     */
    @ApiModelProperty(value = "标题", required = false)
    private String title;

    @ApiModelProperty(value = "内容", required = false)
    private String content;

    @ApiModelProperty(value = "自定义消息类型编码", required = false)
    private String classCode;

    @ApiModelProperty(value = "自定义消息类型名称", required = false)
    private String className;

    /**
     * Every record of one send gets the same map object passed in the request, not one map per
     * record.
     */
    @ApiModelProperty(value = "扩展参数", required = false)
    private Map<String, String> extParam;

    /**
     * SENDING at creation, then SEND_SUCCESS or SEND_FAIL once all attempts for this record have
     * ended.
     */
    @ApiModelProperty(value = "发送状态，见SendStatus的code", required = false)
    private Integer sendStatus;

    /**
     * One Date shared by every record of a send; paging sorts and filters by it, and cleaning
     * drops records older than the retention limit.
     */
    @ApiModelProperty(value = "发送时间", required = false)
    private Date sendTime;

    /**
     * When empty, callbacks for this record, replies included, are skipped.
     */
    @ApiModelProperty(value = "回调地址，发送状态和回复内容推送到该地址", required = false)
    private String callbackUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getSourcePlat() {
        return sourcePlat;
    }

    public void setSourcePlat(String sourcePlat) {
        this.sourcePlat = sourcePlat;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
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

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Map<String, String> getExtParam() {
        return extParam;
    }

    public void setExtParam(Map<String, String> extParam) {
        this.extParam = extParam;
    }

    public Integer getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(Integer sendStatus) {
        this.sendStatus = sendStatus;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }
}
