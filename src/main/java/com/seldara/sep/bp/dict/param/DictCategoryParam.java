/*
 * Filters for the category page. dictCode and dictName are each passed to DictStore.like, while
 * enabled must match exactly unless it is empty. A null param skips all filtering.
 */
package com.seldara.sep.bp.dict.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * 字典类型分页查询条件
 */
public class DictCategoryParam {

    @ApiModelProperty(value = "字典类型CODE", required = false)
    private String dictCode;

    @ApiModelProperty(value = "字典类型NAME", required = false)
    private String dictName;

    /**
     * Empty or null means any status; otherwise the value is compared with equals, so "1" and "0"
     * only match the same string.
     */
    @ApiModelProperty(value = "字典状态[1：有效，0：无效]", required = false)
    private String enabled;

    public String getDictCode() {
        return dictCode;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }
}
