/*
 * Reduced user view returned to session clients. It carries only the ID, login name and display
 * name, so the entity's password, roles and other fields are left out.
 */
package com.seldara.sep.bp.sso.bean;

import io.swagger.annotations.ApiModelProperty;

/**
 * Session的用户信息
 */
public class User {

    @ApiModelProperty(value = "用户ID")
    private String userId;

    @ApiModelProperty(value = "用户登录名")
    private String userName;

    @ApiModelProperty(value = "姓名")
    private String name;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
