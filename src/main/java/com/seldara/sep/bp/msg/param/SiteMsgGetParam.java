package com.seldara.sep.bp.msg.param;

import com.seldara.sep.bp.common.param.IdParam;

/**
 * 通过ID获取站内信请求参数
 */
public class SiteMsgGetParam extends IdParam {
}
