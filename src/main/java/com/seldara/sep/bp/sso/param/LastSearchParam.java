/*
 * The user whose in-memory login history is searched for the entry before the latest one.
 */
package com.seldara.sep.bp.sso.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * 最后一次登录记录查询参数
 */
public class LastSearchParam {

    @ApiModelProperty(value = "用户ID")
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
