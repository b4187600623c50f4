/*
 * Fixed set of push channels; each constant carries a code that selects the delivery channel and
 * is stored on records, plus a display description.
 */
package com.seldara.sep.bp.msg.entity;

import io.swagger.annotations.ApiModelProperty;

/**
 * 消息推送通道
 */
public enum ChannelType {

    /**
     * Each code equals its constant name, and template validation checks names, so the two must
     * stay the same.
     */
    SMS("SMS", "短信"), EMAIL("EMAIL", "邮件"), SITEMSG("SITEMSG", "站内信");
    @ApiModelProperty(value = "通道编码", required = true)
    private String code;

    @ApiModelProperty(value = "描述", required = false)
    private String desc;

    ChannelType(String code, String desc)
    {
        this.code = code;
        this.desc = desc;
    }

    public String getCode()
    {
        return code;
    }

    public String getDesc()
    {
        return desc;
    }
}
