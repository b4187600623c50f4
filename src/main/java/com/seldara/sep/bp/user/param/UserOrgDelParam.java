package com.seldara.sep.bp.user.param;

import com.seldara.sep.bp.user.entity.UserOrg;

/**
 * 解除用户与机构关联参数
 */
public class UserOrgDelParam extends UserOrg {
}
