/*
 * Keeps monitoring factors in an in-memory map keyed by code. add and update check their required
 * fields and then share save, and any ExistsException or NotFoundException from save becomes a
 * failed Result carrying the exception message. Both page methods share one filter: the paged
 * variant takes the full sorted list from the unpaged one and hands it to ResponsePage.of.
 */
package com.seldara.sep.eda.rest.pol.impl;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.eda.exception.ExistsException;
import com.seldara.sep.eda.exception.NotFoundException;
import com.seldara.sep.eda.rest.impl.EdaQuery;
import com.seldara.sep.eda.rest.pol.PolRestService;
import com.seldara.sep.eda.rest.pol.dto.Pol;
import com.seldara.sep.eda.rest.pol.param.AddPolParam;
import com.seldara.sep.eda.rest.pol.param.PolCodeParam;
import com.seldara.sep.eda.rest.pol.param.SearchPolParam;
import com.seldara.sep.eda.rest.pol.param.UpdatePolParam;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * 监测因子：按编码保存在内存中
 */
public class PolRestServiceImpl implements PolRestService {

	/**
	 * The values are the AddPolParam or UpdatePolParam objects passed in, stored as Pol.
	 */
	private final Map<String, Pol> pols = new ConcurrentHashMap<>();

	@Override
	public Result<String> add(AddPolParam param) {
		if (param == null || StringUtils.isAnyBlank(param.getCode(), param.getName())) {
			return Result.fail("监测因子编码和名称不能为空");
		}
		try {
			save(param, true);
		} catch (ExistsException | NotFoundException e) {
			return Result.fail(e.getMessage());
		}
		return Result.success(param.getCode());
	}

	@Override
	public Result<String> update(UpdatePolParam param) {
		// Only the code is required here. Because save swaps the whole record, any field left
		// empty in the update replaces the stored one.
		if (param == null || StringUtils.isBlank(param.getCode())) {
			return Result.fail("监测因子编码不能为空");
		}
		try {
			save(param, false);
		} catch (ExistsException | NotFoundException e) {
			return Result.fail(e.getMessage());
		}
		return Result.success(param.getCode());
	}

	// 新增时编码须未使用，修改时须已存在（整条替换）
	private void save(Pol pol, boolean add) throws ExistsException, NotFoundException {
		// putIfAbsent checks and inserts in one atomic step, so when two adds with the same code
		// run concurrently only one succeeds.
		if (add && pols.putIfAbsent(pol.getCode(), pol) != null) {
			throw new ExistsException(pol.getCode(), "监测因子编码已存在: " + pol.getCode());
		}
		// replace stores nothing and returns null when the code is absent, and that null becomes
		// the not-found error.
		if (!add && pols.replace(pol.getCode(), pol) == null) {
			throw new NotFoundException("监测因子不存在: " + pol.getCode());
		}
	}

	@Override
	public Result<Pol> getPol(PolCodeParam param) {
		Pol pol = param == null ? null : find(param.getCode());
		return pol == null ? Result.fail("监测因子不存在") : Result.success(pol);
	}

	@Override
	public Result<ResponsePage<List<Pol>>> page(RequestPage<SearchPolParam> param) {
		param = param == null ? new RequestPage<SearchPolParam>() : param;
		return Result.success(ResponsePage.of(param, page(param.getParam()).getData()));
	}

	@Override
	public Result<List<Pol>> page(SearchPolParam param) {
		SearchPolParam p = param == null ? new SearchPolParam() : param;
		List<Pol> list = new ArrayList<>();
		for (Pol pol : pols.values()) {
			if (EdaQuery.eq(p.getCode(), pol.getCode()) && EdaQuery.eq(p.getCategory(), pol.getCategory())
					&& EdaQuery.eq(p.getStatus(), pol.getStatus())
					&& EdaQuery.like(p.getName(), pol.getName())) {
				list.add(pol);
			}
		}
		// No stored code is null, because add rejects blank codes, so the comparator never meets a
		// null key.
		list.sort(Comparator.comparing(Pol::getCode));
		return Result.success(list);
	}

	/**
	 * 按编码取监测因子，没有时为 null（数据单位转换、设备因子用）
	 */
	public Pol find(String code) {
		// ConcurrentHashMap.get throws NullPointerException for a null key, hence the guard.
		return code == null ? null : pols.get(code);
	}
}
