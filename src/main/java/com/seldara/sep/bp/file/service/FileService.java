package com.seldara.sep.bp.file.service;

import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.file.entity.FileUpload;
import com.seldara.sep.bp.file.param.CatalogIdParam;
import com.seldara.sep.bp.file.param.FileDeleteParam;
import com.seldara.sep.bp.file.param.FileIdParam;
import com.seldara.sep.bp.file.param.FileUploadResult;

import io.swagger.annotations.ApiOperation;

import java.io.InputStream;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * 上传文件接口
 * 
 * 
 */

@Path("/filemgt/fileupload")
@Consumes(MediaType.APPLICATION_JSON)
public interface FileService
{
    /**
     * 服务标签
     */
    String TAG = "/filemgt/fileupload(文件管理/文件上传)";

    /**
     * 上传文件<br/>
     * @param moduleId 模块编码
     * @param catalogId 上级目录ID
     * @param fileExtend 档案扩展信息
     * @return 档案ID
     */
    @POST
    @Path("/upload")
    @Produces("text/json")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @ApiOperation(value = "上传文件", tags = { TAG }, hidden = false)
    FileUploadResult<String> saveAndUploadFile(@QueryParam("catalogId") String catalogId,
            @QueryParam("moduleId") String moduleId,
            @QueryParam("fileExtend") String fileExtend) throws Exception;


    /**
     * 上传文件<br/>
     * @return 档案ID
     */
    @Path("/assemblyUpload")
    @POST
    @Produces("application/json; charset=UTF-8")
    @ApiOperation(value = "组件上传文件", tags = { TAG })
    Result<String> assemblyUpload(InputStream in, @QueryParam("moduleId") String moduleId,
            @QueryParam("catalogId") String catalogId,
            @QueryParam("fileName") String fileName,
            @QueryParam("fileExtend") String fileExtend);

    /**
     * 删除文件信息
     */
    @Path("/del")
    @POST
    @Produces("application/json; charset=UTF-8")
    @ApiOperation(value = "删除文件", tags = { TAG })
    @Consumes("application/json")
    Result<String> delete(FileDeleteParam fileDeleteParam);
    
    /**
     * 按目录ID批量删除文件
     */
    @Path("/delByCatalogId")
    @POST
    @Produces("application/json; charset=UTF-8")
    @Consumes("application/json")
    @ApiOperation(value = "批量删除文件", tags = { TAG })
    Result<String> deleteByCatalogId(CatalogIdParam catalogIdParam);

    /**
     * 查询上传文件列表
     * 
     * @return FileUpload 列表对象
     */
    @Path("/getByCatalogId")
    @POST
    @Produces("application/json; charset=UTF-8")
    @Consumes("application/json")
    @ApiOperation(value = "查询上传文件列表", tags = { TAG })
    Result<List<FileUpload>> getAnnexInfoByCatalogId(CatalogIdParam catalogIdParam);
    
    
    /**
     * 通过FileId进行文件的查询
     */
    @Path("/get")
    @POST
    @Produces("application/json; charset=UTF-8")
    @Consumes("application/json")
    @ApiOperation(value = "通过FileId查询文件", tags = { TAG })
    Result<FileUpload> get(FileIdParam fileIdParam);

    /**
     * 检查文件是否存在
     * [-1不存在，1存在]
     * 
     * @return 检查结果
     */
    @Path("/checkFileExists")
    @POST
    @Produces("application/json; charset=UTF-8")
    @Consumes("application/json")
    @ApiOperation(value = "检查文件是否真实存在,[-1不存在，1存在]", tags = { TAG })
    Result<String> checkFileExists(FileIdParam fileIdParam);
}
