/*
 * Filters for the dictionary item page. A category can be named either by its dictId or by its
 * dictCode, and items are further narrowed by their own code and name. All four fields are
 * optional.
 */
package com.seldara.sep.bp.dict.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * 字典项分页查询条件
 */
public class DictItemPageParam {

    @ApiModelProperty(value = "字典类型唯一标识ID", required = false)
    private String dictId;

    @ApiModelProperty(value = "字典类型CODE", required = false)
    private String dictCode;

    @ApiModelProperty(value = "字典项CODE", required = false)
    private String itemCode;

    @ApiModelProperty(value = "字典项NAME", required = false)
    private String itemName;

    public String getDictId() {
        return dictId;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    public String getDictCode() {
        return dictCode;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
