/*
 * Rule read from msg-rules.json by MsgRuleServiceImpl; type decides what ruleValue means: for type
 * 1 it is the number of extra attempts after the first, for type 2 the days a record is kept.
 */
package com.seldara.sep.bp.msg.entity;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 消息规则
 */
public class MsgRule implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "规则ID", required = true)
    private String id;

    /**
     * Compared with MsgRuleServiceImpl.RESEND and CLEAN; updates through mod never change it.
     */
    @ApiModelProperty(value = "规则类型，1：消息重发规则，2：消息清理规则", required = false)
    private Integer type;

    @ApiModelProperty(value = "规则名称", required = false)
    private String ruleName;

    /**
     * Resend 2 gives up to three attempts; clean 7 removes records sent more than 604800000 ms
     * ago.
     */
    @ApiModelProperty(value = "规则值，重发规则为重发次数，清理规则为保留天数", required = false)
    private Integer ruleValue;

    /**
     * Only Boolean.TRUE counts in enabledValue; null acts as disabled.
     */
    @ApiModelProperty(value = "是否启用，true：启用，false：停用", required = false)
    private Boolean enabled;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public Integer getRuleValue() {
        return ruleValue;
    }

    public void setRuleValue(Integer ruleValue) {
        this.ruleValue = ruleValue;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
