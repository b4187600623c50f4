package com.seldara.sep.bp.msg.param;

import com.seldara.sep.bp.common.param.IdParam;

/**
 * 通过ID获取消息规则请求参数
 */
public class MsgRuleGetParam extends IdParam {
}
