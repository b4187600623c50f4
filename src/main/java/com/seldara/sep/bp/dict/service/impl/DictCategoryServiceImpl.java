/*
 * Serves dictionary categories from the DictStore it shares with the item services. page and
 * treePage both filter through find and hand the sorted result to ResponsePage.of. add, mod and
 * del run their check and their change inside one synchronized (store) block, so that pair cannot
 * interleave with another writer holding that lock; get and the page methods read without the
 * lock.
 */
package com.seldara.sep.bp.dict.service.impl;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.dict.entity.DictCategory;
import com.seldara.sep.bp.dict.param.DictCategoryAddParam;
import com.seldara.sep.bp.dict.param.DictCategoryDeleteParam;
import com.seldara.sep.bp.dict.param.DictCategoryGetParam;
import com.seldara.sep.bp.dict.param.DictCategoryParam;
import com.seldara.sep.bp.dict.param.DictCategoryTreePageParam;
import com.seldara.sep.bp.dict.param.DictCategoryUpdateParam;
import com.seldara.sep.bp.dict.service.DictCategoryService;
import com.seldara.sep.bp.dict.service.DictItemService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class DictCategoryServiceImpl implements DictCategoryService {

    private final DictStore store;

    public DictCategoryServiceImpl(DictStore store) {
        this.store = store;
    }

    @Override
    public Result<ResponsePage<List<DictCategory>>> page(RequestPage<DictCategoryParam> dictCategoryParam) {
        // A null request becomes a new RequestPage; its param is then passed to find as is.
        RequestPage<DictCategoryParam> r = dictCategoryParam == null ? new RequestPage<>() : dictCategoryParam;
        return Result.success(ResponsePage.of(r, find(r.getParam(), false)));
    }

    @Override
    public Result<ResponsePage<List<DictCategory>>> treePage(RequestPage<DictCategoryTreePageParam> dictCategoryTreePageParam) {
        RequestPage<DictCategoryTreePageParam> r = dictCategoryTreePageParam == null ? new RequestPage<>() : dictCategoryTreePageParam;
        return Result.success(ResponsePage.of(r, find(r.getParam(), true)));
    }

    /**
     * 按编码、名称模糊和状态过滤；tree时只取有字典项挂在其他字典项下的类型
     */
    private List<DictCategory> find(DictCategoryParam p, boolean tree) {
        List<DictCategory> list = new ArrayList<>();
        for (DictCategory c : store.categories.values()) {
            // A category is skipped when any filter fails; with a null p every category passes.
            if (p != null && !(DictStore.like(c.getDictCode(), p.getDictCode()) && DictStore.like(c.getDictName(), p.getDictName())
                    && (StringUtils.isEmpty(p.getEnabled()) || p.getEnabled().equals(c.getEnabled())))) {
                continue;
            }
            if (!tree || store.items.values().stream().anyMatch(i -> i.getDictId().equals(c.getDictId()) && !DictItemService.TREE_ROOT_ID.equals(i.getParentCode()))) {
                list.add(c);
            }
        }
        // The result is ordered by dictCode; add only accepts codes that are non-blank and match
        // CODE_REG.
        list.sort(Comparator.comparing(DictCategory::getDictCode));
        return list;
    }

    @Override
    public Result<String> add(DictCategoryAddParam p) {
        // Validation happens before the lock: first both fields must be non-blank, then the code
        // must match DictItemService.CODE_REG.
        if (p == null || StringUtils.isAnyBlank(p.getDictCode(), p.getDictName())) {
            return Result.fail("字典类型编码和名称不能为空");
        }
        if (!p.getDictCode().matches(DictItemService.CODE_REG)) {
            return Result.fail("字典类型编码只能含字母、数字和下划线");
        }
        synchronized (store) {
            // The duplicate check and the put run under the same lock, so two concurrent adds of
            // one code cannot both pass.
            if (store.category(null, p.getDictCode()) != null) {
                return Result.fail("字典类型编码已存在");
            }
            DictCategory c = new DictCategory();
            c.setDictId(UUID.randomUUID().toString());
            c.setDictCode(p.getDictCode());
            c.setDictName(p.getDictName());
            c.setEnabled(StringUtils.defaultIfBlank(p.getEnabled(), "1"));
            c.setCreateTime(new Date());
            c.setUpdateTime(c.getCreateTime());
            c.setVersionTime(DictStore.version(null));
            store.categories.put(c.getDictId(), c);
            return Result.success(c.getDictId());
        }
    }

    @Override
    public Result<DictCategory> mod(DictCategoryUpdateParam p) {
        if (p == null || StringUtils.isBlank(p.getDictName())) {
            return Result.fail("字典类型名称不能为空");
        }
        synchronized (store) {
            DictCategory c = store.category(p.getDictId(), null);
            if (c == null) {
                return Result.fail("字典类型不存在");
            }
            // This is an optimistic check: a stale or null versionTime fails, so two editors
            // working from the same version cannot both succeed.
            if (!c.getVersionTime().equals(p.getVersionTime())) {
                return Result.fail("字典类型已被修改，请刷新后重试");
            }
            // Only the name and the status can change; dictCode and dictId stay as they were
            // created, and a blank enabled keeps the current status.
            c.setDictName(p.getDictName());
            c.setEnabled(StringUtils.defaultIfBlank(p.getEnabled(), c.getEnabled()));
            c.setUpdateTime(new Date());
            c.setVersionTime(DictStore.version(c.getVersionTime()));
            return Result.success(c);
        }
    }

    @Override
    public Result<String> del(DictCategoryDeleteParam p) {
        synchronized (store) {
            DictCategory c = p == null ? null : store.category(p.getDictId(), null);
            if (c == null) {
                return Result.fail("字典类型不存在");
            }
            // Deletion is refused while any item in the store still carries this dictId, whatever
            // that item's status.
            if (store.items.values().stream().anyMatch(i -> i.getDictId().equals(c.getDictId()))) {
                return Result.fail("字典类型下还有字典项，不能删除");
            }
            store.categories.remove(c.getDictId());
            return Result.success(c.getDictId());
        }
    }

    @Override
    public Result<DictCategory> get(DictCategoryGetParam p) {
        DictCategory c = p == null ? null : store.category(p.getDictId(), null);
        return c == null ? Result.fail("字典类型不存在") : Result.success(c);
    }
}
