/*
 * Site message channel: send stores the message through SiteMsgServerServiceImpl, passing the
 * record ID with sender, receiver, title and content, and returns the save's result string in msg.
 */
package com.seldara.sep.bp.msg.process.resource;

import com.seldara.sep.bp.msg.entity.ChannelType;
import com.seldara.sep.bp.msg.entity.MsgRecord;
import com.seldara.sep.bp.msg.service.impl.MsgContentServiceImpl;
import com.seldara.sep.bp.msg.service.impl.SiteMsgServerServiceImpl;

/**
 * 站内信通道：为接收者保存一条站内信，会话ID即消息记录ID，在该会话中的回复由此追溯到原消息
 */
public class SiteMsgResource extends AbstractMsgResource {

	private final SiteMsgServerServiceImpl siteMsg;

	public SiteMsgResource(MsgContentServiceImpl content, SiteMsgServerServiceImpl siteMsg) {
		super(ChannelType.SITEMSG, content);
		this.siteMsg = siteMsg;
	}

	/**
	 * Reports success whenever save returns; a failure can only show up as an exception, which the
	 * sender's retry loop catches and counts as a failed attempt.
	 */
	@Override
	public ResourceCallResult send(MsgRecord msg) {
		ResourceCallResult result = new ResourceCallResult();
		result.setMsg(siteMsg.save(msg.getId(), msg.getSenderId(), msg.getReceiverId(), msg.getTitle(), msg.getContent()));
		result.setSuccess(true);
		return result;
	}
}
