/*
 * Holds dictionary categories and items in memory, with the helpers the dictionary services share:
 * lookups by id or code, sorted child lists, case-insensitive substring matching, version stamps
 * and JSON-based copying. Lookups by code scan every entry, so their cost grows with the store's
 * size.
 */
package com.seldara.sep.bp.dict.service.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.seldara.sep.bp.dict.entity.DictCategory;
import com.seldara.sep.bp.dict.entity.DictItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * 字典类型和字典项的内存存储，三个字典服务共用；增删改时锁住本对象
 */
public class DictStore {

    /**
     * Sibling order is orderNum ascending, then itemCode; a null in either key makes sorting
     * throw.
     */
    static final Comparator<DictItem> ORDER = Comparator.comparing(DictItem::getOrderNum).thenComparing(DictItem::getItemCode);

    /**
     * Unknown properties are ignored, so copy works between types whose fields only partly
     * overlap.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

    /**
     * Keyed by dictId.
     */
    final Map<String, DictCategory> categories = new ConcurrentHashMap<>();

    /**
     * Keyed by itemId; parent links go by itemCode within one dictionary.
     */
    final Map<String, DictItem> items = new ConcurrentHashMap<>();

    /**
     * 按dictId查字典类型，dictId为空时按dictCode查
     */
    DictCategory category(String dictId, String dictCode) {
        if (StringUtils.isNotBlank(dictId)) {
            return categories.get(dictId);
        }
        // If two categories share a code, which one is returned depends on the map's iteration
        // order.
        for (DictCategory c : categories.values()) {
            if (c.getDictCode().equals(dictCode)) {
                return c;
            }
        }
        return null;
    }

    DictItem byId(String itemId) {
        // The blank check also keeps null away from ConcurrentHashMap.get, which throws on a null
        // key.
        return StringUtils.isBlank(itemId) ? null : items.get(itemId);
    }

    DictItem item(String dictId, String itemCode) {
        for (DictItem i : items.values()) {
            if (i.getDictId().equals(dictId) && i.getItemCode().equals(itemCode)) {
                return i;
            }
        }
        return null;
    }

    /**
     * 某父级下的直接下级，按orderNum排序
     */
    List<DictItem> children(String dictId, String parentCode, boolean enabledOnly) {
        List<DictItem> list = new ArrayList<>();
        for (DictItem i : items.values()) {
            // With enabledOnly, only the exact value "1" counts as enabled.
            if (i.getDictId().equals(dictId) && i.getParentCode().equals(parentCode) && (!enabledOnly || "1".equals(i.getEnabled()))) {
                list.add(i);
            }
        }
        list.sort(ORDER);
        return list;
    }

    /**
     * 模糊匹配（忽略大小写），条件为空时算匹配
     */
    static boolean like(String value, String query) {
        // A null value never matches a non-empty query. Example: like("Abc", "bC") is true, and
        // like(x, "") is true for any x.
        return StringUtils.isEmpty(query) || StringUtils.containsIgnoreCase(value, query);
    }

    /**
     * 新版本时间，保证和旧的不同
     */
    static long version(Long old) {
        // Example: old 1000 with the clock at 900 gives 1001, so the stamp moves past old even
        // within one millisecond or after the clock steps back.
        return Math.max(System.currentTimeMillis(), old == null ? 0 : old + 1);
    }

    /**
     * 经JSON复制成另一个类型（如DictItem复制成它的子类）
     */
    static <T> T copy(Object src, Class<T> type) {
        // convertValue builds new objects from src's properties, so edits to the copy do not reach
        // src.
        return MAPPER.convertValue(src, type);
    }
}
