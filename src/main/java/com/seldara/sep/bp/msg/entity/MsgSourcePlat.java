/*
 * Wraps one distinct source platform name; listBySourcePlat returns these sorted, one for each
 * non-null platform among stored records.
 */
package com.seldara.sep.bp.msg.entity;

import io.swagger.annotations.ApiModelProperty;

/**
 * 消息来源平台
 */
public class MsgSourcePlat {

    @ApiModelProperty(value = "来源平台", required = true)
    private String sourcePlat;

    public String getSourcePlat() {
        return sourcePlat;
    }

    public void setSourcePlat(String sourcePlat) {
        this.sourcePlat = sourcePlat;
    }
}
