/*
 * Holds one message template record: a unique code, a title and body for one channel, a flag
 * marking it as that channel's default, a remark, and who created it and when. It is a plain
 * serializable bean with paired getters and setters and no logic of its own. Every field starts as
 * null, so callers must check for null and not assume defaults such as false for isDefault or an
 * empty string for content.
 */
package com.seldara.sep.bp.msg.entity;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * 消息模板
 */
public class MsgTemplete implements Serializable {
    /**
     * A fixed serial version keeps serialized copies of this bean readable as long as its fields
     * keep compatible types.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板ID
     */
    @ApiModelProperty(value = "模板ID，自动生成", required = false)
    private String id;
    /**
     * 模板编码
     */
    @ApiModelProperty(value = "模板编码,唯一，必填", required = true)
    private String tplCode;

    /**
     * 模板标题
     */
    @ApiModelProperty(value = "模板标题", required = false)
    private String tplTitle;

    /**
     * 模板内容
     */
    @ApiModelProperty(value = "模板内容", required = false)
    private String tplContent;

    /**
     * 所属通道，SMS:短信，EMAIL:邮件，SITEMSG:站内信
     */
    @ApiModelProperty(value = "所属通道，SMS:短信，EMAIL:邮件，SITEMSG:站内信", required = false)
    private String channelType;

    /**
     * 是否为通道默认模板，true：是，false：否
     */
    @ApiModelProperty(value = "是否为通道默认模板，true：是，false：否", required = false)
    private Boolean isDefault;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", required = false)
    private String remark;

    /**
     * 创建者
     */
    @ApiModelProperty(value = "创建者", required = false)
    private String creator;


    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间", required = false)
    private Date createTime;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTplCode() {
        return tplCode;
    }

    public void setTplCode(String tplCode) {
        this.tplCode = tplCode;
    }


    public String getTplContent() {
        return tplContent;
    }

    public void setTplContent(String tplContent) {
        this.tplContent = tplContent;
    }


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Stores the given Date reference itself, so later changes to the caller's Date object also
     * show up in this template.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getTplTitle() {
        return tplTitle;
    }

    public void setTplTitle(String tplTitle) {
        this.tplTitle = tplTitle;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    /**
     * Returns the Boolean wrapper, so an unset flag comes back as null rather than false, and
     * unboxing it straight into a boolean throws NullPointerException.
     */
    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }
}
