/*
 * DictCategoryServiceImpl.get looks the category up by this dictId and fails when none matches.
 */
package com.seldara.sep.bp.dict.param;

import io.swagger.annotations.ApiModelProperty;

public class DictCategoryGetParam {

    @ApiModelProperty(value = "字典唯一标识ID", required = true)
    private String dictId;

    public String getDictId() {
        return dictId;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }
}
