/*
 * Token naming one session. A null token is treated by every session call as no session.
 */
package com.seldara.sep.bp.sso.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * Session查询参数
 */
public class SessionSearchParam {

    @ApiModelProperty(value = "Session的Token")
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
