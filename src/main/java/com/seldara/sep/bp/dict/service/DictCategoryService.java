/*
 * Declares the JAX-RS contract for dictionary category management: six POST endpoints under
 * /dictmgt/category, each reading one JSON body into a parameter object and answering with a JSON
 * Result wrapper in UTF-8. Lookups also go through POST, so criteria such as the id for get or del
 * travel in the request body rather than the query string. page and treePage both wrap their
 * criteria in RequestPage and return a ResponsePage holding a list of DictCategory; apart from the
 * path, their signatures differ only in the criteria type. add and del answer with a string
 * payload, while mod and get return a DictCategory.
 */
package com.seldara.sep.bp.dict.service;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.dict.entity.DictCategory;
import com.seldara.sep.bp.dict.param.DictCategoryAddParam;
import com.seldara.sep.bp.dict.param.DictCategoryDeleteParam;
import com.seldara.sep.bp.dict.param.DictCategoryGetParam;
import com.seldara.sep.bp.dict.param.DictCategoryParam;
import com.seldara.sep.bp.dict.param.DictCategoryTreePageParam;
import com.seldara.sep.bp.dict.param.DictCategoryUpdateParam;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * @ClassName DictCategoryService
 * @Description 字典分类服务
 */
@Path("/dictmgt/category")
@Consumes(MediaType.APPLICATION_JSON)
public interface DictCategoryService {

    /**
     * Passed as the Swagger tag of every operation below, so all six endpoints are grouped under
     * this one heading in the generated API docs. It must stay a compile-time constant, because
     * annotation attributes accept nothing else.
     */
    static final String TAG = "/dictmgt/category(字典管理/字典分类)";


    /**
     * 按条件分页查询字典类型
     *
     * @param dictCategoryParam
     * @return
     */
    @POST
    @Path("/page")
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "按条件分页查询字典类型",tags = {TAG})
    Result<ResponsePage<List<DictCategory>>> page(RequestPage<DictCategoryParam> dictCategoryParam);


    /**
     * 按条件分页查询树型字典类型
     *
     * @param dictCategoryTreePageParam
     * @return
     */
    @POST
    @Path("/treePage")
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "按条件分页查询树型字典类型",tags = {TAG})
    Result<ResponsePage<List<DictCategory>>> treePage(RequestPage<DictCategoryTreePageParam> dictCategoryTreePageParam);


    /**
     * 新增字典类型
     *
     * @param dictCategoryAddParam
     * @return
     */
    @POST
    @Path("/add")
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "新增字典类型",tags = {TAG})
    Result<String>add(DictCategoryAddParam dictCategoryAddParam);


    /**
     * 根据dictId修改字典类型
     *
     * @param dictCategoryUpdateParam
     * @return
     */
    @POST
    @Path("/mod")
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "根据dictId修改字典类型",tags = {TAG})
    Result<DictCategory> mod(DictCategoryUpdateParam dictCategoryUpdateParam);


    /**
     * 根据dictId删除字典类型
     *
     * @param dictCategoryDeleteParam
     * @return
     */
    @POST
    @Path("/del")
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "根据dictId删除字典类型",tags = {TAG})
    Result<String> del(DictCategoryDeleteParam dictCategoryDeleteParam);


    /**
     * 根据dictId查询字典类型
     *
     * @param dictCategoryGetParam
     * @return
     */
    @POST
    @Path("/get")
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "根据dictId查询字典类型",tags = {TAG})
    Result<DictCategory> get(DictCategoryGetParam dictCategoryGetParam);
}
