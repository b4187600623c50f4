/*
 * Nothing reaches an SMS gateway; failure arises only when the file write throws IOException, with
 * its message.
 */
package com.seldara.sep.bp.msg.stub;

import com.seldara.sep.bp.msg.entity.ChannelType;
import com.seldara.sep.bp.msg.entity.MsgRecord;
import com.seldara.sep.bp.msg.process.resource.AbstractMsgResource;
import com.seldara.sep.bp.msg.process.resource.ResourceCallResult;
import com.seldara.sep.bp.msg.service.impl.MsgContentServiceImpl;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the SMS gateway (短信网关的替身)：不连真实网关，每条短信写成&lt;sep.data&gt;/outbox下的一个文件
 * （SMS-&lt;消息ID&gt;.txt），并答复已发送
 */
public class SmsGatewayStub extends AbstractMsgResource {

	private final File outbox;

	public SmsGatewayStub(MsgContentServiceImpl content, File dataDir) {
		this(ChannelType.SMS, content, dataDir);
	}

	protected SmsGatewayStub(ChannelType channelType, MsgContentServiceImpl content, File dataDir) {
		super(channelType, content);
		this.outbox = new File(dataDir, "outbox");
	}

	@Override
	public ResourceCallResult send(MsgRecord msg) {
		ResourceCallResult result = new ResourceCallResult();
		try {
			outbox.mkdirs();
			File file = new File(outbox, getChannelType().getCode() + "-" + msg.getId() + ".txt");
			Files.write(file.toPath(), format(msg).getBytes(StandardCharsets.UTF_8));
			result.setSuccess(true);
			result.setMsg("sent");
		} catch (IOException e) {
			result.setSuccess(false);
			result.setMsg(e.getMessage());
		}
		return result;
	}

	/**
	 * 短信：接收者，签名加内容
	 */
	protected String format(MsgRecord msg) {
		return "To: " + msg.getReceiverId() + "\n\n【" + getConfig().getProperty("sign") + "】" + msg.getContent() + "\n";
	}
}
