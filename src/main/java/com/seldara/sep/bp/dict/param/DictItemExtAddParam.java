/*
 * One extension attribute of a dictionary item, made of a code, an optional name and a value.
 * DictItem.itemExts holds a list of this type, so the same shape is used when extensions are added
 * and when they are returned.
 */
package com.seldara.sep.bp.dict.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * 字典项扩展属性
 */
public class DictItemExtAddParam {

    @ApiModelProperty(value = "扩展属性CODE", required = true)
    private String extCode;

    @ApiModelProperty(value = "扩展属性NAME", required = false)
    private String extName;

    @ApiModelProperty(value = "扩展属性VALUE", required = true)
    private String extValue;

    public String getExtCode() {
        return extCode;
    }

    public void setExtCode(String extCode) {
        this.extCode = extCode;
    }

    public String getExtName() {
        return extName;
    }

    public void setExtName(String extName) {
        this.extName = extName;
    }

    public String getExtValue() {
        return extValue;
    }

    public void setExtValue(String extValue) {
        this.extValue = extValue;
    }
}
