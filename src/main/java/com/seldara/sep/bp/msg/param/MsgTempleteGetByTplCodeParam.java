/*
 * Request body for fetching a single template by its unique template code rather than by its id.
 */
package com.seldara.sep.bp.msg.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * 单个获取消息模板请求参数
 */
public class MsgTempleteGetByTplCodeParam {
    /**
     * 模板编码
     */
    @ApiModelProperty(value = "模板编码", required = true)
    private String tplCode;

    public String getTplCode() {
        return tplCode;
    }

    public void setTplCode(String tplCode) {
        this.tplCode = tplCode;
    }
}
