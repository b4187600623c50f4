/*
 * Carries a dictionary category code together with an item code; both fields are required and
 * together they name one item.
 */
package com.seldara.sep.bp.dict.param;

import io.swagger.annotations.ApiModelProperty;

public class DictGetByDictCodeAndItemCodeParam {

    @ApiModelProperty(value = "字典类型CODE", required = true)
    private String dictCode;

    @ApiModelProperty(value = "字典项CODE", required = true)
    private String itemCode;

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
}
