package com.seldara.sep.bp.user.param;

import com.seldara.sep.bp.user.entity.UserOrg;

/**
 * 用户与机构关联查询参数，按用户ID或机构ID
 */
public class UserOrgListParam extends UserOrg {
}
