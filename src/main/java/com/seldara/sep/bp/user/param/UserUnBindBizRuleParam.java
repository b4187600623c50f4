package com.seldara.sep.bp.user.param;

/**
 * 解除用户业务权限规则参数
 */
public class UserUnBindBizRuleParam extends UserGetParam {
}
