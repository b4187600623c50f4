/*
 * Login by a user code from another platform. A blank code is refused; otherwise the user is
 * looked up by source platform and this code.
 */
package com.seldara.sep.bp.sso.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * 创建Session参数（来源平台用户编码登录）
 */
public class SessionCreateParamByCode {

    @ApiModelProperty(value = "来源平台")
    private String sourcePlat;

    @ApiModelProperty(value = "来源平台的用户编码")
    private String code;

    public String getSourcePlat() {
        return sourcePlat;
    }

    public void setSourcePlat(String sourcePlat) {
        this.sourcePlat = sourcePlat;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
