/*
 * One login entry in a user's history. The same object sits both in the open-login map and in the
 * user's history list, so stamping its logout time shows up in both.
 */
package com.seldara.sep.bp.sso.bean;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 登录历史记录
 */
public class SessionHisDto {

    @ApiModelProperty(value = "用户ID")
    private String userId;

    @ApiModelProperty(value = "登录时间")
    private Date loginTime;

    @ApiModelProperty(value = "登录IP")
    private String clientIp;

    /**
     * Null while the session is open; set once, when that session is destroyed.
     */
    @ApiModelProperty(value = "注销时间，未注销为空")
    private Date logoutTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(Date loginTime) {
        this.loginTime = loginTime;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public Date getLogoutTime() {
        return logoutTime;
    }

    public void setLogoutTime(Date logoutTime) {
        this.logoutTime = logoutTime;
    }
}
