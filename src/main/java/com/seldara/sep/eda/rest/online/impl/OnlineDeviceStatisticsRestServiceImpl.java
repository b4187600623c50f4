/*
 * Builds per-device statistics from the five data services that can be paged. list loads every
 * device, skips those not in the requested id set, and for the realtime, minute, hour and day
 * kinds fetches all records of the device in the monitoring-time range. From those it sets the
 * per-kind counts and the latest data and received times. records asks for one kind with a page
 * size of Integer.MAX_VALUE so that a single page holds every match.
 */
package com.seldara.sep.eda.rest.online.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.eda.rest.data.HistoryData;
import com.seldara.sep.eda.rest.data.day.DayDataRestService;
import com.seldara.sep.eda.rest.data.hour.HourDataRestService;
import com.seldara.sep.eda.rest.data.minute.MinuteDataRestService;
import com.seldara.sep.eda.rest.data.minute.MinuteSlideDataRestService;
import com.seldara.sep.eda.rest.data.param.RangeDataSearchParam;
import com.seldara.sep.eda.rest.data.realtime.RealtimeDataRestService;
import com.seldara.sep.eda.rest.online.OnlineDeviceRestService;
import com.seldara.sep.eda.rest.online.OnlineDeviceStatisticsRestService;
import com.seldara.sep.eda.rest.online.dto.OnlineDevice;
import com.seldara.sep.eda.rest.online.dto.OnlineDeviceStatistics;
import com.seldara.sep.eda.rest.online.param.DeviceSearchParam;
import com.seldara.sep.eda.rest.online.param.OnlineDeviceStatisticsParam;

/**
 * 设备数据统计：从各类监测数据服务查出设备的记录计数
 */
public class OnlineDeviceStatisticsRestServiceImpl implements OnlineDeviceStatisticsRestService {

	/** 数据种类，kinds的下标 */
	public static final int REALTIME = 0, MINUTE = 1, HOUR = 2, DAY = 3, MINUTE_SLIDE = 4;

	/**
	 * One page function per data kind, listed in the order of the index constants above.
	 */
	private final List<Function<RequestPage<RangeDataSearchParam>, Result<? extends ResponsePage<? extends List<? extends HistoryData<?>>>>>> kinds;

	private final OnlineDeviceRestService devices;

	public OnlineDeviceStatisticsRestServiceImpl(OnlineDeviceRestService devices, RealtimeDataRestService realtimeData,
			MinuteDataRestService minuteData, HourDataRestService hourData, DayDataRestService dayData,
			MinuteSlideDataRestService minuteSlideData) {
		this.devices = devices;
		// The order must match REALTIME through MINUTE_SLIDE, or records(kind, ...) will query the
		// wrong service.
		this.kinds = Arrays.asList(realtimeData::page, minuteData::page, hourData::page, dayData::page, minuteSlideData::page);
	}

	@Override
	public Result<List<OnlineDeviceStatistics>> list(OnlineDeviceStatisticsParam param) {
		if (param == null) {
			return Result.fail("参数不能为空");
		}
		// Integer.MAX_VALUE as the page size asks the device service for all devices on one page.
		RequestPage<DeviceSearchParam> allDevices = new RequestPage<>();
		allDevices.setPageSize(Integer.MAX_VALUE);
		List<OnlineDeviceStatistics> list = new ArrayList<>();
		for (OnlineDevice device : devices.page(allDevices).getData().getData()) {
			// A null or empty id set means every device is included; otherwise devices not in the
			// set are skipped.
			if (param.getDeviceIds() != null && !param.getDeviceIds().isEmpty() && !param.getDeviceIds().contains(device.getId())) {
				continue;
			}
			OnlineDeviceStatistics st = new OnlineDeviceStatistics();
			st.setDeviceId(device.getId());
			st.setDeviceCode(device.getCode());
			st.setDeviceName(device.getName());
			List<HistoryData<?>> all = new ArrayList<>();
			// The array holds only REALTIME to DAY, so minute-slide records are neither counted
			// nor used for the latest times.
			long[] totals = new long[DAY + 1];
			for (int kind = REALTIME; kind <= DAY; kind++) {
				List<? extends HistoryData<?>> records = records(kind, device.getId(), param.getBeginTime(), param.getEndTime());
				totals[kind] = records.size();
				all.addAll(records);
			}
			st.setRealtimeTotal(totals[REALTIME]);
			st.setMinuteTotal(totals[MINUTE]);
			st.setHourTotal(totals[HOUR]);
			st.setDayTotal(totals[DAY]);
			// The max over non-null times of all counted kinds; for example, a realtime record at
			// 10:05 and an hour record at 10:00 give 10:05, and no records give null.
			st.setLastDataTime(all.stream().map(HistoryData::getDataTime).filter(Objects::nonNull).max(Date::compareTo).orElse(null));
			st.setLastReceivedTime(all.stream().map(HistoryData::getReceivedTime).filter(Objects::nonNull).max(Date::compareTo).orElse(null));
			list.add(st);
		}
		return Result.success(list);
	}

	@Override
	public Result<List<OnlineDeviceStatistics>> last() {
		// An empty param means all devices and no time limit, so each device's latest times cover
		// every stored record of the four counted kinds.
		return list(new OnlineDeviceStatisticsParam());
	}

	/**
	 * 某类数据在监测时间范围内的全部记录；设备id或范围为空时不限
	 */
	public List<? extends HistoryData<?>> records(int kind, String deviceId, Date beginTime, Date endTime) {
		// A null deviceId or time bound leaves that filter off, because the stores treat blank and
		// null conditions as matching everything.
		RangeDataSearchParam param = new RangeDataSearchParam();
		param.setDeviceId(deviceId);
		param.setBeginTime(beginTime);
		param.setEndTime(endTime);
		RequestPage<RangeDataSearchParam> page = new RequestPage<>();
		page.setPageSize(Integer.MAX_VALUE);
		page.setParam(param);
		// A failed Result carries no data, and that case becomes an empty list instead of an
		// exception.
		ResponsePage<? extends List<? extends HistoryData<?>>> result = kinds.get(kind).apply(page).getData();
		return result == null ? Collections.<HistoryData<?>>emptyList() : result.getData();
	}
}
