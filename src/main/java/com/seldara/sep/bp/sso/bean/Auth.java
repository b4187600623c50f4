/*
 * Result of creating a session: the new session token paired with a reduced view of the logged-in
 * user, both filled once authentication has succeeded.
 */
package com.seldara.sep.bp.sso.bean;

import io.swagger.annotations.ApiModelProperty;

/**
 * 创建Session结果
 */
public class Auth {

    @ApiModelProperty(value = "Session的Token")
    private String token;

    @ApiModelProperty(value = "登录用户")
    private User user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
