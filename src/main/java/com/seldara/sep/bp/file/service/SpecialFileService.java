package com.seldara.sep.bp.file.service;

import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.file.entity.FileUpload;
import com.seldara.sep.bp.file.param.FileSearchResult;

import io.swagger.annotations.ApiOperation;

import java.io.InputStream;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

/**
 * 文件管理特别接口
 * 
 * 
 */

@Path("/filemgt/special")
public interface SpecialFileService
{
	/**
	 * 服务标签
	 */
	String TAG = "/filemgt/special(文件管理/特别接口)";


	/**
	 * 删除文件信息(QUI使用)
	 */
	@Path("/delByFileIdWithQui")
	@POST
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(value = "QUI控件-删除文件", tags = {TAG})
	Result<String> delete(@QueryParam("fileId") String fileId);

	/**
	 * 查询上传文件列表（QUI使用）
	 * 
	 * @return FileUpload 列表对象
	 */
	@Path("/getByCatalogIdWithQui")
	@GET 
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(value = "QUI控件-查询上传文件列表", tags = {TAG})
	FileSearchResult<List<FileUpload>> getAnnexInfoByCatalogId(@QueryParam("catalogId")String catalogId);

	/**
	 * 页面上下载文件 
	 */
	@Path("/download")
	@GET
	@Produces("application/json; charset=UTF-8")
	@ApiOperation(value = "页面下载文件", tags = {TAG})
	void downloadFileByFileId(@QueryParam("fileId") String fileId);
	

	/**
	 * 组件下载文件
	 */
	@Path("/assemblyDownload")
	@GET
	@ApiOperation(value = "组件下载文件", tags = {TAG})
	InputStream assemblyDownload(@QueryParam("fileId") String fileId);
	
	/**
	 * restful标准下载
	 */
	@Path("/restfulDownload")
	@GET
	@ApiOperation(value = "restful标准下载文件", tags = {TAG})
	Response restfulDownload(@QueryParam("fileId") String fileId);
}
