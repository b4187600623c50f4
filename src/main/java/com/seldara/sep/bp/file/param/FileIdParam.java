/*
 * Request body naming one file by id; FileDeleteParam extends it, and a null id finds no record.
 */
package com.seldara.sep.bp.file.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * 按文件ID查询参数
 */
public class FileIdParam
{
    @ApiModelProperty(value = "文件唯一标识ID")
    private String fileId;

    public String getFileId()
    {
        return fileId;
    }

    public void setFileId(String fileId)
    {
        this.fileId = fileId;
    }
}
