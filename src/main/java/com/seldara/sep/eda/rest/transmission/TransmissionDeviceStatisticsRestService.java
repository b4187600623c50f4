/*
 * JAX-RS contract under /transmission/st that returns collector statistics as one list of
 * TransmissionStatistics wrapped in Result.
 */
package com.seldara.sep.eda.rest.transmission;

import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.eda.rest.EdaTag;
import com.seldara.sep.eda.rest.transmission.dto.TransmissionStatistics;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("/transmission/st")
public interface TransmissionDeviceStatisticsRestService {

	/**
	 * The method declares a consumed JSON type but takes no parameter, so a request body, if one
	 * is sent, is not bound to anything.
	 */
	@POST
	@Path("/list")
	@Produces(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	@Consumes(MediaType.APPLICATION_JSON + "; charset=UTF-8")
	@ApiOperation(value = "物数采仪监控", notes = "", hidden = false, tags = EdaTag.TAG_TRANSMISSION)
	Result<List<TransmissionStatistics>> list();

}
