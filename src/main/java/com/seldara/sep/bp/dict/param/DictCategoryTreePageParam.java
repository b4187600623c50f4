package com.seldara.sep.bp.dict.param;

/**
 * 树型字典类型分页查询条件
 */
public class DictCategoryTreePageParam extends DictCategoryParam {
}
