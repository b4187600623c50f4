/*
 * Handles admin-side create, update, delete, lookup and tree paging of dictionary items held in a
 * DictStore. The write methods add, mod and del each lock the store object, so validation and the
 * map update run as one step against other writers using that lock. page and get read without the
 * lock. add and mod both go through save, which checks the code, checks that it is unique in the
 * dictionary, walks the parent chain to refuse loops, then builds a fresh DictItem that replaces
 * the stored one under the same id. Items form a tree per dictionary: each parentCode names
 * another item's itemCode or TREE_ROOT_ID.
 */
package com.seldara.sep.bp.dict.service.impl;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.dict.entity.DictCategory;
import com.seldara.sep.bp.dict.entity.DictItem;
import com.seldara.sep.bp.dict.param.DictItemAddParam;
import com.seldara.sep.bp.dict.param.DictItemDelParam;
import com.seldara.sep.bp.dict.param.DictItemGetParam;
import com.seldara.sep.bp.dict.param.DictItemGetResult;
import com.seldara.sep.bp.dict.param.DictItemPageParam;
import com.seldara.sep.bp.dict.param.DictItemPageResult;
import com.seldara.sep.bp.dict.param.DictItemUpdateParam;
import com.seldara.sep.bp.dict.service.DictItemService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class DictItemServiceImpl implements DictItemService {

    /**
     * Its monitor is the lock that makes add, mod and del run one at a time.
     */
    private final DictStore store;

    public DictItemServiceImpl(DictStore store) {
        this.store = store;
    }

    /**
     * 符合条件的字典项中，父级不在结果里的作为一行，带全部下级
     */
    @Override
    public Result<ResponsePage<List<DictItemPageResult>>> page(RequestPage<DictItemPageParam> dictItemParam) {
        // A null request or null param becomes empty criteria, which matches every item of every
        // dictionary.
        RequestPage<DictItemPageParam> r = dictItemParam == null ? new RequestPage<>() : dictItemParam;
        DictItemPageParam p = r.getParam() == null ? new DictItemPageParam() : r.getParam();
        // With neither dictId nor dictCode given, the filter spans all dictionaries; if one is
        // given but names no category, c is null and nothing matches.
        boolean allDicts = StringUtils.isAllBlank(p.getDictId(), p.getDictCode());
        DictCategory c = store.category(p.getDictId(), p.getDictCode());
        List<DictItem> match = new ArrayList<>();
        for (DictItem i : store.items.values()) {
            if ((allDicts || c != null && c.getDictId().equals(i.getDictId()))
                    && DictStore.like(i.getItemCode(), p.getItemCode()) && DictStore.like(i.getItemName(), p.getItemName())) {
                match.add(i);
            }
        }
        // Sorted by orderNum then itemCode, so top-level rows come out in a fixed order.
        match.sort(DictStore.ORDER);
        List<DictItemPageResult> rows = new ArrayList<>();
        for (DictItem i : match) {
            // An item becomes a top-level row only when no other match in the same dictionary is
            // its parent. Example: if root item A and its child B both match, only A is a row and
            // B appears inside A's children; if only B matches, B is a row of its own.
            if (match.stream().noneMatch(m -> m.getDictId().equals(i.getDictId()) && m.getItemCode().equals(i.getParentCode()))) {
                rows.add(row(i));
            }
        }
        return Result.success(ResponsePage.of(r, rows));
    }

    /**
     * Builds one row and, recursively, its whole subtree from the store, including disabled items
     * and children that did not match the query filter.
     */
    private DictItemPageResult row(DictItem i) {
        DictItemPageResult r = DictStore.copy(i, DictItemPageResult.class);
        r.setDictName(store.categories.get(i.getDictId()).getDictName());
        List<DictItemPageResult> children = new ArrayList<>();
        for (DictItem child : store.children(i.getDictId(), i.getItemCode(), false)) {
            children.add(row(child));
        }
        r.setChildren(children);
        return r;
    }

    @Override
    public Result<DictItem> add(DictItemAddParam p) {
        synchronized (store) {
            // With a null p the category resolves to null, and save fails with the category
            // message before it reads p.
            return save(p, p == null ? null : store.category(p.getDictId(), p.getDictCode()), null);
        }
    }

    @Override
    public Result<String> mod(DictItemUpdateParam p) {
        synchronized (store) {
            DictItem old = p == null ? null : store.byId(p.getItemId());
            if (old == null) {
                return Result.fail("字典项不存在");
            }
            // Optimistic check: the caller must send back the versionTime it read. A stale or
            // missing value fails, because Long.equals is false for anything but an equal Long.
            if (!old.getVersionTime().equals(p.getVersionTime())) {
                return Result.fail("字典项已被修改，请刷新后重试");
            }
            // The category comes from the stored item, so dictId or dictCode in the request cannot
            // move an item to another dictionary.
            Result<DictItem> r = save(p, store.categories.get(old.getDictId()), old);
            // On success the stored item keeps old's id, which is what is returned.
            return r.getData() == null ? Result.fail(r.getMsg()) : Result.success(old.getItemId());
        }
    }

    /**
     * 校验并保存新增（old为空）或修改后的字典项，调用方已锁住store
     */
    private Result<DictItem> save(DictItemAddParam p, DictCategory c, DictItem old) {
        if (c == null) {
            return Result.fail("字典类型不存在");
        }
        if (StringUtils.isAnyBlank(p.getItemCode(), p.getItemName())) {
            return Result.fail("字典项编码和名称不能为空");
        }
        if (!p.getItemCode().matches(CODE_REG)) {
            return Result.fail("字典项编码只能含字母、数字和下划线");
        }
        // Codes are unique per dictionary. When editing, finding the item itself is allowed; the
        // comparison is by reference, since both objects come from the same map.
        DictItem same = store.item(c.getDictId(), p.getItemCode());
        if (same != null && same != old) {
            return Result.fail("字典项编码已存在");
        }
        // A blank parent makes the item top-level.
        String parentCode = StringUtils.defaultIfBlank(p.getParentCode(), TREE_ROOT_ID);
        // 父级须存在，且不能是自己或自己的下级
        for (String code = parentCode; !TREE_ROOT_ID.equals(code);) {
            // Example: editing A to take parent C, where C's parent is B and B's parent is A. The
            // walk visits C, then B, then reaches A, which is old, and fails. For a new item old
            // is null, so only a missing parent stops the walk with an error.
            DictItem parent = store.item(c.getDictId(), code);
            if (parent == null) {
                return Result.fail("父级字典项不存在");
            }
            if (parent == old) {
                return Result.fail("父级字典项不能是自己或自己的下级");
            }
            code = parent.getParentCode();
        }
        // The copy carries the request's other fields; the fields set next override whatever the
        // request held for them.
        DictItem item = DictStore.copy(p, DictItem.class);
        item.setItemId(old == null ? UUID.randomUUID().toString() : old.getItemId());
        item.setDictId(c.getDictId());
        item.setDictCode(c.getDictCode());
        item.setParentCode(parentCode);
        item.setEnabled(StringUtils.defaultIfBlank(p.getEnabled(), "1"));
        // orderNum must not stay null, because ORDER compares it directly and would throw on a
        // null key.
        item.setOrderNum(p.getOrderNum() == null ? 0 : p.getOrderNum());
        item.setItemExts(p.getItemExtAddParams());
        item.setVersionTime(DictStore.version(old == null ? null : old.getVersionTime()));
        if (old != null) {
            // 编码可能改了，下级跟着改
            for (DictItem child : store.children(c.getDictId(), old.getItemCode(), false)) {
                child.setParentCode(item.getItemCode());
            }
        }
        // Putting under the same id replaces old, so an edited item is never stored twice.
        store.items.put(item.getItemId(), item);
        return Result.success(item);
    }

    @Override
    public Result<String> del(DictItemDelParam p) {
        synchronized (store) {
            DictItem i = p == null ? null : store.byId(p.getItemId());
            if (i == null) {
                return Result.fail("字典项不存在");
            }
            // Any child, enabled or not, blocks deletion, so a subtree must be removed from the
            // bottom up.
            if (!store.children(i.getDictId(), i.getItemCode(), false).isEmpty()) {
                return Result.fail("字典项下还有下级，不能删除");
            }
            store.items.remove(i.getItemId());
            return Result.success(i.getItemId());
        }
    }

    @Override
    public Result<DictItemGetResult> get(DictItemGetParam p) {
        // Reads without taking the store lock.
        DictItem i = p == null ? null : store.byId(p.getItemId());
        if (i == null) {
            return Result.fail("字典项不存在");
        }
        DictItemGetResult r = DictStore.copy(i, DictItemGetResult.class);
        r.setDictName(store.categories.get(i.getDictId()).getDictName());
        // The parent fields stay unset when no item in this dictionary carries parentCode.
        DictItem parent = store.item(i.getDictId(), i.getParentCode());
        if (parent != null) {
            r.setParentItemId(parent.getItemId());
            r.setParentItemName(parent.getItemName());
        }
        return Result.success(r);
    }
}
