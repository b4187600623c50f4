/*
 * Describes one send request: who sends it, from which platform, over which channel type, to which
 * receivers, and how the content is built. The API docs give two content paths: a template, chosen
 * by tplCode or by the channel's default when tplCode is empty, or, when isUseTpl is false, title
 * and content entries in customParams. customParams values replace built-in placeholders first and
 * then custom ones. extParam shapes how the message is opened, and isSyncResult with callbackUrl
 * decides how the outcome is reported.
 */
package com.seldara.sep.bp.msg.param;

import com.seldara.sep.bp.msg.entity.ChannelType;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Map;

/**
 * 消息发送请求参数
 */
public class MsgSendParam {

    /**
     * Kept as a constant because annotation values must be compile-time constants, which lets the
     * long isUseTpl description be referenced from that field's annotation.
     */
    public final static String IS_USE_TPL_VALUE = "是否需要使用模板,true:使用模板，false：不使用模板。" +
            "当值为false的时候，需要在customParams自定义参数中传参数title(消息标题)、content(消息内容)。";

    /**
     * 发送者ID
     */
    @ApiModelProperty(value = "发送者ID", required = true)
    private String senderId;

    /**
     * 发送者名称
     */
    @ApiModelProperty(value = "发送者名称", required = true)
    private String senderName;

    /**
     * 发送来源平台
     */
    @ApiModelProperty(value = "发送来源平台", required = true)
    private String sourcePlat;

    /**
     * 消息类型
     */
    @ApiModelProperty(value = "消息推送类型", required = true)
    private ChannelType msgType;

    /**
     * 接收者ID列表
     */
    @ApiModelProperty(value = "接收者ID列表，可以一个或多个", required = true)
    private List<String> receiverIds;

    /**
     * 接收者Name列表
     */
    @ApiModelProperty(value = "接收者Name列表，可以一个或多个,用“;”号隔开", required = false)
    private String receiverName;

    /**
     * 是否使用模板
     */
    @ApiModelProperty(value = IS_USE_TPL_VALUE, required = true)
    private Boolean isUseTpl;

    /**
     * 消息模板编码
     */
    @ApiModelProperty(value = "消息模板编码，如果isUseTpl为true，并且tplCode不为空，则使用该消息模板。"
            + "如果isUseTpl为true，并且tplCode为空，则使用渠道的默认模板，一个渠道只能有一个默认模板。", required = false)
    private String tplCode;

    /**
     * 自定义参数值对应关系
     */
    @ApiModelProperty(value = "自定义参数值对应关系，首先会替换系统内置的参数值，然后替换客户自定义参数值", required = false)
    private Map<String, String> customParams;
    /**
     * 自定义消息类型编码
     */
    @ApiModelProperty(value = "自定义消息类型编码(业务系统自己管理)", required = false)
    private String classCode;
    /**
     * 自定义消息类型名称
     */
    @ApiModelProperty(value = "自定义消息类型名称(业务系统自己管理)", required = false)
    private String className;
    /**
     * 扩展参数
     */
    @ApiModelProperty(value = "扩展参数，系统定义的扩展参数有，[openMode:打开方式，1：内部打开，2：外部打开],[target:打开目标，可能是URL，可能是内部选项]，其他自定义参数业务系统自己定义", required = false)
    private Map<String, String> extParam;

    /**
     * 是否同步返回状态
     */
    @ApiModelProperty(value = "是否同步返回状态，true：同步返回，false：异步返回状态，默认为异步返回状态", required = false)
    private Boolean isSyncResult;

    /**
     * 回调地址
     */
    @ApiModelProperty(value = "回调地址，如果是异步发送，发送状态会推送到该地址，如果需要回复，回复内容会推送到该地址;如果回调地址为空，则不主动推送", required = false)
    private String callbackUrl;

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

    public String getSourcePlat() {
        return sourcePlat;
    }

    public void setSourcePlat(String sourcePlat) {
        this.sourcePlat = sourcePlat;
    }

    public ChannelType getMsgType() {
        return msgType;
    }

    public void setMsgType(ChannelType msgType) {
        this.msgType = msgType;
    }

    /**
     * Receivers come as a list of ids while receiverName is one string; nothing links the two, so
     * keeping them aligned is up to the caller.
     */
    public List<String> getReceiverIds() {
        return receiverIds;
    }

    public void setReceiverIds(List<String> receiverIds) {
        this.receiverIds = receiverIds;
    }

    /**
     * Boxed, so null is neither true nor false and consumers must decide how to treat an unset
     * flag before unboxing.
     */
    public Boolean getIsUseTpl() {
        return isUseTpl;
    }

    public void setIsUseTpl(Boolean isUseTpl) {
        this.isUseTpl = isUseTpl;
    }

    /**
     * Used only when isUseTpl is true; an empty code falls back to the channel's single default
     * template.
     */
    public String getTplCode() {
        return tplCode;
    }

    public void setTplCode(String tplCode) {
        this.tplCode = tplCode;
    }

    /**
     * Returns the stored map reference itself, so changes the caller makes write straight into
     * this request's parameters.
     */
    public Map<String, String> getCustomParams() {
        return customParams;
    }

    public void setCustomParams(Map<String, String> customParams) {
        this.customParams = customParams;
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

    /**
     * The documented system keys are openMode (1 opens internally, 2 externally) and target; any
     * other keys belong to the calling system.
     */
    public Map<String, String> getExtParam() {
        return extParam;
    }

    public void setExtParam(Map<String, String> extParam) {
        this.extParam = extParam;
    }

    /**
     * Null is documented as asynchronous, which is the default.
     */
    public Boolean getIsSyncResult() {
        return isSyncResult;
    }

    public void setIsSyncResult(Boolean isSyncResult) {
        this.isSyncResult = isSyncResult;
    }

    /**
     * For asynchronous sends, status and any replies are pushed to this address; when it is empty,
     * nothing is pushed.
     */
    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    /**
     * Several names share one string separated by ';', for example "a;b" for two receivers.
     */
    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }
}
