package com.seldara.sep.bp.sso.facade;

import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.sso.bean.Auth;
import com.seldara.sep.bp.sso.bean.Session;
import com.seldara.sep.bp.sso.bean.SessionHisDto;
import com.seldara.sep.bp.sso.bean.User;
import com.seldara.sep.bp.sso.param.LastSearchParam;
import com.seldara.sep.bp.sso.param.SessionCheckParam;
import com.seldara.sep.bp.sso.param.SessionCreateParam;
import com.seldara.sep.bp.sso.param.SessionCreateParamByCode;
import com.seldara.sep.bp.sso.param.SessionSearchParam;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;

/**
 * SSO远端服务接口。
 */
@Path("/sso/session")
public interface SSOService
{

    /**
     * Swagger接口分组标签
     */
    public final static String TAG = "/sso/session(单点登录服务/session)";

    /**
     * 创建Session
     *
     * @param param
     *            创建Session参数
     * @return Session创建结果
     */
    @POST
    @Path("/create")
    @Consumes({ "application/json; charset=UTF-8" })
    @Produces({ "application/json; charset=UTF-8" })
    @ApiOperation(value = "创建Session",notes = "",tags = TAG,hidden = false)
    public Result<Auth> createSession(SessionCreateParam param);

    /**
     * 创建Session
     *
     * @param param
     *            创建Session参数
     * @return Session创建结果
     */
    @POST
    @Path("/create/code")
    @Consumes({ "application/json; charset=UTF-8" })
    @Produces({ "application/json; charset=UTF-8" })
    @ApiOperation(value = "创建Session",notes = "",tags = TAG,hidden = false)
    public Result<Auth> createSession(SessionCreateParamByCode param);

    /**
     * 注销Session
     *
     * @param param
     *            查询条件
     * @return 注销Session结果
     */
    @POST
    @Path("/destory")
    @Consumes({ "application/json; charset=UTF-8" })
    @Produces({ "application/json; charset=UTF-8" })
    @ApiOperation(value = "注销Session",notes = "",tags = TAG,hidden = false)
    public Result<Boolean> destorySession(SessionSearchParam param);

    /**
     * 获取Session
     *
     * @param param
     *            查询条件
     * @return 获取Session结果
     */
    @POST
    @Path("/get")
    @Consumes({ "application/json; charset=UTF-8" })
    @Produces({ "application/json; charset=UTF-8" })
    @ApiOperation(value = "获取Session",notes = "",tags = TAG,hidden = false)
    public Result<Session> getSession(SessionSearchParam param);

    /**
     * 对Token进行校验
     *
     * @param param
     *            校验参数
     * @return 判断Token 是否合法
     */
    @POST
    @Path("/check")
    @Consumes({ MediaType.APPLICATION_JSON + "; charset=UTF-8", MediaType.MULTIPART_FORM_DATA })
    @Produces({ MediaType.APPLICATION_JSON + "; charset=UTF-8" })
    @ApiOperation(value = "对Token进行校验，判定Token 是否合法",notes = "",tags = TAG,hidden = false)
    public Result<Boolean> checkToken(SessionCheckParam param);

    /**
     * 更新最后访问时间
     *
     * @param param
     *            查询条件
     * @return 更新Session最后访问时间结果
     */
    @POST
    @Path("/lasttime")
    @Consumes({ "application/json; charset=UTF-8" })
    @Produces({ "application/json; charset=UTF-8" })
    @ApiOperation(value = "更新最后访问时间",notes = "",tags = TAG,hidden = false)
    public Result<Boolean> updateSessionLastTime(SessionSearchParam param);

    /**
     * 获取Session的用户信息
     *
     * @param param
     *            查询条件
     * @return 获取Session的用户信息结果
     */
    @POST
    @Path("/user")
    @Consumes({ "application/json; charset=UTF-8" })
    @Produces({ "application/json; charset=UTF-8" })
    @ApiOperation(value = "获取Session的用户信息",notes = "",tags = TAG,hidden = false)
    public Result<User> getUser(SessionSearchParam param);

    /**
     * 获取验证码图片，图片写入响应体，验证码放入响应头X-Verify-Code
     *
     * @param width 图片宽度
     * @param height 图片高度
     * @param codeCount 验证码字符个数
     * @param lineCount 干扰线数
     * @param request 请求
     * @param response 响应
     */
    @GET
    @Path("/verifyCode")
    @Produces({MediaType.TEXT_PLAIN,"image/*"})
    @Consumes({"image/*"})
    @ApiOperation(value = "获取验证码图片，图片的code放入header中的X-Verify-Code",notes = "",tags = TAG,hidden = false)
    public void verifyCode(@ApiParam(name = "width",value = "图片的宽度！",required = false)@QueryParam("width")Integer width
            ,@ApiParam(name = "height",value = "图片的高度！",required = false) @QueryParam("height")Integer height
            ,@ApiParam(name = "codeCount",value = "验证码字符个数！",required = false) @QueryParam("codeCount")Integer codeCount
            ,@ApiParam(name = "lineCount",value = "验证码干扰线数！",required = false) @QueryParam("lineCount")Integer lineCount,@Context HttpServletRequest request, @Context HttpServletResponse response);


    /**
     * 获取uuid
     *
     * @return uuid
     */
    @POST
    @Path("/uuid")
    @Consumes({ "application/json; charset=UTF-8" })
    @Produces({ "application/json; charset=UTF-8" })
    @ApiOperation(value = "生成UUID",notes = "",tags = TAG,hidden = false)
    public Result<String> getUUID();

    /**
     * 心跳
     */

    @GET
    @Path("/heartbeat")
    @Consumes({ "application/json; charset=UTF-8" })
    @Produces({ "application/json; charset=UTF-8" })
    @ApiOperation(value = "心跳",notes = "",tags = TAG,hidden = false)
    public  Result<Object> heartbeat();

    /**
     * 查找上一次登录记录
     *
     * @param param
     *            查询条件
     * @return 最后一次登录记录
     */
    @POST
    @Path("/last")
    @Consumes({ "application/json; charset=UTF-8" })
    @Produces({ "application/json; charset=UTF-8" })
    @ApiOperation(value = "获取最后一次登录记录",notes = "",tags = TAG,hidden = false)
    public Result<SessionHisDto> last(LastSearchParam param);
}
