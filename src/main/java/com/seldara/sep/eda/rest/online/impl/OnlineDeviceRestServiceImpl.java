/*
 * Keeps IoT monitoring devices in memory, keyed by a generated id, with the rule that device codes
 * are unique. add and update are synchronized so that the code check and the write cannot
 * interleave. Both go through store, which stamps modifyTime and fills in defaults in each factor
 * configuration. Queries read the map directly, and findByCode is also used by DataStore to turn a
 * device code into an id.
 */
package com.seldara.sep.eda.rest.online.impl;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.common.param.IdParam;
import com.seldara.sep.eda.rest.impl.EdaQuery;
import com.seldara.sep.eda.rest.online.OnlineDeviceRestService;
import com.seldara.sep.eda.rest.online.dto.OnlineDevice;
import com.seldara.sep.eda.rest.online.dto.OnlineDevicePol;
import com.seldara.sep.eda.rest.online.param.DeviceSearchParam;
import com.seldara.sep.eda.rest.online.param.SearchDevicePolParam;
import com.seldara.sep.eda.rest.pol.dto.Pol;
import com.seldara.sep.eda.rest.pol.impl.PolRestServiceImpl;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * 物联监测设备：按id保存在内存中，设备编码唯一
 */
public class OnlineDeviceRestServiceImpl implements OnlineDeviceRestService {

	/**
	 * Maps device id to device; the stored object is the caller's own instance, so later changes
	 * to it show up here.
	 */
	private final Map<String, OnlineDevice> devices = new ConcurrentHashMap<>();

	private final PolRestServiceImpl pols;

	public OnlineDeviceRestServiceImpl(PolRestServiceImpl pols) {
		this.pols = pols;
	}

	@Override
	public synchronized Result<String> add(OnlineDevice device) {
		if (device == null || StringUtils.isBlank(device.getCode())) {
			return Result.fail("设备编码不能为空");
		}
		if (findByCode(device.getCode()) != null) {
			return Result.fail("设备编码已存在: " + device.getCode());
		}
		// Any id the caller sent is replaced, and createTime is set only here.
		device.setId(UUID.randomUUID().toString());
		device.setCreateTime(new Date());
		store(device);
		return Result.success(device.getId());
	}

	@Override
	public synchronized Result<String> update(OnlineDevice device) {
		// A null device or id is treated like an unknown id.
		OnlineDevice old = device == null || device.getId() == null ? null : devices.get(device.getId());
		if (old == null) {
			return Result.fail("设备不存在");
		}
		if (StringUtils.isBlank(device.getCode())) {
			return Result.fail("设备编码不能为空");
		}
		OnlineDevice same = findByCode(device.getCode());
		// Compared by identity, so a device may keep its own code, and only a different device
		// holding that code blocks the update.
		if (same != null && same != old) {
			return Result.fail("设备编码已存在: " + device.getCode());
		}
		// The caller's object replaces the stored one completely, so only createTime is carried
		// over from the old device.
		device.setCreateTime(old.getCreateTime());
		store(device);
		return Result.success(device.getId());
	}

	// 设置修改时间，监测因子配置带上设备id和默认值
	private void store(OnlineDevice device) {
		device.setModifyTime(new Date());
		// Makes sure polIds is never null, which getPolIds depends on.
		if (device.getPolIds() == null) {
			device.setPolIds(new ArrayList<OnlineDevicePol>());
		}
		for (OnlineDevicePol p : device.getPolIds()) {
			// A fresh OnlineDevicePol for this device and factor supplies the defaults: blank calc
			// and status values are taken from it, and createTime and modifyTime are always
			// overwritten with its values.
			OnlineDevicePol def = new OnlineDevicePol(device.getId(), p.getPolId());
			p.setDeviceId(def.getDeviceId());
			p.setCalcMinute(StringUtils.defaultIfBlank(p.getCalcMinute(), def.getCalcMinute()));
			p.setCalcHour(StringUtils.defaultIfBlank(p.getCalcHour(), def.getCalcHour()));
			p.setCalcDay(StringUtils.defaultIfBlank(p.getCalcDay(), def.getCalcDay()));
			p.setStatus(StringUtils.defaultIfBlank(p.getStatus(), def.getStatus()));
			p.setCreateTime(def.getCreateTime());
			p.setModifyTime(def.getModifyTime());
		}
		devices.put(device.getId(), device);
	}

	@Override
	public Result<OnlineDevice> get(IdParam idParam) {
		// A null param or id fails with the same message as an unknown id.
		OnlineDevice device = idParam == null || idParam.getId() == null ? null : devices.get(idParam.getId());
		return device == null ? Result.fail("设备不存在") : Result.success(device);
	}

	@Override
	public Result<List<Pol>> getPolIds(SearchDevicePolParam param) {
		OnlineDevice device = param == null || param.getId() == null ? null : devices.get(param.getId());
		if (device == null) {
			return Result.fail("设备不存在");
		}
		List<Pol> list = new ArrayList<>();
		// Factor ids that pols.find cannot resolve are skipped without any error.
		for (OnlineDevicePol p : device.getPolIds()) {
			Pol pol = pols.find(p.getPolId());
			if (pol != null) {
				list.add(pol);
			}
		}
		return Result.success(list);
	}

	@Override
	public Result<ResponsePage<List<OnlineDevice>>> page(RequestPage<DeviceSearchParam> requestPage) {
		requestPage = requestPage == null ? new RequestPage<DeviceSearchParam>() : requestPage;
		DeviceSearchParam p = requestPage.getParam() == null ? new DeviceSearchParam() : requestPage.getParam();
		List<OnlineDevice> list = new ArrayList<>();
		for (OnlineDevice d : devices.values()) {
			// Every condition is optional; the name is matched by substring and the other fields
			// exactly.
			if (EdaQuery.eq(p.getCode(), d.getCode()) && EdaQuery.eq(p.getTypeCode(), d.getTypeCode())
					&& EdaQuery.eq(p.getPointId(), d.getPointId()) && EdaQuery.eq(p.getTransmissionId(), d.getTransmissionId())
					&& EdaQuery.eq(p.getStatus(), d.getStatus())
					&& EdaQuery.like(p.getName(), d.getName())) {
				list.add(d);
			}
		}
		// Sorting by code gives stable pages; stored codes are never blank, because add and update
		// reject blank codes.
		list.sort(Comparator.comparing(OnlineDevice::getCode));
		return Result.success(ResponsePage.of(requestPage, list));
	}

	/**
	 * 按设备编码取设备，没有时为 null（监测数据按设备编码查询用）
	 */
	public OnlineDevice findByCode(String code) {
		// Linear scan; a null code matches no device.
		for (OnlineDevice d : devices.values()) {
			if (d.getCode().equals(code)) {
				return d;
			}
		}
		return null;
	}
}
