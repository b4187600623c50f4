/*
 * One entry of an upload response, filled by FileServiceImpl.saveAndUploadFile from each stored
 * record.
 */
package com.seldara.sep.bp.file.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * 单个文件上传结果
 */
public class FileResult
{
    @ApiModelProperty(value = "文件唯一标识ID")
    private String fileId;

    @ApiModelProperty(value = "文件名称")
    private String fileName;

    /**
     * Filled with the stored file's path on the server disk, the same value as
     * FileUpload.filePath.
     */
    @ApiModelProperty(value = "文件虚拟路径")
    private String filePath;

    public String getFileId()
    {
        return fileId;
    }

    public void setFileId(String fileId)
    {
        this.fileId = fileId;
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public String getFilePath()
    {
        return filePath;
    }

    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }
}
