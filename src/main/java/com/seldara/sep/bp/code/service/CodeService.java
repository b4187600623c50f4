/*
 * JAX-RS interface that exposes code generation under /code/item as three POST endpoints taking
 * JSON. /gen returns a list of CodeTo for a CodeGenParam, while /confirmCode and /cancelCode take
 * their own parameter types and return a Result of String.
 */
package com.seldara.sep.bp.code.service;

import com.seldara.sep.bp.code.entity.CodeTo;
import com.seldara.sep.bp.code.param.CodeCancelParam;
import com.seldara.sep.bp.code.param.CodeConfirmParam;
import com.seldara.sep.bp.code.param.CodeGenParam;
import com.seldara.sep.bp.common.entity.Result;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("/code/item")
@Consumes(MediaType.APPLICATION_JSON)
public interface CodeService
{
    /**
     * Shared tag string that groups all three operations together in the Swagger listing.
     */
    public static final String TAG = "/code/item(编码服务/编码项)";


    /**
     * @Description 生成编码
     * @Method gen
     */
    @POST
    @Produces("application/json; charset=UTF-8")
    @Path("/gen")
    @ApiOperation(hidden = false,
            value = "生成编码",
            notes = "",
            tags = {TAG})
    public Result<List<CodeTo>> gen(CodeGenParam param);

    /**
     * @Description 确认编码
     * @Method confirmCode
     */
    @POST
    @Produces("application/json; charset=UTF-8")
    @Path("/confirmCode")
    @ApiOperation(hidden = false,
            value = "确认编码",
            notes = "",
            tags = {TAG})
    public Result<String> confirmCode(CodeConfirmParam param);

    @POST
    @Produces("application/json; charset=UTF-8")
    @Path("/cancelCode")
    @ApiOperation(hidden = false,
            value = "撤销编码",
            notes = "",
            tags = {TAG})
    public Result<String> cancelCode(CodeCancelParam param);
}
