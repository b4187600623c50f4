package com.seldara.sep.bp.user.param;

/**
 * 用户删除参数
 */
public class UserDelParam extends UserGetParam {
}
