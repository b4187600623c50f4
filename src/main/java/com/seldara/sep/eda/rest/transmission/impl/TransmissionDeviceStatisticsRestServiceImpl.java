/*
 * Builds one statistics row for this process's transmission link from three sources read on each
 * call: command results from the control service, history records from the online statistics
 * service, and send timings from the message bus. A device seen in either commands or records
 * counts as connected. It also counts as active if its command was sent or its record received
 * within the last hour. Millisecond durations are gathered in LongSummaryStatistics, and their
 * count, average, min and max fill the row along with the local IP and the instance's creation
 * time.
 */
package com.seldara.sep.eda.rest.transmission.impl;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.LongSummaryStatistics;
import java.util.Set;

import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.eda.mq.MessageBus;
import com.seldara.sep.eda.rest.control.dto.ControlResult;
import com.seldara.sep.eda.rest.control.impl.ControlRestServiceImpl;
import com.seldara.sep.eda.rest.data.HistoryData;
import com.seldara.sep.eda.rest.online.impl.OnlineDeviceStatisticsRestServiceImpl;
import com.seldara.sep.eda.rest.transmission.TransmissionDeviceStatisticsRestService;
import com.seldara.sep.eda.rest.transmission.dto.TransmissionStatistics;

/**
 * 本程序所在的传输链路的统计：总线发送的消息、数据新增接口收到的记录、与设备的连接（命令到应答）
 */
public class TransmissionDeviceStatisticsRestServiceImpl implements TransmissionDeviceStatisticsRestService {

	private static final long HOUR = 3600_000L;

	private final Date startTime = new Date();

	private final MessageBus bus;

	private final OnlineDeviceStatisticsRestServiceImpl statistics;

	private final ControlRestServiceImpl control;

	public TransmissionDeviceStatisticsRestServiceImpl(MessageBus bus, OnlineDeviceStatisticsRestServiceImpl statistics,
			ControlRestServiceImpl control) {
		this.bus = bus;
		this.statistics = statistics;
		this.control = control;
	}

	@Override
	public Result<List<TransmissionStatistics>> list() {
		// The cut-off is one hour back. At now = 7,200,000 ms, activeSince is 3,600,000, so a
		// device whose latest time is 3,599,999 counts as connected but not active.
		long activeSince = System.currentTimeMillis() - HOUR;
		Set<String> connected = new HashSet<>();
		Set<String> active = new HashSet<>();
		// 连接耗时：命令发送到设备应答
		LongSummaryStatistics connection = new LongSummaryStatistics();
		for (ControlResult command : control.results()) {
			connected.add(command.getDeviceId());
			if (command.getSendTime().getTime() >= activeSince) {
				active.add(command.getDeviceId());
			}
			// An unanswered command still counts its device but adds no duration.
			if (command.getAnswerTime() != null) {
				connection.accept(command.getAnswerTime().getTime() - command.getSendTime().getTime());
			}
		}
		// 接收耗时：监测时间到接收时间
		LongSummaryStatistics received = new LongSummaryStatistics();
		// Walks every record kind from REALTIME to MINUTE_SLIDE inclusive, which relies on these
		// constants being consecutive ascending ints.
		for (int kind = OnlineDeviceStatisticsRestServiceImpl.REALTIME; kind <= OnlineDeviceStatisticsRestServiceImpl.MINUTE_SLIDE; kind++) {
			for (HistoryData<?> record : statistics.records(kind, null, null, null)) {
				connected.add(record.getDeviceId());
				if (record.getReceivedTime().getTime() >= activeSince) {
					active.add(record.getDeviceId());
				}
				// The delay is received time minus data time, so data stamped after its arrival
				// gives a negative sample.
				received.accept(record.getReceivedTime().getTime() - record.getDataTime().getTime());
			}
		}
		LongSummaryStatistics send = bus.getSendTimes();
		TransmissionStatistics st = new TransmissionStatistics();
		try {
			st.setIp(InetAddress.getLocalHost().getHostAddress());
		} catch (UnknownHostException e) {
			// If the host name cannot be resolved, the loopback address is reported instead of
			// failing the whole call.
			st.setIp(InetAddress.getLoopbackAddress().getHostAddress());
		}
		st.setStartTime(startTime);
		st.setConnectionTotal(connected.size());
		st.setActiveTotal(active.size());
		// getAverage already returns 0.0 when there are no samples. getMin and getMax return
		// Long.MAX_VALUE and Long.MIN_VALUE in that case, hence orZero.
		st.setConnectionAvgTime(connection.getAverage());
		st.setConnectionMinTime(orZero(connection, connection.getMin()));
		st.setConnectionMaxTime(orZero(connection, connection.getMax()));
		st.setSendTotal(send.getCount());
		st.setSendAvgTime(send.getAverage());
		st.setSendMinTime(orZero(send, send.getMin()));
		st.setSendMaxTime(orZero(send, send.getMax()));
		st.setReceivedTotal(received.getCount());
		st.setReceivedAvgTime(received.getAverage());
		st.setReceivedMinTime(orZero(received, received.getMin()));
		st.setReceivedMaxTime(orZero(received, received.getMax()));
		return Result.success(Collections.singletonList(st));
	}

	/** 没有样本时最小、最大耗时记为0 */
	private static long orZero(LongSummaryStatistics times, long value) {
		return times.getCount() == 0 ? 0 : value;
	}
}
