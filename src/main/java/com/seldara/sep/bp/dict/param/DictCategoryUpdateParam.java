/*
 * Request body for updating an existing dictionary category, which is picked out by its ID rather
 * than its code. It carries the new name and enabled flag plus a version time, all stored as set,
 * with no defaults or validation here.
 */
package com.seldara.sep.bp.dict.param;

import io.swagger.annotations.ApiModelProperty;

public class DictCategoryUpdateParam {

    @ApiModelProperty(value = "字典唯一标识ID", required = true)
    private String dictId;

    @ApiModelProperty(value = "字典类型NAME", required = true)
    private String dictName;

    @ApiModelProperty(value = "字典状态[1：有效，0：无效]", required = true)
    private String enabled;

    /**
     * Held as a nullable Long; the getter returns it unchanged, so a request that omits it yields
     * null.
     */
    @ApiModelProperty(value = "版本时间", required = true)
    private Long versionTime;

    public String getDictId() {
        return dictId;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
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
}
