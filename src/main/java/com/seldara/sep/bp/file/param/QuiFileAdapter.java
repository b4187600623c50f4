/*
 * One row of a file list in the shape the QUI control expects, built by SpecialFileServiceImpl
 * from a FileUpload.
 */
package com.seldara.sep.bp.file.param;

import io.swagger.annotations.ApiModelProperty;

/**
 * QUI控件文件列表行
 */
public class QuiFileAdapter
{
    /**
     * Holds the fileId.
     */
    @ApiModelProperty(value = "文件唯一标识ID")
    private String id;

    @ApiModelProperty(value = "文件名称")
    private String name;

    /**
     * Size in bytes, copied from fileSize.
     */
    @ApiModelProperty(value = "文件大小")
    private Long size;

    /**
     * Relative download path that carries the fileId as a query parameter.
     */
    @ApiModelProperty(value = "下载地址")
    private String url;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public Long getSize()
    {
        return size;
    }

    public void setSize(Long size)
    {
        this.size = size;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }
}
