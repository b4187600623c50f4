/*
 * Carries the itemId of the dictionary item that is to be fetched.
 */
package com.seldara.sep.bp.dict.param;

import io.swagger.annotations.ApiModelProperty;

public class DictItemGetParam {

    @ApiModelProperty(value = "字典项唯一标识ID", required = true)
    private String itemId;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
