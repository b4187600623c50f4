/*
 * Filters for paging templates by channel, default flag and template code.
 */
package com.seldara.sep.bp.msg.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * 消息模板管理请求参数
 */
public class MsgTempletePageParam {
    /**
     * 所属通道
     */
    @ApiModelProperty(value = "所属通道", required = false)
    private String channelType;
    /**
     * 是否为默认模板
     */
    @ApiModelProperty(value = "是否为默认模板，true：查询系统默认模板，false：查询非默认模板，null:全部模板中查询", required = false)
    private Boolean isDefault;

    /**
     * 模板编码
     */
    @ApiModelProperty(value = "模板编码", required = false)
    private String tplCode;


    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getTplCode() {
        return tplCode;
    }

    public void setTplCode(String tplCode) {
        this.tplCode = tplCode;
    }

    /**
     * A three-way filter: true selects default templates, false selects non-default ones and null
     * searches all of them, so it must stay a Boolean wrapper.
     */
    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }
}
