/*
 * Common base for channels: keeps the channel type, loads that channel's settings from
 * msg-channel.properties with the code prefix removed, and hands replies to
 * MsgContentServiceImpl.callback.
 */
package com.seldara.sep.bp.msg.process.resource;

import com.seldara.sep.bp.msg.entity.ChannelType;
import com.seldara.sep.bp.msg.service.impl.MsgContentServiceImpl;

import java.io.InputStream;
import java.util.Properties;

/**
 * 消息通道基类：配置取自msg-channel.properties中以通道编码开头的键，回复推送到被回复消息的回调地址
 */
public abstract class AbstractMsgResource implements IMsgResource {

	private final ChannelType channelType;

	private final MsgContentServiceImpl content;

	private final Properties config = new Properties();

	protected AbstractMsgResource(ChannelType channelType, MsgContentServiceImpl content) {
		this.channelType = channelType;
		this.content = content;
	}

	/**
	 * With code SMS, key SMS.host is stored as host and keys of other channels are skipped;
	 * getConfig stays empty until this has run.
	 */
	@Override
	public void init() throws Exception {
		Properties all = new Properties();
		try (InputStream in = AbstractMsgResource.class.getResourceAsStream("/msg-channel.properties")) {
			all.load(in);
		}
		String prefix = channelType.getCode() + ".";
		for (String key : all.stringPropertyNames()) {
			if (key.startsWith(prefix)) {
				config.setProperty(key.substring(prefix.length()), all.getProperty(key));
			}
		}
	}

	/**
	 * Posts the reply to the callback URL of the message it answers; nothing is posted if that
	 * message is gone or has no URL.
	 */
	@Override
	public void reply(ReplyMsg msg) {
		content.callback(msg.getMsgId(), msg);
	}

	@Override
	public ChannelType getChannelType() {
		return channelType;
	}

	@Override
	public Properties getConfig() {
		return config;
	}
}
