package com.seldara.sep.bp.user.param;

/**
 * 用户列表查询参数，条件同分页查询
 */
public class UserListParam extends UserPageParam {
}
