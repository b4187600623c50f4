/*
 * Request body for adding one dictionary item under a category, which is named by both its ID and
 * its code. Besides the item's code, name and value, it carries the parent item code, the enabled
 * flag and a sort number. It may also carry a list of extension attribute parameters for the new
 * item. Every field is a plain holder with a getter and setter, and this class applies no defaults
 * and no validation.
 */
package com.seldara.sep.bp.dict.param;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class DictItemAddParam {

    @ApiModelProperty(value = "字典类型唯一标识ID", required = true)
    private String dictId;

    @ApiModelProperty(value = "字典类型CODE", required = true)
    private String dictCode;

    /**
     * The annotation requires the item code to be unique only within its category, not across all
     * categories.
     */
    @ApiModelProperty(value = "字典项CODE，当前字典类型下面唯一", required = true)
    private String itemCode;

    @ApiModelProperty(value = "字典项NAME", required = true)
    private String itemName;

    @ApiModelProperty(value = "字典项VALUE", required = true)
    private String itemValue;

    /**
     * The annotation gives "-1" as the default parent code, but the getter returns whatever was
     * set, including null.
     */
    @ApiModelProperty(value = "父级字典项code，默认值为[-1]", required = true)
    private String parentCode;

    @ApiModelProperty(value = "字典状态[1：有效，0：无效]", required = true)
    private String enabled;

    @ApiModelProperty(value = "排序号", required = true)
    private Integer orderNum;

    /**
     * The only field marked optional, so the getter returns null when a request sends no extension
     * attributes.
     */
    @ApiModelProperty(value = "字典项扩展属性列表", required = false)
    private List<DictItemExtAddParam> itemExtAddParams;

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

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public List<DictItemExtAddParam> getItemExtAddParams() {
        return itemExtAddParams;
    }

    public void setItemExtAddParams(List<DictItemExtAddParam> itemExtAddParams) {
        this.itemExtAddParams = itemExtAddParams;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }
}
