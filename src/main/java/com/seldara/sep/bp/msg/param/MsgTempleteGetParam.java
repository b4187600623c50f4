/*
 * Request body for fetching a single template by its generated id; MsgTempleteGetByTplCodeParam
 * does the same lookup by code.
 */
package com.seldara.sep.bp.msg.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * 单个获取消息模板请求参数
 */
public class MsgTempleteGetParam {
    /**
     * 模板ID
     */
    @ApiModelProperty(value = "模板ID", required = true)
    private String tplId;

    public String getTplId() {
        return tplId;
    }

    public void setTplId(String tplId) {
        this.tplId = tplId;
    }
}
