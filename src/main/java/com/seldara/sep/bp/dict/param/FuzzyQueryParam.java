/*
 * Criteria for a fuzzy search of dictionary items within one category, optionally limited to one
 * parent item. Two constructors match the two modes in the annotations. One sets a single itemText
 * meant to match code, value and name together. The other sets separate code, value and name
 * terms. The class does not enforce which mode applies; it only holds the fields, and isContainOwn
 * defaults the include-parent flag to false.
 */
package com.seldara.sep.bp.dict.param;

import io.swagger.annotations.ApiModelProperty;

public class FuzzyQueryParam {

    @ApiModelProperty(value = "字典类型编码", required = true)
    private String dictCode;

    @ApiModelProperty(value = "父级字典项CODE", required = true)
    private String parentItemCode;

    /**
     * The annotation says this applies only when parentItemCode is set; left null, it reads as
     * false.
     */
    @ApiModelProperty(value = "是否包含父级字典项，当父级字典项CODE不为空是生效,默认值[false]", required = false)
    private Boolean containOwn;

    /**
     * The annotation says that when this is non-empty, the separate itemCode, itemValue and
     * itemName terms are ignored.
     */
    @ApiModelProperty(value = "查询条件，只要itemText不为空,将根据itemCode，itemValue，itemName同时进行模糊查询，itemCode，itemValue，itemName的值将无效。", required = false)
    private String itemText;

    @ApiModelProperty(value = "字典项编码，对字典项编码模糊查询时使用，itemText值为空时生效", required = false)
    private String itemCode;

    @ApiModelProperty(value = "字典项值，对字典项值模糊查询时使用，itemText值为空时生效", required = false)
    private String itemValue;

    @ApiModelProperty(value = "字典项名称，对字典项名称模糊查询时使用，itemText值为空时生效", required = false)
    private String itemName;
    public FuzzyQueryParam() {
    }

    /**
     * Combined-text mode: itemCode, itemValue and itemName stay null.
     */
    public FuzzyQueryParam(String dictCode, String parentItemCode, String itemText) {
        this.dictCode = dictCode;
        this.parentItemCode = parentItemCode;
        this.itemText = itemText;
    }

    /**
     * Separate-field mode: itemText stays null, so according to the annotations the per-field
     * terms apply.
     */
    public FuzzyQueryParam(String dictCode, String parentItemCode, String itemCode, String itemValue, String itemName) {
        this.dictCode = dictCode;
        this.parentItemCode = parentItemCode;
        this.itemCode = itemCode;
        this.itemValue = itemValue;
        this.itemName = itemName;
    }

    public String getDictCode() {
        return dictCode;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public String getParentItemCode() {
        return parentItemCode;
    }

    public void setParentItemCode(String parentItemCode) {
        this.parentItemCode = parentItemCode;
    }

    public String getItemText() {
        return itemText;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public String getItemName() {
        return itemName;
    }
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * Returns a Boolean but maps null to false, so callers never receive null.
     */
    public Boolean isContainOwn() {
        return containOwn == null ? false : containOwn;
    }

    public void setContainOwn(Boolean containOwn) {
        this.containOwn = containOwn;
    }
}
