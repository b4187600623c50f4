/*
 * DictItem entity extended with a list of child items of the same type, so a whole item subtree
 * can be passed as one nested object; the list may be null.
 */
package com.seldara.sep.bp.dict.param;

import com.seldara.sep.bp.dict.entity.DictItem;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class DictItemParam extends DictItem {

    @ApiModelProperty("下级字典项")
    private List<DictItemParam> childrens;

    public List<DictItemParam> getChildrens() {
        return childrens;
    }

    public void setChildrens(List<DictItemParam> childrens) {
        this.childrens = childrens;
    }

}
