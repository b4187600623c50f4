/*
 * Result of fetching a single dictionary item. It extends the DictItem entity with display fields:
 * the category name and the parent item's ID and name. These fields are filled in by whoever
 * builds the result.
 */
package com.seldara.sep.bp.dict.param;

import com.seldara.sep.bp.dict.entity.DictItem;

import io.swagger.annotations.ApiModelProperty;

public class DictItemGetResult extends DictItem {

    @ApiModelProperty(value = "字典类型名称", required = false)
    private String dictName;

    /**
     * The parent is identified here by item ID, while the add request refers to the parent by its
     * code.
     */
    @ApiModelProperty(value = "父级字典ItemId", required = false)
    private String parentItemId;

    @ApiModelProperty(value = "父级字典名称", required = false)
    private String parentItemName;

    public String getParentItemId() {
        return parentItemId;
    }

    public void setParentItemId(String parentItemId) {
        this.parentItemId = parentItemId;
    }

    public String getParentItemName() {
        return parentItemName;
    }

    public void setParentItemName(String parentItemName) {
        this.parentItemName = parentItemName;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }
}
