package com.seldara.sep.bp.sso.param;

/**
 * Token校验参数
 */
public class SessionCheckParam extends SessionSearchParam {
}
