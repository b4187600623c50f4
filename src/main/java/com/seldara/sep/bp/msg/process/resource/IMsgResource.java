/*
 * Contract for one message delivery channel: it is initialised, sends a record and reports the
 * outcome, accepts replies, and exposes its channel type and configuration.
 */
package com.seldara.sep.bp.msg.process.resource;

import com.seldara.sep.bp.msg.entity.ChannelType;
import com.seldara.sep.bp.msg.entity.MsgRecord;

import java.util.Properties;

public interface IMsgResource {
	
	void init() throws Exception;

	/**
	 * 发送消息
	 * @param msg
	 */
	ResourceCallResult send(MsgRecord msg);

	/**
	 * 消息反馈
	 * @param msg
	 */
	void reply(ReplyMsg msg);

	ChannelType getChannelType();
	
	Properties getConfig();
}
