/*
 * In-memory record of one live session, stored under its token. createTime is fixed when the
 * session opens; lastTime starts at the same instant and moves forward on later updates.
 */
package com.seldara.sep.bp.sso.bean;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * Session信息
 */
public class Session {

    @ApiModelProperty(value = "Session的Token")
    private String token;

    @ApiModelProperty(value = "用户ID")
    private String userId;

    @ApiModelProperty(value = "用户登录名")
    private String userName;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    /**
     * Set equal to createTime when the session opens, then moved to the current time by each
     * successful last-time update.
     */
    @ApiModelProperty(value = "最后访问时间")
    private Date lastTime;

    /**
     * Taken from the remote address of the request that opened the session, so behind a proxy it
     * is the proxy's address.
     */
    @ApiModelProperty(value = "客户端IP")
    private String clientIp;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getLastTime() {
        return lastTime;
    }

    public void setLastTime(Date lastTime) {
        this.lastTime = lastTime;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }
}
