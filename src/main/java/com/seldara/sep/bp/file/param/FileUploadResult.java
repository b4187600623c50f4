/*
 * Upload response that extends Result with a String payload and adds the stored file's id, its
 * virtual path and a list of FileResult entries.
 */
package com.seldara.sep.bp.file.param;

import com.seldara.sep.bp.common.entity.Result;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 文件上传返回结果
 * 
 * 
 */
public class FileUploadResult<T> extends Result<String>
{
    private static final long serialVersionUID = -1212107058528548338L;

    @ApiModelProperty("文件唯一标识ID")
    private String fileId;

    @ApiModelProperty("文件虚拟路径")
    private String filePath;

    private List<FileResult> fileResults;

    public FileUploadResult()
    {
    }

    /**
     * Sets only fileId; filePath and fileResults stay null until their setters run.
     */
    public FileUploadResult(String fileId)
    {
        this.fileId = fileId;
    }

    public FileUploadResult(String status, String errorCode, String msg, String fileId)
    {
        // Passes fileId to Result as its payload and also stores it in this class's own field, so
        // either accessor returns the id.
        super(status, errorCode, msg, fileId);
        this.fileId = fileId;
    }

    public String getFileId()
    {
        return fileId;
    }

    /**
     * Changes only this class's field; the inherited payload set by the four-argument constructor
     * keeps its old value.
     */
    public void setFileId(String fileId)
    {
        this.fileId = fileId;
    }

    public String getFilePath()
    {
        return filePath;
    }

    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    public List<FileResult> getFileResults()
    {
        return fileResults;
    }

    public void setFileResults(List<FileResult> fileResults)
    {
        this.fileResults = fileResults;
    }

}
