/*
 * Keeps monitoring-factor mappings in an in-memory map and offers get, save, a filtered page and
 * mapPolId. save inserts a record or replaces one whole, and page filters with EdaQuery.eq on
 * polId, oldPolId and status. mapPolId scans the stored values for an enabled record whose
 * oldPolId matches and returns its polId, or else the input.
 */
package com.seldara.sep.eda.rest.pol.impl;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.common.param.IdParam;
import com.seldara.sep.eda.rest.impl.EdaQuery;
import com.seldara.sep.eda.rest.pol.PolMappingRestService;
import com.seldara.sep.eda.rest.pol.dto.PolMapping;
import com.seldara.sep.eda.rest.pol.param.PolMappingSearchParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * 监测因子映射：启用的映射在新增监测数据时把 oldPolId 换成 polId
 */
public class PolMappingRestServiceImpl implements PolMappingRestService {

	private static final String ENABLED = "1";

	private final Map<String, PolMapping> mappings = new ConcurrentHashMap<>();

	@Override
	public Result<PolMapping> get(IdParam param) {
		PolMapping mapping = param == null || param.getId() == null ? null : mappings.get(param.getId());
		return mapping == null ? Result.fail("监测因子映射不存在") : Result.success(mapping);
	}

	@Override
	public Result<String> save(PolMapping param) {
		// Both codes must be non-blank, so mapPolId can call getOldPolId().equals without a null
		// check.
		if (param == null || StringUtils.isAnyBlank(param.getPolId(), param.getOldPolId())) {
			return Result.fail("监测因子和原监测因子不能为空");
		}
		// A blank id means insert under a fresh UUID. A non-blank id must name an existing record,
		// which is then replaced whole, so callers cannot choose the id of a new record.
		if (StringUtils.isBlank(param.getId())) {
			param.setId(UUID.randomUUID().toString());
		} else if (!mappings.containsKey(param.getId())) {
			return Result.fail("监测因子映射不存在");
		}
		// An omitted status becomes "1", so a newly saved mapping takes effect in mapPolId at
		// once.
		param.setStatus(StringUtils.defaultIfBlank(param.getStatus(), ENABLED));
		mappings.put(param.getId(), param);
		return Result.success(param.getId());
	}

	@Override
	public Result<ResponsePage<List<PolMapping>>> page(RequestPage<PolMappingSearchParam> param) {
		param = param == null ? new RequestPage<PolMappingSearchParam>() : param;
		PolMappingSearchParam p = param.getParam() == null ? new PolMappingSearchParam() : param.getParam();
		List<PolMapping> list = new ArrayList<>();
		for (PolMapping m : mappings.values()) {
			if (EdaQuery.eq(p.getPolId(), m.getPolId()) && EdaQuery.eq(p.getOldPolId(), m.getOldPolId())
					&& EdaQuery.eq(p.getStatus(), m.getStatus())) {
				list.add(m);
			}
		}
		return Result.success(ResponsePage.of(param, EdaQuery.sorted(list, p, "polId")));
	}

	/**
	 * 启用的映射把原监测因子换成新因子，没有映射时原样返回
	 */
	public String mapPolId(String polId) {
		// If several enabled records share an oldPolId, the first one met in map iteration order
		// wins. A null polId matches nothing and comes back as null.
		for (PolMapping m : mappings.values()) {
			if (ENABLED.equals(m.getStatus()) && m.getOldPolId().equals(polId)) {
				return m.getPolId();
			}
		}
		return polId;
	}
}
