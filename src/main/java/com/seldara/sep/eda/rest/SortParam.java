/*
 * Holds a sort field name and direction as plain strings. Nothing here validates the field or
 * limits the direction to asc or desc.
 */
package com.seldara.sep.eda.rest;

import io.swagger.annotations.ApiModelProperty;

/**
 * 排序参数
 */
public class SortParam {

    @ApiModelProperty("排序字段")
    private String sortField;

    @ApiModelProperty("排序方式（asc升序、desc降序）")
    private String sortOrder;

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }
}
