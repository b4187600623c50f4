/*
 * Request body naming, by id, the template to make its channel's default; the API docs say each
 * channel keeps only one default.
 */
package com.seldara.sep.bp.msg.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * 设置模板为通道默认模板参数
 */
public class MsgTempleteSetDefaultByIdParam {
    /**
     * 模板ID
     */
    @ApiModelProperty(value = "模板唯一ID", required = true)
    private String tplId;

    public String getTplId() {
        return tplId;
    }

    public void setTplId(String tplId) {
        this.tplId = tplId;
    }
}
