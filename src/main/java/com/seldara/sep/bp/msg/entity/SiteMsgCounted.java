/*
 * Carries site-message counts for one receiver: total, read and unread, as nullable Integer values
 * filled in by whoever builds it.
 */
package com.seldara.sep.bp.msg.entity;

import io.swagger.annotations.ApiModelProperty;

/**
 * 站内信统计，总数，已阅读，未阅读
 */
public class SiteMsgCounted {
    /**
     * 总数
     */
    @ApiModelProperty(value = "总数", required = true)
    private Integer cnt;
    /**
     * 已阅读
     */
    @ApiModelProperty(value = "已阅读数", required = true)
    private Integer read;

    /**
     * 未阅读
     */
    @ApiModelProperty(value = "未阅读数", required = true)
    private Integer unRead;

    public Integer getCnt() {
        return cnt;
    }

    public void setCnt(Integer cnt) {
        this.cnt = cnt;
    }

    /**
     * Nothing here ties read plus unRead to cnt; keeping them consistent depends on the code that
     * fills this bean.
     */
    public Integer getRead() {
        return read;
    }

    public void setRead(Integer read) {
        this.read = read;
    }

    public Integer getUnRead() {
        return unRead;
    }

    public void setUnRead(Integer unRead) {
        this.unRead = unRead;
    }
}
