/*
 * Declares the JAX-RS contract for managing dictionary items: five POST endpoints under
 * /dictmgt/item for paged listing, add, modify, delete and single lookup, each bound to a JSON
 * body and returning a UTF-8 JSON Result. page wraps DictItemPageParam in RequestPage and yields a
 * ResponsePage of DictItemPageResult rows. get returns a DictItemGetResult, while add returns a
 * plain DictItem. The constants are implicitly public, static and final, so implementations and
 * callers can share them.
 */
package com.seldara.sep.bp.dict.service;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.dict.entity.DictItem;
import com.seldara.sep.bp.dict.param.DictItemAddParam;
import com.seldara.sep.bp.dict.param.DictItemDelParam;
import com.seldara.sep.bp.dict.param.DictItemGetParam;
import com.seldara.sep.bp.dict.param.DictItemGetResult;
import com.seldara.sep.bp.dict.param.DictItemPageParam;
import com.seldara.sep.bp.dict.param.DictItemPageResult;
import com.seldara.sep.bp.dict.param.DictItemUpdateParam;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * @ClassName DictItemService
 */
@Path("/dictmgt/item")
@Consumes(MediaType.APPLICATION_JSON)
public interface DictItemService {
    /**
     * Swagger tag given to each operation here, keeping the item endpoints in their own group,
     * apart from the category and query endpoints.
     */
    static final String TAG = "/dictmgt/item(字典管理/字典项)";

    /**
     * Same "-1" string that the example requests in DictService pass as ParentCode, and typed as a
     * String like the code values in those requests.
     */
    static final String TREE_ROOT_ID = "-1";

    /**
     * Whole-string pattern of one or more ASCII letters, digits or underscores. "item_01" matches;
     * "item-01" fails on the hyphen; an empty string fails because + needs at least one character.
     */
    static final String CODE_REG = "^[0-9a-zA-Z_]+$";

    /**
     * 根据查询条件分页查询字典项列表
     *
     * @param dictItemParam
     * @return
     */
    @POST
    @Path("/page")
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "根据查询条件分页查询字典项列表",tags = {TAG})
    Result<ResponsePage<List<DictItemPageResult>>> page(RequestPage<DictItemPageParam> dictItemParam);


    /**
     * 新增字典项
     *
     * @param dictItemAddParam
     * @return
     */
    @POST
    @Path("/add")
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "新增字典项",tags = {TAG})
    Result<DictItem>add(DictItemAddParam dictItemAddParam);


    /**
     * 修改字典项
     *
     * @param dictItemUpdateParam
     * @return
     */
    @POST
    @Path("/mod")
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "修改字典项",tags = {TAG})
    Result<String> mod(DictItemUpdateParam dictItemUpdateParam);


    /**
     * 根据字典项itemId删除字典项
     *
     * @param dictItemDelParam
     * @return
     */
    @POST
    @Path("/del")
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "根据字典项itemId删除字典项",tags = {TAG})
    Result<String> del(DictItemDelParam dictItemDelParam);


    /**
     * 根据字典项itemId查询字典项
     *
     * @param dictItemGetParam
     * @return
     */
    @POST
    @Path("/get")
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "根据字典项itemId查询字典项",tags = {TAG})
    Result<DictItemGetResult> get(DictItemGetParam dictItemGetParam);

}
