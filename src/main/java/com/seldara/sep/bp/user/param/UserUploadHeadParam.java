/*
 * Request body for uploading a user's head image as raw bytes, together with a file identifier and
 * a module id. All three fields are optional.
 */
package com.seldara.sep.bp.user.param;

import io.swagger.annotations.ApiModelProperty;

public class UserUploadHeadParam{

	
	@ApiModelProperty(value = "文件唯一ID",required = false)
	private String catalogId;
	
	@ApiModelProperty(value = "模块ID",required = false)
	private String moduleId;
	
	/**
	 * Holds the whole image in memory. The getter and setter pass the same array reference without
	 * copying, so later changes to the array show through this object.
	 */
	@ApiModelProperty(value = "图片流数据",required = false)
	private byte[] fileData;


	public String getCatalogId() {
		return catalogId;
	}


	public void setCatalogId(String catalogId) {
		this.catalogId = catalogId;
	}


	public String getModuleId() {
		return moduleId;
	}


	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}


	public byte[] getFileData() {
		return fileData;
	}


	public void setFileData(byte[] fileData) {
		this.fileData = fileData;
	}
	
}
