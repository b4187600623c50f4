/*
 * Query for dictionary items by category code and parent item code, with a flag for selecting all
 * items. The flag never reads as null through its getter.
 */
package com.seldara.sep.bp.dict.param;

import io.swagger.annotations.ApiModelProperty;

public class DictListByParentCodeAndDictCodeParam {

    @ApiModelProperty(value = "字典类型CODE", required = true)
    private String dictCode;

    @ApiModelProperty(value = "字典项父级code", required = true)
    private String parentCode;

    /**
     * Stored as a nullable Boolean, but it is read through getIsSelectAll, which turns null into
     * false.
     */
    @ApiModelProperty(value = "是否查询全部，[true，false]", required = true)
    private Boolean isSelectAll;

    public DictListByParentCodeAndDictCodeParam() {

    }

    /**
     * Leaves isSelectAll unset, so a query built this way reads the flag as false.
     */
    public DictListByParentCodeAndDictCodeParam(String dictCode, String parentCode) {
        this.dictCode = dictCode;
        this.parentCode = parentCode;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    /**
     * For example, a request that omits isSelectAll yields false here, not null.
     */
    public Boolean getIsSelectAll() {
        return isSelectAll == null ? false : isSelectAll;
    }

    public void setIsSelectAll(Boolean selectAll) {
        isSelectAll = selectAll;
    }

    public String getDictCode() {
        return dictCode;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }
}
