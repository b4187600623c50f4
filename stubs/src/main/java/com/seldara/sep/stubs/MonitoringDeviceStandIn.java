/*
 * No device is reached; every control-topic message is answered at once, and an unparseable one
 * throws IllegalArgumentException.
 */
package com.seldara.sep.stubs;

import java.io.IOException;
import java.util.Date;

import com.seldara.sep.eda.mq.MessageBus;
import com.seldara.sep.eda.mq.MessageObserver;
import com.seldara.sep.eda.mq.MessageProducer;
import com.seldara.sep.eda.rest.control.dto.ControlResult;
import com.seldara.sep.eda.rest.control.impl.ControlRestServiceImpl;
import com.seldara.sep.eda.rest.impl.EdaQuery;

/**
 * 替身：数采仪（传输/数据采集链路）后面的监测设备。
 * 订阅控制主题，对每条控制命令在结果主题上应答：已知命令成功，其它命令失败。
 */
public class MonitoringDeviceStandIn implements MessageObserver {

	private final MessageProducer producer;

	public MonitoringDeviceStandIn(MessageProducer producer) {
		this.producer = producer;
	}

	@Override
	public String getTopic() {
		return MessageBus.CONTROL_TOPIC;
	}

	@Override
	public void process(String message) {
		ControlResult command;
		try {
			command = EdaQuery.MAPPER.readValue(message, ControlResult.class);
		} catch (IOException e) {
			throw new IllegalArgumentException("无法解析控制命令: " + message, e);
		}
		boolean known = ControlRestServiceImpl.SAMPLING_FOR_OVERPROOF.equals(command.getCommand())
				|| ControlRestServiceImpl.UPLOAD_SAMPLE_VASE_DATA.equals(command.getCommand());
		command.setStatus(known ? ControlRestServiceImpl.SUCCESS : ControlRestServiceImpl.FAIL);
		command.setAnswer(known ? "设备" + command.getDeviceId() + "已执行" + command.getCommand() : "未知命令: " + command.getCommand());
		command.setAnswerTime(new Date());
		producer.sendMessage(MessageBus.RESULT_TOPIC, command.getCommand(), command);
	}
}
