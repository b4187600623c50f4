/*
 * Carries the filters for paged message queries: channel, source platform, sender, receiver,
 * business class code, a send-time window, send status and title. Every field is marked optional
 * in the API docs and starts as null. The bean only carries values; paging itself, and any check
 * that startSendTime comes before endSendTime, are left to the query code.
 */
package com.seldara.sep.bp.msg.param;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * 消息分页查询请求参数
 */
public class MsgPageParam implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable while the field set stays
     * compatible.
     */
    private static final long serialVersionUID = 5509067628702507211L;

    /**
     * 推送渠道
     */
    @ApiModelProperty(value = "推送渠道", required = false)
    private String channelType;

    /**
     * 来源平台
     */
    @ApiModelProperty(value = "来源平台", required = false)
    private String sourcePlat;
    /**
     * 发送者ID
     */
    @ApiModelProperty(value = "发送者ID", required = false)
    private String senderId;

    /**
     * 接收者ID
     */
    @ApiModelProperty(value = "接收者ID", required = false)
    private String receiverId;

    /**
     * 自定义编码
     */
    @ApiModelProperty(value = "自定义编码", required = false)
    private String classCode;

    /**
     * 开始查询时间
     */
    @ApiModelProperty(value = "开始查询时间", required = false)
    private Date startSendTime;

    /**
     * 结束查询时间
     */
    @ApiModelProperty(value = "结束查询时间", required = false)
    private Date endSendTime;

    /**
     * 发送状态
     */
    @ApiModelProperty(value = "发送状态", required = false)
    private Integer sendStatus;
    /**
     * 标题
     */
    @ApiModelProperty(value = "标题", required = false)
    private String title;


    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }


    /**
     * Lower bound of the send-time window; whether it is inclusive is decided by the query that
     * reads it.
     */
    public Date getStartSendTime() {
        return startSendTime;
    }

    public void setStartSendTime(Date startSendTime) {
        this.startSendTime = startSendTime;
    }

    /**
     * Upper bound of the send-time window; nothing here checks it against startSendTime.
     */
    public Date getEndSendTime() {
        return endSendTime;
    }

    public void setEndSendTime(Date endSendTime) {
        this.endSendTime = endSendTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    /**
     * Holds a raw integer rather than a SendStatus, so compare it with SendStatus.getCode(): for
     * example 0 is NOT_SEND and -1 is SEND_FAIL.
     */
    public Integer getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(Integer sendStatus) {
        this.sendStatus = sendStatus;
    }

    /**
     * Channel as a free-form String, unlike MsgSendParam, which uses the ChannelType enum for its
     * channel.
     */
    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }
}
