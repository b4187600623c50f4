package com.seldara.sep.bp.msg.param;

/**
 * 站内信未读总数请求参数
 */
public class SiteMsgGetUnReadTotalParam extends SiteMsgCountedParam {
}
