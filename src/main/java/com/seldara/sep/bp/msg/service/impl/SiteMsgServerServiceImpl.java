package com.seldara.sep.bp.msg.service.impl;

import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.msg.entity.ChannelType;
import com.seldara.sep.bp.msg.entity.SiteMsgCounted;
import com.seldara.sep.bp.msg.entity.SiteMsgReceiverRecord;
import com.seldara.sep.bp.msg.entity.SiteMsgSendResp;
import com.seldara.sep.bp.msg.param.SiteMsgCountedParam;
import com.seldara.sep.bp.msg.param.SiteMsgDelParam;
import com.seldara.sep.bp.msg.param.SiteMsgGetParam;
import com.seldara.sep.bp.msg.param.SiteMsgGetUnReadTotalParam;
import com.seldara.sep.bp.msg.param.SiteMsgMutiSendParam;
import com.seldara.sep.bp.msg.param.SiteMsgPageParam;
import com.seldara.sep.bp.msg.param.SiteMsgSendParam;
import com.seldara.sep.bp.msg.param.SiteMsgSignUnReadToReadParam;
import com.seldara.sep.bp.msg.process.resource.IMsgResource;
import com.seldara.sep.bp.msg.process.resource.MsgResourceManager;
import com.seldara.sep.bp.msg.process.resource.ReplyMsg;
import com.seldara.sep.bp.msg.service.SiteMsgServerService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;

/**
 * 站内信：每个接收者一条记录，记录归接收者所有（阅读、删除、统计都按接收者）
 */
public class SiteMsgServerServiceImpl implements SiteMsgServerService {

	/**
	 * One record per receiver, keyed by its own id. A message sent to three receivers gives three
	 * records sharing one sid.
	 */
	private final Map<String, SiteMsgReceiverRecord> records = new ConcurrentHashMap<String, SiteMsgReceiverRecord>();

	/**
	 * 为一个接收者保存一条未读站内信，返回其ID
	 */
	public String save(String sid, String senderId, String receiverId, String title, String content) {
		SiteMsgReceiverRecord record = new SiteMsgReceiverRecord();
		record.setId(UUID.randomUUID().toString());
		record.setSid(sid);
		record.setSenderId(senderId);
		record.setReceiverId(receiverId);
		record.setTitle(title);
		record.setContent(content);
		// 0 is unread and 1 is read; signRead and getCounted rely on exactly these two values.
		record.setReadStatus(0);
		record.setCreateTime(new Date());
		records.put(record.getId(), record);
		return record.getId();
	}

	@Override
	public Result<ResponsePage<List<SiteMsgReceiverRecord>>> page(RequestPage<SiteMsgPageParam> param) {
		SiteMsgPageParam p = param == null ? null : param.getParam();
		if (p == null || StringUtils.isEmpty(p.getOwnId())) {
			return Result.fail("当前用户ID不能为空");
		}
		String own = p.getOwnId();
		// A blank relation id means no counterpart filter.
		String rel = StringUtils.trimToNull(p.getRelationId());
		// A missing query type is treated as 0, both boxes.
		int type = p.getQueryType() == null ? 0 : p.getQueryType();
		// sortType 1 gives newest first; any other value gives oldest first.
		Comparator<SiteMsgReceiverRecord> order = Comparator.comparing(SiteMsgReceiverRecord::getCreateTime);
		List<SiteMsgReceiverRecord> list = records.values().stream().filter(r -> {
			// 1：我的发件箱，2：我的收件箱，0：两者；阅读状态只限制收件箱
			boolean sent = type != 2 && own.equals(r.getSenderId()) && (rel == null || rel.equals(r.getReceiverId()));
			boolean received = type != 1 && own.equals(r.getReceiverId()) && (rel == null || rel.equals(r.getSenderId()))
					&& (p.getReadStatus() == null || p.getReadStatus().equals(r.getReadStatus()));
			// Both time bounds are inclusive. A record sent to oneself matches both sides but is
			// listed once.
			return (sent || received) && (p.getQueryStartTime() == null || !r.getCreateTime().before(p.getQueryStartTime()))
					&& (p.getQueryEndTime() == null || !r.getCreateTime().after(p.getQueryEndTime()));
		}).sorted(Integer.valueOf(1).equals(p.getSortType()) ? order.reversed() : order).collect(Collectors.toList());
		return Result.success(ResponsePage.of(param, list));
	}

	@Override
	public Result<Integer> getUnReadTotal(SiteMsgGetUnReadTotalParam param) {
		// A failure message from getCounted is passed on unchanged.
		Result<SiteMsgCounted> counted = getCounted(param);
		return counted.getData() == null ? Result.<Integer>fail(counted.getMsg()) : Result.success(counted.getData().getUnRead());
	}

	@Override
	public Result<Integer> signRead(SiteMsgSignUnReadToReadParam param) {
		boolean all = param != null && Boolean.TRUE.equals(param.getIsAllToRead());
		// When isAllToRead is true the id list may be null or empty.
		if (param == null || StringUtils.isEmpty(param.getReceiverId()) || !all && (param.getIdList() == null || param.getIdList().isEmpty())) {
			return Result.fail("接收者ID和消息ID列表不能为空");
		}
		// Only the receiver's own unread records are touched. Ids of other users' records are
		// ignored rather than rejected, and already-read ones are not counted.
		List<SiteMsgReceiverRecord> list = inbox(param.getReceiverId())
				.filter(r -> r.getReadStatus() == 0 && (all || param.getIdList().contains(r.getId()))).collect(Collectors.toList());
		list.forEach(r -> r.setReadStatus(1));
		return Result.success(list.size());
	}

	@Override
	public Result<Integer> del(SiteMsgDelParam param) {
		boolean all = param != null && Boolean.TRUE.equals(param.getDelAll());
		if (param == null || StringUtils.isEmpty(param.getOwnId()) || !all && (param.getIds() == null || param.getIds().isEmpty())) {
			return Result.fail("当前用户ID和消息ID列表不能为空");
		}
		// Only records where the owner is the receiver are deleted, so a sender cannot remove what
		// was sent. The result is the number removed.
		List<String> ids = inbox(param.getOwnId()).map(SiteMsgReceiverRecord::getId)
				.filter(id -> all || param.getIds().contains(id)).collect(Collectors.toList());
		ids.forEach(records::remove);
		return Result.success(ids.size());
	}

	@Override
	public Result<SiteMsgCounted> getCounted(SiteMsgCountedParam param) {
		if (param == null || StringUtils.isEmpty(param.getReceiverId())) {
			return Result.fail("接收者ID不能为空");
		}
		SiteMsgCounted counted = new SiteMsgCounted();
		// unRead is derived as cnt minus read; for example, 5 records with 2 read gives 3 unread.
		counted.setCnt((int) inbox(param.getReceiverId()).count());
		counted.setRead((int) inbox(param.getReceiverId()).filter(r -> r.getReadStatus() == 1).count());
		counted.setUnRead(counted.getCnt() - counted.getRead());
		return Result.success(counted);
	}

	private Stream<SiteMsgReceiverRecord> inbox(String receiverId) {
		return records.values().stream().filter(r -> receiverId.equals(r.getReceiverId()));
	}

	/**
	 * 发送站内信：sid为空时开始新会话；在已有会话中发送时，作为回复推送到原消息的回调地址
	 */
	@Override
	public Result<SiteMsgSendResp> send(SiteMsgSendParam param) {
		boolean reply = param != null && StringUtils.isNotEmpty(param.getSid());
		// A reply reuses the given sid; otherwise a new sid starts the conversation.
		Result<SiteMsgSendResp> result = save(reply ? param.getSid() : UUID.randomUUID().toString(), param);
		IMsgResource channel = MsgResourceManager.getInstance().getResourceImpl(ChannelType.SITEMSG.getCode());
		// Replies are pushed only when a SITEMSG resource is registered and the records were
		// saved; a rejected request pushes nothing.
		if (reply && channel != null && result.getData() != null) {
			for (String receiverId : param.getReceiverIds()) {
				ReplyMsg msg = new ReplyMsg();
				// The conversation sid is sent as both msgId and sid.
				msg.setMsgId(param.getSid());
				msg.setSid(param.getSid());
				msg.setSenderId(param.getSenderId());
				msg.setReceiverId(receiverId);
				msg.setFeedbackMsg(param.getContent());
				channel.reply(msg);
			}
		}
		return result;
	}

	@Override
	public Result<SiteMsgSendResp> mutiSend(SiteMsgMutiSendParam param) {
		// Records stored here have a null sid.
		return save(null, param);
	}

	private Result<SiteMsgSendResp> save(String sid, SiteMsgMutiSendParam param) {
		// Validation comes before any write, so a rejected request stores nothing.
		if (param == null || StringUtils.isEmpty(param.getSenderId()) || param.getReceiverIds() == null || param.getReceiverIds().isEmpty()) {
			return Result.fail("发送者和接收者不能为空");
		}
		if (StringUtils.isEmpty(param.getContent())) {
			return Result.fail("内容不能为空");
		}
		SiteMsgSendResp resp = new SiteMsgSendResp();
		resp.setSid(sid);
		resp.setIds(new ArrayList<String>());
		// One record and one id per receiver, in list order. A receiver listed twice gets two
		// records.
		for (String receiverId : param.getReceiverIds()) {
			resp.getIds().add(save(sid, param.getSenderId(), receiverId, param.getTitle(), param.getContent()));
		}
		return Result.success(resp);
	}

	@Override
	public Result<SiteMsgReceiverRecord> get(SiteMsgGetParam param) {
		SiteMsgReceiverRecord record = param == null || param.getId() == null ? null : records.get(param.getId());
		return record == null ? Result.<SiteMsgReceiverRecord>fail("站内信不存在") : Result.success(record);
	}
}
