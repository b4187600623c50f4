/*
 * Creates one MsgRecord per receiver, fills title and content from a template or from custom
 * params, and keeps the records in an in-memory map that every query reads. Delivery goes through
 * the channel registered in MsgResourceManager under the message type's code, retrying failed
 * attempts up to the enabled resend rule's value. Sync sends deliver on the caller's thread and
 * report the combined outcome; async sends return the IDs at once and post each finished record to
 * its callback URL. clean prunes records by the enabled clean rule, and channels also use callback
 * to forward replies.
 */
package com.seldara.sep.bp.msg.service.impl;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.common.log.LogHandler;
import com.seldara.sep.bp.msg.entity.MsgRecord;
import com.seldara.sep.bp.msg.entity.MsgSourcePlat;
import com.seldara.sep.bp.msg.entity.MsgTemplete;
import com.seldara.sep.bp.msg.entity.SendStatus;
import com.seldara.sep.bp.msg.param.MsgDelParam;
import com.seldara.sep.bp.msg.param.MsgGetParam;
import com.seldara.sep.bp.msg.param.MsgPageParam;
import com.seldara.sep.bp.msg.param.MsgSendParam;
import com.seldara.sep.bp.msg.process.resource.IMsgResource;
import com.seldara.sep.bp.msg.process.resource.MsgResourceManager;
import com.seldara.sep.bp.msg.service.MsgContentService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.glassfish.jersey.jackson.JacksonFeature;

/**
 * 消息发送与消息记录：每个接收者一条记录，经MsgResourceManager中的通道发送，失败按重发规则重试
 */
public class MsgContentServiceImpl implements MsgContentService {

	private static final LogHandler LOG = LogHandler.getLogHandler(MsgContentServiceImpl.class);

	/**
	 * One JAX-RS client with Jackson registered serves every callback, so bodies go out as JSON.
	 */
	private static final Client CLIENT = ClientBuilder.newClient().register(JacksonFeature.class);

	/**
	 * All records keyed by id; a concurrent map because the async task reads it for callbacks
	 * while requests add, remove and query.
	 */
	private final Map<String, MsgRecord> records = new ConcurrentHashMap<String, MsgRecord>();

	private final MsgTempleteServiceImpl templetes;

	private final MsgRuleServiceImpl rules;

	public MsgContentServiceImpl(MsgTempleteServiceImpl templetes, MsgRuleServiceImpl rules) {
		this.templetes = templetes;
		this.rules = rules;
	}

	@Override
	public Result<String> send(MsgSendParam param) {
		if (param == null || param.getMsgType() == null || param.getReceiverIds() == null || param.getReceiverIds().isEmpty()) {
			return Result.fail("消息类型和接收者不能为空");
		}
		// The lookup comes before any record is made, so an unregistered channel leaves nothing
		// behind.
		IMsgResource resource = MsgResourceManager.getInstance().getResourceImpl(param.getMsgType().getCode());
		if (resource == null) {
			return Result.fail("通道未注册：" + param.getMsgType().getCode());
		}
		// Null custom params act as an empty map; their title and content keys give the text
		// unless a template is used.
		Map<String, String> custom = param.getCustomParams() == null ? new HashMap<String, String>() : param.getCustomParams();
		String title = custom.get("title");
		String content = custom.get("content");
		// A non-empty tplCode picks a template by code whatever its channel; an empty one picks
		// the channel's default. The template's text replaces any custom title and content.
		if (Boolean.TRUE.equals(param.getIsUseTpl())) {
			MsgTemplete tpl = templetes.find(param.getTplCode(), param.getMsgType().getCode());
			if (tpl == null) {
				return Result.fail(StringUtils.isEmpty(param.getTplCode()) ? "该通道没有默认模板" : "模板不存在");
			}
			title = tpl.getTplTitle();
			content = tpl.getTplContent();
		} else if (StringUtils.isEmpty(content)) {
			return Result.fail("不使用模板时customParams中content不能为空");
		}
		// Names are matched by position: receivers a, b, c with "Ann;Bob" get Ann, Bob and null; a
		// null name list gives an empty array.
		String[] receiverNames = StringUtils.split(StringUtils.defaultString(param.getReceiverName()), ';');
		// One timestamp for the whole batch, so every record shares the same sendTime and the same
		// sendTime placeholder value.
		Date now = new Date();
		List<MsgRecord> list = new ArrayList<MsgRecord>();
		for (int i = 0; i < param.getReceiverIds().size(); i++) {
			// 先替换内置参数，再替换自定义参数
			Map<String, String> values = new HashMap<String, String>();
			values.put("senderName", param.getSenderName());
			values.put("receiverName", i < receiverNames.length ? receiverNames[i] : null);
			values.put("sendTime", DateFormatUtils.format(now, "yyyy-MM-dd HH:mm:ss"));
			MsgRecord record = new MsgRecord();
			record.setId(UUID.randomUUID().toString());
			record.setChannelType(param.getMsgType().getCode());
			record.setSourcePlat(param.getSourcePlat());
			record.setSenderId(param.getSenderId());
			record.setSenderName(param.getSenderName());
			record.setReceiverId(param.getReceiverIds().get(i));
			record.setReceiverName(values.get("receiverName"));
			// With title "${receiverName}: ${code}" and custom code=42, receiver Ann gets "Ann:
			// 42". A custom key named like a built-in only fills it when the built-in is null,
			// because render skips null values.
			record.setTitle(render(render(title, values), custom));
			record.setContent(render(render(content, values), custom));
			record.setClassCode(param.getClassCode());
			record.setClassName(param.getClassName());
			record.setExtParam(param.getExtParam());
			// Stored as SENDING before delivery, so get and getState can see it while the async
			// task is still running.
			record.setSendStatus(SendStatus.SENDING.getCode());
			record.setSendTime(now);
			record.setCallbackUrl(param.getCallbackUrl());
			records.put(record.getId(), record);
			list.add(record);
		}
		// Comma-joined IDs in receiver order; both the sync and the async paths return them.
		String ids = list.stream().map(MsgRecord::getId).collect(Collectors.joining(","));
		Runnable deliver = () -> {
			// The resend rule is read once when delivery runs, so a rule change applies to batches
			// not yet delivered.
			Integer resend = rules.enabledValue(MsgRuleServiceImpl.RESEND);
			for (MsgRecord record : list) {
				boolean ok = false;
				// Attempts are 1 + resend, stopping at the first success: no enabled rule gives
				// one try, 2 gives up to three, a negative value gives none and the record fails.
				// A RuntimeException is logged and counts as a failed attempt.
				for (int i = 0; !ok && i <= (resend == null ? 0 : resend); i++) {
					try {
						ok = Boolean.TRUE.equals(resource.send(record).getSuccess());
					} catch (RuntimeException e) {
						LOG.error("msg_send_err,id:" + record.getId(), e);
					}
				}
				record.setSendStatus((ok ? SendStatus.SEND_SUCCESS : SendStatus.SEND_FAIL).getCode());
			}
		};
		if (Boolean.TRUE.equals(param.getIsSyncResult())) {
			deliver.run();
			// Success only if every record succeeded; one failed receiver makes the whole result a
			// failure, while ids still lists all records.
			boolean ok = list.stream().allMatch(r -> r.getSendStatus() == SendStatus.SEND_SUCCESS.getCode());
			return new Result<String>(ok ? Result.SUCCESS : Result.FAIL, ok ? null : Result.FAIL,
					(ok ? SendStatus.SEND_SUCCESS : SendStatus.SEND_FAIL).getDesc(), ids);
		}
		// 异步发送，发送完成后把每条记录（含状态）推送到回调地址
		CompletableFuture.runAsync(() -> {
			deliver.run();
			// Runs after the whole batch has been delivered: one post per record, with the record
			// itself as the body.
			list.forEach(r -> callback(r.getId(), r));
		});
		// Returns at once; statuses stay SENDING until the background task finishes.
		return Result.success(ids);
	}

	/**
	 * Replaces each ${key} with its value; null values are skipped so their placeholders stay for
	 * a later pass, and null text stays null.
	 */
	private static String render(String text, Map<String, String> values) {
		for (Map.Entry<String, String> e : values.entrySet()) {
			if (e.getValue() != null) {
				text = StringUtils.replace(text, "${" + e.getKey() + "}", e.getValue());
			}
		}
		return text;
	}

	/**
	 * 把body以JSON推送到消息msgId的回调地址（消息不存在或没有回调地址时不推送）
	 */
	public void callback(String msgId, Object body) {
		MsgRecord record = msgId == null ? null : records.get(msgId);
		if (record == null || StringUtils.isEmpty(record.getCallbackUrl())) {
			return;
		}
		// A failed post is logged, not thrown, so delivery and reply handling carry on.
		try {
			CLIENT.target(record.getCallbackUrl()).request().post(Entity.json(body)).close();
		} catch (RuntimeException e) {
			LOG.error("msg_callback_err,url:" + record.getCallbackUrl(), e);
		}
	}

	/**
	 * 按已启用的清理规则删除超过保留天数的消息记录
	 */
	public void clean() {
		Integer days = rules.enabledValue(MsgRuleServiceImpl.CLEAN);
		if (days != null) {
			// With 7 days the limit is now minus 604800000 ms; records sent before it are removed
			// whatever their status.
			long limit = System.currentTimeMillis() - days * 86400000L;
			records.values().removeIf(r -> r.getSendTime().getTime() < limit);
		}
	}

	@Override
	public Result<ResponsePage<List<MsgRecord>>> page(RequestPage<MsgPageParam> param) {
		// A null request or a null filter object means no filtering.
		param = param == null ? new RequestPage<MsgPageParam>() : param;
		MsgPageParam p = param.getParam() == null ? new MsgPageParam() : param.getParam();
		// Empty filters match everything, titles match by substring, both time bounds are
		// inclusive, and results run newest first.
		List<MsgRecord> list = records.values().stream()
				.filter(r -> same(p.getChannelType(), r.getChannelType()) && same(p.getSourcePlat(), r.getSourcePlat())
						&& same(p.getSenderId(), r.getSenderId()) && same(p.getReceiverId(), r.getReceiverId())
						&& same(p.getClassCode(), r.getClassCode())
						&& (p.getSendStatus() == null || p.getSendStatus().equals(r.getSendStatus()))
						&& StringUtils.contains(StringUtils.defaultString(r.getTitle()), StringUtils.defaultString(p.getTitle()))
						&& (p.getStartSendTime() == null || !r.getSendTime().before(p.getStartSendTime()))
						&& (p.getEndSendTime() == null || !r.getSendTime().after(p.getEndSendTime())))
				.sorted(Comparator.comparing(MsgRecord::getSendTime).reversed()).collect(Collectors.toList());
		return Result.success(ResponsePage.of(param, list));
	}

	/**
	 * Null or empty filter matches anything; otherwise the match is exact, so a null field fails a
	 * non-empty filter.
	 */
	private static boolean same(String filter, String value) {
		return StringUtils.isEmpty(filter) || filter.equals(value);
	}

	@Override
	public Result<MsgRecord> get(MsgGetParam getParam) {
		// A null param or id is reported as not found, the same as an unknown id.
		MsgRecord record = getParam == null || getParam.getId() == null ? null : records.get(getParam.getId());
		return record == null ? Result.<MsgRecord>fail("消息不存在") : Result.success(record);
	}

	@Override
	public Result<String> del(MsgDelParam delParam) {
		// Fails when nothing was removed, so a second delete of the same ID reports not found.
		return delParam == null || delParam.getId() == null || records.remove(delParam.getId()) == null ? Result.<String>fail("消息不存在")
				: Result.success(delParam.getId());
	}

	@Override
	public Result<Integer> getState(MsgGetParam getParam) {
		// Reuses get, so the not-found message is the same; on success the data is the status
		// code.
		Result<MsgRecord> record = get(getParam);
		return record.getData() == null ? Result.<Integer>fail(record.getMsg()) : Result.success(record.getData().getSendStatus());
	}

	@Override
	public Result<List<MsgSourcePlat>> listBySourcePlat() {
		// Distinct non-null platforms in natural string order, taken from records still held;
		// deleted or cleaned records no longer count.
		return Result.success(records.values().stream().map(MsgRecord::getSourcePlat).filter(Objects::nonNull).distinct().sorted()
				.map(s -> {
					MsgSourcePlat plat = new MsgSourcePlat();
					plat.setSourcePlat(s);
					return plat;
				}).collect(Collectors.toList()));
	}
}
