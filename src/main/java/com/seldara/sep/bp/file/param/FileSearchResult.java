/*
 * Upload-search response that carries files in two forms: the inherited Result payload holds
 * FileUpload entities, and attachmentList holds QuiFileAdapter entries for the QUI list widget.
 */
package com.seldara.sep.bp.file.param;

import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.file.entity.FileUpload;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 查询文件返回结果（泛型参数未使用）
 * 
 * 
 */
public class FileSearchResult<T> extends Result<List<FileUpload>>
{
    private static final long serialVersionUID = -4655078018036722738L;

    @ApiModelProperty(value = "文件列表，QUI加载列表数据格式", required = true)
    private List<QuiFileAdapter> attachmentList;

    public FileSearchResult()
    {
    }

    /**
     * Sets only the QUI list; the inherited status, code, message and payload keep whatever
     * Result's no-argument constructor gives them.
     */
    public FileSearchResult(List<QuiFileAdapter> attachmentList)
    {
        this.attachmentList = attachmentList;
    }

    /**
     * Nothing here derives attachmentList from fileUploads, so the caller builds and passes both
     * lists.
     */
    public FileSearchResult(String status, String errorCode, String msg, List<FileUpload> fileUploads,List<QuiFileAdapter> attachmentList)
    {
        super(status, errorCode, msg, fileUploads);
        this.attachmentList = attachmentList;
    }

    public List<QuiFileAdapter> getAttachmentList()
    {
        return attachmentList;
    }

    public void setAttachmentList(List<QuiFileAdapter> attachmentList)
    {
        this.attachmentList = attachmentList;
    }
}
