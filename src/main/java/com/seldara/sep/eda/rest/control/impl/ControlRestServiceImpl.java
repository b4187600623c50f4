/*
 * Issues device control commands and tracks their outcomes in memory. Both commands go through
 * send, which checks the device via OnlineDeviceRestService, records a ControlResult with status
 * sent under a new UUID, publishes it on the control topic with the command as tag, and returns
 * the UUID. As an observer of the result topic, process parses each device answer and copies its
 * status, answer and time onto the recorded command with the same id, which result then returns.
 * Answers reach process only once this object is added as an observer on the bus.
 */
package com.seldara.sep.eda.rest.control.impl;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;

import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.common.param.IdParam;
import com.seldara.sep.eda.mq.MessageBus;
import com.seldara.sep.eda.mq.MessageObserver;
import com.seldara.sep.eda.mq.MessageProducer;
import com.seldara.sep.eda.rest.control.ControlRestService;
import com.seldara.sep.eda.rest.control.dto.ControlResult;
import com.seldara.sep.eda.rest.control.param.SamplingForOverproof;
import com.seldara.sep.eda.rest.control.param.UploadSampleVase;
import com.seldara.sep.eda.rest.impl.EdaQuery;
import com.seldara.sep.eda.rest.online.OnlineDeviceRestService;

/**
 * 设备控制：命令以JSON发到控制主题；本类同时是结果主题的观察者，用设备应答更新命令结果
 */
public class ControlRestServiceImpl implements ControlRestService, MessageObserver {

	/** 命令 */
	public static final String SAMPLING_FOR_OVERPROOF = "samplingForOverproof";
	public static final String UPLOAD_SAMPLE_VASE_DATA = "uploadSampleVaseData";

	/** 命令状态：已发送、成功、失败 */
	public static final String SENT = "sent";
	public static final String SUCCESS = "success";
	public static final String FAIL = "fail";

	/**
	 * Maps command id to ControlResult. send adds the entries, and process updates them in place.
	 */
	private final Map<String, ControlResult> results = new ConcurrentHashMap<>();

	private final OnlineDeviceRestService devices;

	private final MessageProducer producer;

	public ControlRestServiceImpl(OnlineDeviceRestService devices, MessageProducer producer) {
		this.devices = devices;
		this.producer = producer;
	}

	@Override
	public Result<String> samplingForOverproof(SamplingForOverproof param) {
		// polId is not checked and is stored as given, null included.
		return param == null ? Result.<String>fail("参数不能为空") : send(param.getDeviceId(), param.getPolId(), SAMPLING_FOR_OVERPROOF);
	}

	@Override
	public Result<String> uploadSampleVaseData(UploadSampleVase param) {
		return param == null ? Result.<String>fail("参数不能为空") : send(param.getDeviceId(), param.getPolId(), UPLOAD_SAMPLE_VASE_DATA);
	}

	private Result<String> send(String deviceId, String polId, String command) {
		if (StringUtils.isBlank(deviceId)) {
			return Result.fail("设备id不能为空");
		}
		IdParam idParam = new IdParam();
		idParam.setId(deviceId);
		// A device counts as missing when the lookup returns no data.
		if (devices.get(idParam).getData() == null) {
			return Result.fail("设备不存在");
		}
		ControlResult result = new ControlResult();
		result.setId(UUID.randomUUID().toString());
		result.setDeviceId(deviceId);
		result.setPolId(polId);
		result.setCommand(command);
		result.setStatus(SENT);
		result.setSendTime(new Date());
		// The command is stored before publishing so that an answer delivered synchronously during
		// sendMessage, as MessageBus does on the caller's thread, can already find it.
		results.put(result.getId(), result);
		// The whole ControlResult becomes the message body, serialized to JSON by MessageBus, and
		// the command name doubles as the tag.
		producer.sendMessage(MessageBus.CONTROL_TOPIC, command, result);
		return Result.success(result.getId());
	}

	@Override
	public Result<ControlResult> result(IdParam idParam) {
		ControlResult result = idParam == null || idParam.getId() == null ? null : results.get(idParam.getId());
		return result == null ? Result.<ControlResult>fail("命令不存在") : Result.success(result);
	}

	/**
	 * 全部已发送的命令
	 */
	public Collection<ControlResult> results() {
		// A live view that reflects later commands and answers.
		return results.values();
	}

	@Override
	public String getTopic() {
		return MessageBus.RESULT_TOPIC;
	}

	/**
	 * 设备应答：与命令同id的ControlResult（status、answer、answerTime）
	 */
	@Override
	public void process(String message) {
		ControlResult answer;
		try {
			answer = EdaQuery.MAPPER.readValue(message, ControlResult.class);
		} catch (IOException e) {
			// The exception reaches MessageBus.notifyObservers, which logs it and carries on with
			// the other observers.
			throw new IllegalArgumentException("无法解析设备应答: " + message, e);
		}
		// A missing or unknown id leaves every stored command untouched.
		ControlResult result = answer.getId() == null ? null : results.get(answer.getId());
		if (result == null) {
			throw new IllegalArgumentException("应答的命令不存在: " + answer.getId());
		}
		result.setAnswer(answer.getAnswer());
		result.setAnswerTime(answer.getAnswerTime() == null ? new Date() : answer.getAnswerTime());
		result.setStatus(answer.getStatus());
	}
}
