/*
 * Filters for listing message rules by rule type and rule name; both are optional.
 */
package com.seldara.sep.bp.msg.param;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 消息规则请求参数
 */
public class MsgRuleListParam  implements Serializable {

    private static final long serialVersionUID = 5509067628702507211L;


    /**
     * 类型
     */
    @ApiModelProperty(value = "规则类型，1：消息重发规则，2：消息清理规则,默认不限制", required = false)
    private Integer type;


    /**
     * 规则名称
     */
    @ApiModelProperty(value = "规则名称", required = false)
    private String ruleName;



    /**
     * Per the API docs, 1 selects resend rules, 2 selects cleanup rules and null places no
     * restriction on type.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }
}
