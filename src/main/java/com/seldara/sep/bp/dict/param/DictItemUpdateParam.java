/*
 * Adds to the add parameters the itemId that picks the stored item and the versionTime that the
 * caller last read.
 */
package com.seldara.sep.bp.dict.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * 修改字典项参数
 */
public class DictItemUpdateParam extends DictItemAddParam {

    @ApiModelProperty(value = "字典项唯一标识ID", required = true)
    private String itemId;

    @ApiModelProperty(value = "版本时间", required = true)
    private Long versionTime;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public Long getVersionTime() {
        return versionTime;
    }

    public void setVersionTime(Long versionTime) {
        this.versionTime = versionTime;
    }
}
