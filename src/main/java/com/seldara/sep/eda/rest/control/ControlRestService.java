/*
 * JAX-RS interface declaring the device-control endpoints under /control. Each method is a POST
 * that reads and writes UTF-8 JSON, is grouped in Swagger under EdaTag.TAG_CONTROL, and wraps its
 * answer in Result. Two endpoints take a device id and a polId and return a string; the third
 * takes an IdParam and returns a ControlResult.
 */
package com.seldara.sep.eda.rest.control;

import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.common.param.IdParam;
import com.seldara.sep.eda.rest.EdaTag;
import com.seldara.sep.eda.rest.control.dto.ControlResult;
import com.seldara.sep.eda.rest.control.param.SamplingForOverproof;
import com.seldara.sep.eda.rest.control.param.UploadSampleVase;

import io.swagger.annotations.ApiOperation;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

@Path("/control")
public interface ControlRestService {
	/**
	 * Full path is /control/samplingForOverproof; the JSON body binds to a SamplingForOverproof,
	 * and the answer is a Result carrying a string.
	 */
	@Path("/samplingForOverproof")
	@POST
	@Produces({ "application/json; charset=UTF-8" })
	@Consumes({ "application/json; charset=UTF-8" })
	@ApiOperation(hidden = false, value = "超标留样", notes = "", tags = {EdaTag.TAG_CONTROL})
	public Result<String> samplingForOverproof(SamplingForOverproof samplingForOverproof);
	/**
	 * Accepts the same two fields as samplingForOverproof, but through its own parameter class, so
	 * either body can change without touching the other endpoint.
	 */
	@Path("/uploadSampleVaseData")
	@POST
	@Produces({ "application/json; charset=UTF-8" })
	@Consumes({ "application/json; charset=UTF-8" })
	@ApiOperation(hidden = false, value = " 发送上传采样瓶样品信息的命令", notes = "", tags = {EdaTag.TAG_CONTROL})
	public Result<String> uploadSampleVaseData(UploadSampleVase uploadSampleVase);
	/**
	 * Returns a typed ControlResult rather than a plain string, so clients read structured fields
	 * from the Result body; the only input is the id inside IdParam.
	 */
	@Path("/result")
	@POST
	@Produces({ "application/json; charset=UTF-8" })
	@Consumes({ "application/json; charset=UTF-8" })
	@ApiOperation(hidden = false, value = "结果", notes = "", tags = {EdaTag.TAG_CONTROL})
	public Result<ControlResult> result(IdParam idParam);
}
