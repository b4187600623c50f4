package com.seldara.sep.bp.user.param;

/**
 * 组织机构删除参数
 */
public class OrgDelParam extends OrgGetParam {
}
