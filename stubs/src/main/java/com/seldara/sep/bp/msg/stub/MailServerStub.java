/*
 * Nothing is mailed; the sender comes from the from config property.
 */
package com.seldara.sep.bp.msg.stub;

import com.seldara.sep.bp.msg.entity.ChannelType;
import com.seldara.sep.bp.msg.entity.MsgRecord;
import com.seldara.sep.bp.msg.service.impl.MsgContentServiceImpl;

import java.io.File;

/**
 * Stand-in for the mail server (邮件服务器的替身)：同短信替身，每封邮件写成&lt;sep.data&gt;/outbox下的一个文件
 * （EMAIL-&lt;消息ID&gt;.txt，含发件人、收件人、主题和正文），并答复已发送
 */
public class MailServerStub extends SmsGatewayStub {

	public MailServerStub(MsgContentServiceImpl content, File dataDir) {
		super(ChannelType.EMAIL, content, dataDir);
	}

	@Override
	protected String format(MsgRecord msg) {
		return "From: " + getConfig().getProperty("from") + "\nTo: " + msg.getReceiverId() + "\nSubject: " + msg.getTitle()
				+ "\n\n" + msg.getContent() + "\n";
	}
}
