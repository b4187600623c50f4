/*
 * Carries the dictionary category code whose items are to be listed.
 */
package com.seldara.sep.bp.dict.param;

import io.swagger.annotations.ApiModelProperty;

public class DictListByDictCodeParam {

    @ApiModelProperty(value = "字典类型CODE", required = true)
    private String dictCode;

    public String getDictCode() {
        return dictCode;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }
}
