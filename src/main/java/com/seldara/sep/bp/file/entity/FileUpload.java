/*
 * Record of one stored file, created by FileServiceImpl when a stream is written to disk and kept
 * in its in-memory map keyed by fileId.
 */
package com.seldara.sep.bp.file.entity;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 上传文件信息
 */
public class FileUpload
{
    /**
     * Also the name of the file on disk, since store writes the file under this id.
     */
    @ApiModelProperty(value = "文件唯一标识ID")
    private String fileId;

    /**
     * Groups files for listing and bulk deletion; set to a new random UUID when the uploader gives
     * none.
     */
    @ApiModelProperty(value = "目录ID")
    private String catalogId;

    @ApiModelProperty(value = "模块编码")
    private String moduleId;

    @ApiModelProperty(value = "文件名称")
    private String fileName;

    /**
     * Length in bytes, read back from the written file.
     */
    @ApiModelProperty(value = "文件大小")
    private Long fileSize;

    /**
     * Path of the stored file on the server disk, used for downloads, existence checks and
     * deletion.
     */
    @ApiModelProperty(value = "文件存储路径")
    private String filePath;

    /**
     * Passed through unchanged from the uploader.
     */
    @ApiModelProperty(value = "档案扩展信息")
    private String fileExtend;

    /**
     * Set at upload time; catalog listings are sorted by it.
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    public String getFileId()
    {
        return fileId;
    }

    public void setFileId(String fileId)
    {
        this.fileId = fileId;
    }

    public String getCatalogId()
    {
        return catalogId;
    }

    public void setCatalogId(String catalogId)
    {
        this.catalogId = catalogId;
    }

    public String getModuleId()
    {
        return moduleId;
    }

    public void setModuleId(String moduleId)
    {
        this.moduleId = moduleId;
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public Long getFileSize()
    {
        return fileSize;
    }

    public void setFileSize(Long fileSize)
    {
        this.fileSize = fileSize;
    }

    public String getFilePath()
    {
        return filePath;
    }

    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    public String getFileExtend()
    {
        return fileExtend;
    }

    public void setFileExtend(String fileExtend)
    {
        this.fileExtend = fileExtend;
    }

    public Date getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(Date createTime)
    {
        this.createTime = createTime;
    }
}
