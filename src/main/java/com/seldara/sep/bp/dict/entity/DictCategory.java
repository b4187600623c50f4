/*
 * A dictionary category as DictCategoryServiceImpl stores it in DictStore. add sets dictId to a
 * random UUID, enabled to "1" when none is given, createTime and updateTime to the same instant,
 * and versionTime from DictStore.version(null). mod only accepts an update whose versionTime
 * equals the stored one, and then advances versionTime, so a caller has to send back the version
 * it last read.
 */
package com.seldara.sep.bp.dict.entity;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 字典类型
 */
public class DictCategory {

    @ApiModelProperty(value = "字典类型唯一标识ID", required = false)
    private String dictId;

    @ApiModelProperty(value = "字典类型CODE，唯一", required = true)
    private String dictCode;

    @ApiModelProperty(value = "字典类型NAME", required = true)
    private String dictName;

    @ApiModelProperty(value = "字典状态[1：有效，0：无效]", required = true)
    private String enabled;

    @ApiModelProperty(value = "版本时间", required = false)
    private Long versionTime;

    @ApiModelProperty(value = "创建时间", required = false)
    private Date createTime;

    @ApiModelProperty(value = "更新时间", required = false)
    private Date updateTime;

    public String getDictId() {
        return dictId;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    public String getDictCode() {
        return dictCode;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public Long getVersionTime() {
        return versionTime;
    }

    public void setVersionTime(Long versionTime) {
        this.versionTime = versionTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
