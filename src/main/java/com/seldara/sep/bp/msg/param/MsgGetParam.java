package com.seldara.sep.bp.msg.param;

import com.seldara.sep.bp.common.param.IdParam;

/**
 * 通过ID查询消息请求参数
 */
public class MsgGetParam extends IdParam {
}
