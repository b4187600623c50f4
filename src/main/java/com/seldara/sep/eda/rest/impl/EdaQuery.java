/*
 * Shared query helpers for the in-memory services: string matching where a blank condition matches
 * everything, and sorting by a property name read through Jackson. MAPPER is also the single
 * mapper that DataStore uses for its tree conversions.
 */
package com.seldara.sep.eda.rest.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.seldara.sep.eda.rest.SortParam;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * EDA 查询公用：条件匹配、按属性名排序
 */
public final class EdaQuery {

    public static final ObjectMapper MAPPER = new ObjectMapper();

    private EdaQuery() {
    }

    /**
     * 条件为空时匹配全部
     */
    public static boolean eq(String want, String have) {
        // A blank want matches any value, including null; otherwise the match is exact and
        // case-sensitive.
        return StringUtils.isBlank(want) || want.equals(have);
    }

    /**
     * 模糊匹配（包含），条件为空时匹配全部
     */
    public static boolean like(String want, String have) {
        // A blank want matches everything; a null have never contains a non-blank want.
        return StringUtils.isBlank(want) || StringUtils.contains(have, want);
    }

    /**
     * 按 SortParam 排序（sortField 为对象属性名，为空时用 defaultField；sortOrder 为 desc 时降序）
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static <T> List<T> sorted(List<T> list, SortParam sort, String defaultField) {
        String field = sort == null ? defaultField : StringUtils.defaultIfBlank(sort.getSortField(), defaultField);
        // Each comparison turns both elements into maps, and missing or null values sort first in
        // ascending order.
        Comparator<T> c = Comparator.comparing(o -> (Comparable) MAPPER.convertValue(o, Map.class).get(field),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        // Sorts the caller's list in place; with "desc" the whole comparator is reversed, so null
        // values move to the end.
        list.sort(sort != null && "desc".equalsIgnoreCase(sort.getSortOrder()) ? c.reversed() : c);
        return list;
    }
}
