/*
 * Lists the four send states a message can be in, each pairing a numeric code with a short
 * description.
 */
package com.seldara.sep.bp.msg.entity;

import io.swagger.annotations.ApiModelProperty;

/**
 * 消息发送状态
 */
public enum SendStatus {

    /**
     * Codes run 0, 1, 2 along the normal path and failure is -1, so the code differs from the
     * ordinal; map stored numbers back by comparing getCode.
     */
    NOT_SEND(0, "未发送"), SENDING(1, "正在发送"), SEND_SUCCESS(2, "发送成功"), SEND_FAIL(-1, "发送失败");
    @ApiModelProperty(value = "状态", required = true)
    private int code;

    @ApiModelProperty(value = "描述", required = false)
    private String desc;

    SendStatus(int code, String desc)
    {
        this.code = code;
        this.desc = desc;
    }

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public String getDesc()
    {
        return desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }
}
