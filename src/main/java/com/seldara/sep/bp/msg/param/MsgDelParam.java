package com.seldara.sep.bp.msg.param;

import com.seldara.sep.bp.common.param.IdParam;

/**
 * 通过ID删除消息请求参数
 */
public class MsgDelParam extends IdParam {
}
