package com.seldara.sep.bp.user.param;

/**
 * 根据机构ID查询用户与机构关联参数
 */
public class UserOrgListByOrgIdParam extends OrgGetParam {
}
