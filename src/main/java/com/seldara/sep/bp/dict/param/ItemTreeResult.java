/*
 * Tree node for a dictionary item tree. It holds the node's ID, its display name in both name and
 * text, the parent ID, a parent flag, a nested list of child nodes and the full DictItem behind
 * the node. Whoever builds the tree sets these fields; this class only stores them.
 */
package com.seldara.sep.bp.dict.param;

import com.seldara.sep.bp.dict.entity.DictItem;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class ItemTreeResult {

    @ApiModelProperty("树节点ID")
    private String id;

    @ApiModelProperty("树节点名称")
    private String name;

    /**
     * Annotated as the node name, just like name; the two fields are set separately, so a builder
     * must fill each one.
     */
    @ApiModelProperty("树节点名称")
    private String text;

    /**
     * A Boolean object, so it stays null when unset, and the getter returns it unchanged.
     */
    @ApiModelProperty("是否是父节点[true, false]")
    private Boolean isParent;

    @ApiModelProperty("父级节点ID")
    private String parentId;

    /**
     * Children are ItemTreeResult nodes, so the tree can nest to any depth.
     */
    @ApiModelProperty("下级树节点")
    private List<ItemTreeResult> children;

    /**
     * Holds the whole entity alongside the flattened id and name fields.
     */
    @ApiModelProperty("字典全部属性")
    private DictItem dictItem;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Boolean getIsParent() {
        return isParent;
    }

    public void setIsParent(Boolean parent) {
        isParent = parent;
    }

    public List<ItemTreeResult> getChildren() {
        return children;
    }

    public void setChildren(List<ItemTreeResult> children) {
        this.children = children;
    }

    public DictItem getDictItem() {
        return dictItem;
    }

    public void setDictItem(DictItem dictItem) {
        this.dictItem = dictItem;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
