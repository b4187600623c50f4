package com.seldara.sep.bp.dict;

/**
 * 字典模块标记接口
 */
public interface IBpDictMarker {

}
