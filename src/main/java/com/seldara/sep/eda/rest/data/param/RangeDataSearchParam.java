package com.seldara.sep.eda.rest.data.param;

/**
 * 监测数据范围查询参数（不按监测因子过滤，polId 不使用）
 */
public class RangeDataSearchParam extends RangePolDataSearchParam {
}
