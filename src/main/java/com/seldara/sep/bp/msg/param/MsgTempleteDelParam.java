/*
 * Request body naming the template to delete.
 */
package com.seldara.sep.bp.msg.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * 删除消息模板请求参数
 */
public class MsgTempleteDelParam {
    /**
     * 模板ID
     */
    @ApiModelProperty(value = "模板ID", required = true)
    private String tplId;

    /**
     * Holds the template's generated id, not its tplCode; null passes through unchecked.
     */
    public String getTplId() {
        return tplId;
    }

    public void setTplId(String tplId) {
        this.tplId = tplId;
    }
}
