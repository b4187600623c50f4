package com.seldara.sep.bp.user.param;

/**
 * 判断用户是否拥有超级管理员角色参数
 */
public class UserHaveSuperManagerParam extends UserGetParam {
}
