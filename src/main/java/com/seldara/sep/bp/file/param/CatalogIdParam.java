/*
 * Request body naming a catalog; FileServiceImpl rejects a null or empty catalogId before listing
 * or deleting.
 */
package com.seldara.sep.bp.file.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * 按目录ID查询/删除参数
 */
public class CatalogIdParam
{
    @ApiModelProperty(value = "目录ID")
    private String catalogId;

    public String getCatalogId()
    {
        return catalogId;
    }

    public void setCatalogId(String catalogId)
    {
        this.catalogId = catalogId;
    }
}
