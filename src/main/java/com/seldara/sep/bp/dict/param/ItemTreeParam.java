/*
 * Request for a dictionary item tree within one category, starting from an item code. Its getters
 * supply defaults. A blank item code becomes DictItemService.TREE_ROOT_ID, containOwn falls back
 * to false, and containExts falls back to true.
 */
package com.seldara.sep.bp.dict.param;

import com.seldara.sep.bp.dict.service.DictItemService;

import io.swagger.annotations.ApiModelProperty;

import org.apache.commons.lang3.StringUtils;

public class ItemTreeParam {

    @ApiModelProperty(value = "字典项CODE,默认值[-1]", required = true)
    private String itemCode;

    @ApiModelProperty(value = "字典类型CODE", required = true)
    private String dictCode;

    @ApiModelProperty(value = "是否包含自己[true, false], 默认值[false]", required = true)
    private Boolean containOwn;

    /**
     * Initialized to true, and the getter also maps an explicit null back to true, so extensions
     * are included unless false is sent.
     */
    @ApiModelProperty(value = "是否包含扩展信息[true, false], 默认值[true]", required = true)
    private Boolean containExts = true;

    /**
     * StringUtils.isBlank treats null, empty and whitespace-only input alike; for example, " "
     * yields the root ID rather than a blank code.
     */
    public String getItemCode() {
        if (StringUtils.isBlank(itemCode)) {
            return DictItemService.TREE_ROOT_ID;
        }
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getDictCode() {
        return dictCode;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public Boolean getContainOwn() {
        return containOwn == null ? false : containOwn;
    }

    public void setContainOwn(Boolean containOwn) {
        this.containOwn = containOwn;
    }

    public Boolean getContainExts() {
        return containExts == null ? true : containExts;
    }

    public void setContainExts(Boolean containExts) {
        this.containExts = containExts;
    }
}
