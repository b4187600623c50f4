package com.seldara.sep;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.servlet.MultipartConfigElement;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.glassfish.jersey.jackson.JacksonFeature;
import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.servlet.ServletContainer;

import com.seldara.sep.bp.msg.process.resource.MsgResourceManager;
import com.seldara.sep.bp.msg.process.resource.SiteMsgResource;
import com.seldara.sep.bp.msg.service.impl.MsgContentServiceImpl;
import com.seldara.sep.bp.msg.service.impl.MsgRuleServiceImpl;
import com.seldara.sep.bp.msg.service.impl.MsgTempleteServiceImpl;
import com.seldara.sep.bp.msg.service.impl.SiteMsgServerServiceImpl;
import com.seldara.sep.bp.msg.stub.MailServerStub;
import com.seldara.sep.bp.msg.stub.SmsGatewayStub;

/**
 * SEP服务启动类：内嵌Jetty，bp服务挂在/，EDA服务挂在/eda
 */
public class SepApplication {

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(System.getProperty("port", "8080"))).join();
	}

	/**
	 * 创建全部服务实现并启动服务器
	 */
	public static Server start(int port) throws Exception {
		File dataDir = new File(System.getProperty("sep.data", "data"));
		ResourceConfig bp = new ResourceConfig().register(JacksonFeature.class);
		ResourceConfig eda = new ResourceConfig().register(JacksonFeature.class);

		// code
		bp.register(new com.seldara.sep.bp.code.service.impl.CodeServiceImpl());

		// dict
		com.seldara.sep.bp.dict.service.impl.DictStore dictStore = new com.seldara.sep.bp.dict.service.impl.DictStore();
		bp.register(new com.seldara.sep.bp.dict.service.impl.DictCategoryServiceImpl(dictStore));
		bp.register(new com.seldara.sep.bp.dict.service.impl.DictItemServiceImpl(dictStore));
		bp.register(new com.seldara.sep.bp.dict.service.impl.DictServiceImpl(dictStore));

		// file
		com.seldara.sep.bp.file.service.impl.FileServiceImpl fileService =
				new com.seldara.sep.bp.file.service.impl.FileServiceImpl(new File(dataDir, "files"));
		bp.register(fileService);
		bp.register(new com.seldara.sep.bp.file.service.impl.SpecialFileServiceImpl(fileService));

		// msg
		MsgTempleteServiceImpl msgTemplete = new MsgTempleteServiceImpl();
		MsgRuleServiceImpl msgRule = new MsgRuleServiceImpl();
		MsgContentServiceImpl msgContent = new MsgContentServiceImpl(msgTemplete, msgRule);
		SiteMsgServerServiceImpl siteMsg = new SiteMsgServerServiceImpl();
		MsgResourceManager.getInstance().init(Arrays.asList(new SmsGatewayStub(msgContent, dataDir),
				new MailServerStub(msgContent, dataDir), new SiteMsgResource(msgContent, siteMsg)));
		bp.register(msgTemplete).register(msgRule).register(msgContent).register(siteMsg);
		// 每天按清理规则删除过期的消息记录
		Executors.newSingleThreadScheduledExecutor(r -> {
			Thread t = new Thread(r, "msg-clean");
			t.setDaemon(true);
			return t;
		}).scheduleAtFixedRate(msgContent::clean, 1, 1, TimeUnit.DAYS);

		// sso, user
		com.seldara.sep.bp.user.service.impl.UserServiceImpl userService =
				new com.seldara.sep.bp.user.service.impl.UserServiceImpl(fileService);
		com.seldara.sep.bp.user.service.impl.OrganizationServiceImpl orgService =
				new com.seldara.sep.bp.user.service.impl.OrganizationServiceImpl(userService);
		bp.register(userService);
		bp.register(orgService);
		bp.register(new com.seldara.sep.bp.user.service.impl.UserOrgServiceImpl(userService, orgService));
		bp.register(new com.seldara.sep.bp.sso.facade.impl.SSOServiceImpl(userService));

		// eda: pol and data
		com.seldara.sep.eda.rest.pol.impl.PolRestServiceImpl pols = new com.seldara.sep.eda.rest.pol.impl.PolRestServiceImpl();
		com.seldara.sep.eda.rest.pol.impl.PolMappingRestServiceImpl polMappings =
				new com.seldara.sep.eda.rest.pol.impl.PolMappingRestServiceImpl();
		com.seldara.sep.eda.rest.online.impl.OnlineDeviceRestServiceImpl onlineDevices =
				new com.seldara.sep.eda.rest.online.impl.OnlineDeviceRestServiceImpl(pols);
		com.seldara.sep.eda.rest.data.realtime.impl.RealtimeDataRestServiceImpl realtimeData =
				new com.seldara.sep.eda.rest.data.realtime.impl.RealtimeDataRestServiceImpl(pols, polMappings, onlineDevices);
		com.seldara.sep.eda.rest.data.minute.impl.MinuteDataRestServiceImpl minuteData =
				new com.seldara.sep.eda.rest.data.minute.impl.MinuteDataRestServiceImpl(pols, polMappings, onlineDevices);
		com.seldara.sep.eda.rest.data.minute.impl.MinuteSlideDataRestServiceImpl minuteSlideData =
				new com.seldara.sep.eda.rest.data.minute.impl.MinuteSlideDataRestServiceImpl(pols, polMappings, onlineDevices);
		com.seldara.sep.eda.rest.data.hour.impl.HourDataRestServiceImpl hourData =
				new com.seldara.sep.eda.rest.data.hour.impl.HourDataRestServiceImpl(pols, polMappings, onlineDevices);
		com.seldara.sep.eda.rest.data.day.impl.DayDataRestServiceImpl dayData =
				new com.seldara.sep.eda.rest.data.day.impl.DayDataRestServiceImpl(pols, polMappings, onlineDevices);
		eda.register(pols).register(polMappings).register(onlineDevices).register(realtimeData).register(minuteData)
				.register(minuteSlideData).register(hourData).register(dayData);

		// eda: online, control, transmission
		com.seldara.sep.eda.mq.MessageBus bus = new com.seldara.sep.eda.mq.MessageBus();
		com.seldara.sep.eda.rest.online.impl.OnlineDeviceStatisticsRestServiceImpl deviceStatistics =
				new com.seldara.sep.eda.rest.online.impl.OnlineDeviceStatisticsRestServiceImpl(onlineDevices, realtimeData,
						minuteData, hourData, dayData, minuteSlideData);
		com.seldara.sep.eda.rest.control.impl.ControlRestServiceImpl control =
				new com.seldara.sep.eda.rest.control.impl.ControlRestServiceImpl(onlineDevices, bus);
		bus.addObserver(control);
		bus.addObserver(new com.seldara.sep.stubs.MonitoringDeviceStandIn(bus));
		eda.register(deviceStatistics).register(control).register(
				new com.seldara.sep.eda.rest.transmission.impl.TransmissionDeviceStatisticsRestServiceImpl(bus, deviceStatistics, control));

		ServletContextHandler context = new ServletContextHandler();
		ServletHolder edaHolder = new ServletHolder(new ServletContainer(eda));
		context.addServlet(edaHolder, "/eda/*");
		ServletHolder bpHolder = new ServletHolder(new ServletContainer(bp));
		bpHolder.getRegistration().setMultipartConfig(new MultipartConfigElement(dataDir.getAbsolutePath()));
		context.addServlet(bpHolder, "/*");
		Server server = new Server(port);
		server.setHandler(context);
		server.start();
		return server;
	}
}
