package com.seldara.sep.bp.code;

/**
 * @desc 编码服务标记
 */
public interface IBpCodeMarker
{
}
