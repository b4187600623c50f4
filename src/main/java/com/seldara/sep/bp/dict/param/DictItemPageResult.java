/*
 * Dictionary item row used for paged or tree display. It extends DictItem with a recursive list of
 * child rows, an expand flag and the category name.
 */
package com.seldara.sep.bp.dict.param;

import com.seldara.sep.bp.dict.entity.DictItem;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class DictItemPageResult extends DictItem {

    /**
     * Each child is itself a DictItemPageResult, so the tree can nest to any depth; the list is
     * null when no children were attached.
     */
    @ApiModelProperty("字典项下级数据，用于展示字典的树形结构。")
    private List<DictItemPageResult> children;

    /**
     * A primitive boolean, so it reads false unless it is set.
     */
    @ApiModelProperty("控制树形结构展开还是收缩[true, false]")
    private boolean open;

    @ApiModelProperty(value = "字典类型名称", required = false)
    private String dictName;

    public List<DictItemPageResult> getChildren() {
        return children;
    }

    public void setChildren(List<DictItemPageResult> children) {
        this.children = children;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }
}
