/*
 * Read-only dictionary lookups by dictionary code: top-level lists, item trees, single items,
 * child lists and fuzzy search. Each public method first resolves the category by dictCode through
 * DictStore.category and fails with NO_DICT when none matches. It then walks the tree through
 * store.children with enabledOnly true. Because the walk only descends through enabled items, a
 * disabled item hides its whole subtree, even enabled descendants. No method here takes the store
 * lock or changes stored data.
 */
package com.seldara.sep.bp.dict.service.impl;

import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.dict.entity.DictCategory;
import com.seldara.sep.bp.dict.entity.DictItem;
import com.seldara.sep.bp.dict.param.DictGetByDictCodeAndItemCodeParam;
import com.seldara.sep.bp.dict.param.DictItemParam;
import com.seldara.sep.bp.dict.param.DictListByDictCodeParam;
import com.seldara.sep.bp.dict.param.DictListByParentCodeAndDictCodeParam;
import com.seldara.sep.bp.dict.param.FuzzyQueryParam;
import com.seldara.sep.bp.dict.param.ItemTreeParam;
import com.seldara.sep.bp.dict.param.ItemTreeResult;
import com.seldara.sep.bp.dict.service.DictService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import static com.seldara.sep.bp.dict.service.DictItemService.TREE_ROOT_ID;

/**
 * 字典查询：只返回有效的字典项，同级按orderNum排序
 */
public class DictServiceImpl implements DictService {

    private static final String NO_DICT = "字典类型不存在";

    private static final String NO_ITEM = "字典项不存在";

    private final DictStore store;

    public DictServiceImpl(DictStore store) {
        this.store = store;
    }

    /**
     * 有效的字典项，没有时为null
     */
    private DictItem enabledItem(DictCategory c, String itemCode) {
        // Looks the code up within the dictionary and treats any enabled value other than "1" as
        // absent.
        DictItem i = store.item(c.getDictId(), itemCode);
        return i != null && "1".equals(i.getEnabled()) ? i : null;
    }

    @Override
    public Result<List<DictItem>> queryDictByDictCode(DictListByDictCodeParam listByDictCodeParam) {
        // dictId is passed as null, so the lookup goes by code only; a null request or unknown
        // code yields NO_DICT.
        DictCategory c = listByDictCodeParam == null ? null : store.category(null, listByDictCodeParam.getDictCode());
        if (c == null) {
            return Result.fail(NO_DICT);
        }
        // Only the enabled items directly under the root, without their descendants.
        return Result.success(store.children(c.getDictId(), TREE_ROOT_ID, true));
    }

    @Override
    public Result<List<ItemTreeResult>> getItemTree(ItemTreeParam queryParam) {
        DictCategory c = queryParam == null ? null : store.category(null, queryParam.getDictCode());
        if (c == null) {
            return Result.fail(NO_DICT);
        }
        // Computed first because it is the result when itemCode is the root or containOwn is
        // false.
        List<DictItem> top = store.children(c.getDictId(), queryParam.getItemCode(), true);
        // A named item must exist and be enabled; a null itemCode matches no item and fails with
        // NO_ITEM.
        if (!TREE_ROOT_ID.equals(queryParam.getItemCode())) {
            DictItem own = enabledItem(c, queryParam.getItemCode());
            if (own == null) {
                return Result.fail(NO_ITEM);
            }
            // containOwn makes the named item the single root of the tree, with its enabled
            // children below it; otherwise the tree starts at its children.
            top = queryParam.getContainOwn() ? Collections.singletonList(own) : top;
        }
        List<ItemTreeResult> tree = new ArrayList<>();
        for (DictItem i : top) {
            tree.add(node(i, queryParam.getContainExts()));
        }
        return Result.success(tree);
    }

    private ItemTreeResult node(DictItem i, boolean exts) {
        ItemTreeResult n = new ItemTreeResult();
        // Tree ids are item codes, not item ids, so parentId links to the parent's code.
        n.setId(i.getItemCode());
        n.setName(i.getItemName());
        n.setText(i.getItemName());
        n.setParentId(i.getParentCode());
        // Works on a JSON copy, so clearing itemExts for the response leaves the stored item's
        // extensions intact.
        DictItem d = DictStore.copy(i, DictItem.class);
        if (!exts) {
            d.setItemExts(null);
        }
        n.setDictItem(d);
        List<ItemTreeResult> children = new ArrayList<>();
        for (DictItem child : store.children(i.getDictId(), i.getItemCode(), true)) {
            children.add(node(child, exts));
        }
        n.setChildren(children);
        // Counts enabled children only.
        n.setIsParent(!children.isEmpty());
        return n;
    }

    @Override
    public Result<DictItem> queryDictByDictCodeAndItemCode(DictGetByDictCodeAndItemCodeParam queryParam) {
        DictCategory c = queryParam == null ? null : store.category(null, queryParam.getDictCode());
        if (c == null) {
            return Result.fail(NO_DICT);
        }
        // A disabled item is reported as NO_ITEM, the same as a missing one.
        DictItem i = enabledItem(c, queryParam.getItemCode());
        return i == null ? Result.fail(NO_ITEM) : Result.success(i);
    }

    @Override
    public Result<List<DictItemParam>> queryDictByParentCodeAndDictCode(DictListByParentCodeAndDictCodeParam p) {
        DictCategory c = p == null ? null : store.category(null, p.getDictCode());
        if (c == null) {
            return Result.fail(NO_DICT);
        }
        // A blank parentCode lists the top level.
        return Result.success(childrens(c.getDictId(), StringUtils.defaultIfBlank(p.getParentCode(), TREE_ROOT_ID), p.getIsSelectAll()));
    }

    /**
     * 下级列表，all时逐级带上全部下级
     */
    private List<DictItemParam> childrens(String dictId, String parentCode, boolean all) {
        List<DictItemParam> list = new ArrayList<>();
        for (DictItem i : store.children(dictId, parentCode, true)) {
            DictItemParam d = DictStore.copy(i, DictItemParam.class);
            if (all) {
                // Each entry carries its full enabled subtree; when all is false, childrens stays
                // unset.
                d.setChildrens(childrens(dictId, i.getItemCode(), true));
            }
            list.add(d);
        }
        return list;
    }

    @Override
    public Result<List<DictItem>> fuzzyQuery(FuzzyQueryParam p) {
        DictCategory c = p == null ? null : store.category(null, p.getDictCode());
        if (c == null) {
            return Result.fail(NO_DICT);
        }
        // A blank parent searches the whole dictionary.
        String parentCode = StringUtils.defaultIfBlank(p.getParentItemCode(), TREE_ROOT_ID);
        List<DictItem> scope = new ArrayList<>();
        // A named parent must exist and be enabled; containOwn puts it ahead of its descendants.
        if (!TREE_ROOT_ID.equals(parentCode)) {
            DictItem own = enabledItem(c, parentCode);
            if (own == null) {
                return Result.fail(NO_ITEM);
            }
            if (p.isContainOwn()) {
                scope.add(own);
            }
        }
        // Appends enabled descendants depth-first, each level in ORDER, so the result keeps tree
        // order.
        descendants(c.getDictId(), parentCode, scope);
        List<DictItem> list = new ArrayList<>();
        String t = p.getItemText();
        for (DictItem i : scope) {
            // A non-empty itemText is matched against code, value and name with OR; otherwise the
            // three separate fields are ANDed, and each empty one matches anything. Example:
            // itemText "ab" returns an item coded "XAB1" whatever its name; with no itemText and
            // only itemName "ab", the name alone decides.
            if (StringUtils.isNotEmpty(t) ? DictStore.like(i.getItemCode(), t) || DictStore.like(i.getItemValue(), t) || DictStore.like(i.getItemName(), t)
                    : DictStore.like(i.getItemCode(), p.getItemCode()) && DictStore.like(i.getItemValue(), p.getItemValue()) && DictStore.like(i.getItemName(), p.getItemName())) {
                list.add(i);
            }
        }
        return Result.success(list);
    }

    /**
     * Pre-order walk: each item is added before its own children.
     */
    private void descendants(String dictId, String parentCode, List<DictItem> out) {
        for (DictItem i : store.children(dictId, parentCode, true)) {
            out.add(i);
            descendants(dictId, i.getItemCode(), out);
        }
    }
}
