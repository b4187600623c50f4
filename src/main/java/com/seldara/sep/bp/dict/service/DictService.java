/*
 * Declares the JAX-RS query contract for dictionaries: five POST endpoints under /dictmgt/dict.
 * They look items up by dictionary code, by dictionary and item code together, by parent code, as
 * a tree, or by fuzzy match. Each takes one JSON body and returns a UTF-8 JSON Result. The notes
 * strings supply sample bodies for the Swagger UI, and hidden = false keeps every operation listed
 * there. The parent-code endpoint returns DictItemParam objects rather than DictItem, and the tree
 * endpoint returns ItemTreeResult elements for a parent code. Its sample also includes a
 * containOwn flag.
 */
package com.seldara.sep.bp.dict.service;

import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.dict.entity.DictItem;
import com.seldara.sep.bp.dict.param.DictGetByDictCodeAndItemCodeParam;
import com.seldara.sep.bp.dict.param.DictItemParam;
import com.seldara.sep.bp.dict.param.DictListByDictCodeParam;
import com.seldara.sep.bp.dict.param.DictListByParentCodeAndDictCodeParam;
import com.seldara.sep.bp.dict.param.FuzzyQueryParam;
import com.seldara.sep.bp.dict.param.ItemTreeParam;
import com.seldara.sep.bp.dict.param.ItemTreeResult;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * @ClassName DictService 字典服务
 */
@Path("/dictmgt/dict")
@Consumes(MediaType.APPLICATION_JSON)
public interface DictService {
    /**
     * Has no modifiers, yet as an interface field it is still public, static and final. It
     * therefore serves as the Swagger tag constant in the same way as the TAG fields declared with
     * static final in the other two interfaces.
     */
    String TAG = "/dictmgt/dict(字典管理/查询)";

    /**
     * 根据类型查询一级列表
     *
     * @param listByDictCodeParam
     * @return
     */
    @Path("/listByDictCode")
    @POST
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "根据dictCode查询所有字典", notes = "{dictCode:\"1\"}", hidden = false,tags = {TAG})
    Result<List<DictItem>> queryDictByDictCode(DictListByDictCodeParam listByDictCodeParam);

    /**
     * 构建树形结构
     *
     * @param queryParam
     * @return
     */
    @Path("/infoTree")
    @POST
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "根据dictCode和父级Id查询树结构", notes = "{ParentCode : \"-1\", dictCode:\"1\", containOwn:false}", hidden = false,tags = {TAG})
    Result<List<ItemTreeResult>> getItemTree(ItemTreeParam queryParam);


    /**
     * 根据字典类型和Code查询字典。
     *
     * @param queryParam
     * @return
     */
    @Path("/getByDictCodeAndItemCode")
    @POST
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "通过字典类型编码和字典项编码Code查询字典项对象", notes = "{dictCode:\"1\",itemCode:\"1\"}", hidden = false,tags = {TAG})
    Result<DictItem> queryDictByDictCodeAndItemCode(DictGetByDictCodeAndItemCodeParam queryParam);


    /**
     * 根据父Code和类型Code查询字典列表。
     *
     * @param listByParentCodeAndDictCodeParam
     * @return
     */
    @Path("/listByParentCodeAndDictCode")
    @POST
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "根据code查询字典项", notes = "isSelectAll=true查询所有 {ParentCode:\"-1\",isSelectAll:\"TRUE\",dictCode:\"1\"}", hidden = false,tags = {TAG})
    Result<List<DictItemParam>> queryDictByParentCodeAndDictCode(DictListByParentCodeAndDictCodeParam listByParentCodeAndDictCodeParam);


    /**
     * 根据字典项编码、字典项值、字典项名称对某一类下的字典项进行模糊查询
     *
     * @param fuzzyQueryParam
     * @return
     */
    @Path("/fuzzyQuery")
    @POST
    @Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "根据字典项编码、字典项值、字典项名称对某一类下的字典项进行模糊查询", hidden = false, tags = {TAG})
    Result<List<DictItem>> fuzzyQuery(FuzzyQueryParam fuzzyQueryParam);
}
