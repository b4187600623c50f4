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

import com.seldara.sep.bp.code.service.impl.CodeServiceImpl;
import com.seldara.sep.bp.dict.service.impl.DictCategoryServiceImpl;
import com.seldara.sep.bp.dict.service.impl.DictItemServiceImpl;
import com.seldara.sep.bp.dict.service.impl.DictServiceImpl;
import com.seldara.sep.bp.dict.service.impl.DictStore;
import com.seldara.sep.bp.file.service.impl.FileServiceImpl;
import com.seldara.sep.bp.file.service.impl.SpecialFileServiceImpl;
import com.seldara.sep.bp.msg.process.resource.MsgResourceManager;
import com.seldara.sep.bp.msg.process.resource.SiteMsgResource;
import com.seldara.sep.bp.msg.service.impl.MsgContentServiceImpl;
import com.seldara.sep.bp.msg.service.impl.MsgRuleServiceImpl;
import com.seldara.sep.bp.msg.service.impl.MsgTempleteServiceImpl;
import com.seldara.sep.bp.msg.service.impl.SiteMsgServerServiceImpl;
import com.seldara.sep.bp.msg.stub.MailServerStub;
import com.seldara.sep.bp.msg.stub.SmsGatewayStub;
import com.seldara.sep.bp.sso.facade.impl.SSOServiceImpl;
import com.seldara.sep.bp.user.service.impl.OrganizationServiceImpl;
import com.seldara.sep.bp.user.service.impl.UserOrgServiceImpl;
import com.seldara.sep.bp.user.service.impl.UserServiceImpl;
import com.seldara.sep.eda.mq.MessageBus;
import com.seldara.sep.eda.rest.control.impl.ControlRestServiceImpl;
import com.seldara.sep.eda.rest.data.day.impl.DayDataRestServiceImpl;
import com.seldara.sep.eda.rest.data.hour.impl.HourDataRestServiceImpl;
import com.seldara.sep.eda.rest.data.minute.impl.MinuteDataRestServiceImpl;
import com.seldara.sep.eda.rest.data.minute.impl.MinuteSlideDataRestServiceImpl;
import com.seldara.sep.eda.rest.data.realtime.impl.RealtimeDataRestServiceImpl;
import com.seldara.sep.eda.rest.online.impl.OnlineDeviceRestServiceImpl;
import com.seldara.sep.eda.rest.online.impl.OnlineDeviceStatisticsRestServiceImpl;
import com.seldara.sep.eda.rest.pol.impl.PolMappingRestServiceImpl;
import com.seldara.sep.eda.rest.pol.impl.PolRestServiceImpl;
import com.seldara.sep.eda.rest.transmission.impl.TransmissionDeviceStatisticsRestServiceImpl;
import com.seldara.sep.stubs.MonitoringDeviceStandIn;

/**
 * SEP服务启动类：内嵌Jetty，bp服务挂在/，EDA服务挂在/eda
 */
public class SepApplication {

	public static void main(String[] args) throws Exception {
		// The port comes from the "port" system property and defaults to 8080; a value that is not
		// a number makes parseInt throw before anything is built. join keeps the main thread alive
		// until the server stops.
		start(Integer.parseInt(System.getProperty("port", "8080"))).join();
	}

	/**
	 * 创建全部服务实现并启动服务器
	 */
	public static Server start(int port) throws Exception {
		// The data directory comes from the sep.data system property and defaults to a relative
		// "data" directory, which is resolved against the working directory. It holds the file
		// store, the files of the two message stubs, and the location for multipart uploads.
		File dataDir = new File(System.getProperty("sep.data", "data"));
		// Each servlet gets its own ResourceConfig, so bp and eda resources never share a path
		// space; JacksonFeature turns on JSON (de)serialization in both.
		ResourceConfig bp = new ResourceConfig().register(JacksonFeature.class);
		ResourceConfig eda = new ResourceConfig().register(JacksonFeature.class);

		// code
		bp.register(new CodeServiceImpl());

		// dict
		DictStore dictStore = new DictStore();
		// All three dict services receive the same DictStore, so a change made through one is seen
		// by the others; for example, category deletion checks store.items.
		bp.register(new DictCategoryServiceImpl(dictStore));
		bp.register(new DictItemServiceImpl(dictStore));
		bp.register(new DictServiceImpl(dictStore));

		// file
		FileServiceImpl fileService = new FileServiceImpl(new File(dataDir, "files"));
		// This one FileServiceImpl instance is registered as a resource and is also passed to
		// SpecialFileServiceImpl and UserServiceImpl, so all three work on the same "files"
		// directory.
		bp.register(fileService);
		bp.register(new SpecialFileServiceImpl(fileService));

		// msg
		MsgTempleteServiceImpl msgTemplete = new MsgTempleteServiceImpl();
		MsgRuleServiceImpl msgRule = new MsgRuleServiceImpl();
		// MsgContentServiceImpl is built from the template and rule services, so those two must
		// exist before it.
		MsgContentServiceImpl msgContent = new MsgContentServiceImpl(msgTemplete, msgRule);
		SiteMsgServerServiceImpl siteMsg = new SiteMsgServerServiceImpl();
		// The SMS, mail and site-message resources all receive the same msgContent. The singleton
		// is initialised before the server starts, so it is ready when the first request arrives.
		MsgResourceManager.getInstance().init(Arrays.asList(new SmsGatewayStub(msgContent, dataDir),
				new MailServerStub(msgContent, dataDir), new SiteMsgResource(msgContent, siteMsg)));
		bp.register(msgTemplete).register(msgRule).register(msgContent).register(siteMsg);
		// 每天按清理规则删除过期的消息记录
		Executors.newSingleThreadScheduledExecutor(r -> {
			// The cleanup first runs one day after startup and then once a day; under
			// ScheduledExecutorService rules, an exception thrown by clean stops all later runs.
			Thread t = new Thread(r, "msg-clean");
			// A daemon thread does not keep the JVM alive once the Jetty threads have ended.
			t.setDaemon(true);
			return t;
		}).scheduleAtFixedRate(msgContent::clean, 1, 1, TimeUnit.DAYS);

		// sso, user
		UserServiceImpl userService = new UserServiceImpl(fileService);
		// Construction follows the dependencies: the user service needs the file service, the
		// organization service needs the user service, and the user-org and SSO services are built
		// from these.
		OrganizationServiceImpl orgService = new OrganizationServiceImpl(userService);
		bp.register(userService);
		bp.register(orgService);
		bp.register(new UserOrgServiceImpl(userService, orgService));
		bp.register(new SSOServiceImpl(userService));

		// eda: pol and data
		PolRestServiceImpl pols = new PolRestServiceImpl();
		PolMappingRestServiceImpl polMappings = new PolMappingRestServiceImpl();
		// The online-device service reads pols, and each of the five data services is given the
		// same pols, polMappings and onlineDevices instances, so all of them see one pollutant and
		// mapping set.
		OnlineDeviceRestServiceImpl onlineDevices = new OnlineDeviceRestServiceImpl(pols);
		RealtimeDataRestServiceImpl realtimeData = new RealtimeDataRestServiceImpl(pols, polMappings, onlineDevices);
		MinuteDataRestServiceImpl minuteData = new MinuteDataRestServiceImpl(pols, polMappings, onlineDevices);
		MinuteSlideDataRestServiceImpl minuteSlideData = new MinuteSlideDataRestServiceImpl(pols, polMappings, onlineDevices);
		HourDataRestServiceImpl hourData = new HourDataRestServiceImpl(pols, polMappings, onlineDevices);
		DayDataRestServiceImpl dayData = new DayDataRestServiceImpl(pols, polMappings, onlineDevices);
		eda.register(pols).register(polMappings).register(onlineDevices).register(realtimeData).register(minuteData)
				.register(minuteSlideData).register(hourData).register(dayData);

		// eda: online, control, transmission
		MessageBus bus = new MessageBus();
		// The statistics service takes onlineDevices and all five data services, so it has to be
		// created after every one of them.
		OnlineDeviceStatisticsRestServiceImpl deviceStatistics = new OnlineDeviceStatisticsRestServiceImpl(onlineDevices,
				realtimeData, minuteData, hourData, dayData, minuteSlideData);
		// control both publishes on the bus and, after addObserver, receives from it.
		// MonitoringDeviceStandIn is the second observer, and it also holds the same bus.
		ControlRestServiceImpl control = new ControlRestServiceImpl(onlineDevices, bus);
		bus.addObserver(control);
		bus.addObserver(new MonitoringDeviceStandIn(bus));
		eda.register(deviceStatistics).register(control).register(
				new TransmissionDeviceStatisticsRestServiceImpl(bus, deviceStatistics, control));

		ServletContextHandler context = new ServletContextHandler();
		ServletHolder edaHolder = new ServletHolder(new ServletContainer(eda));
		context.addServlet(edaHolder, "/eda/*");
		ServletHolder bpHolder = new ServletHolder(new ServletContainer(bp));
		// Only the bp servlet gets a multipart configuration, with temporary upload files placed
		// in the data directory; multipart requests to /eda are not parsed by the container.
		bpHolder.getRegistration().setMultipartConfig(new MultipartConfigElement(dataDir.getAbsolutePath()));
		context.addServlet(bpHolder, "/*");
		Server server = new Server(port);
		server.setHandler(context);
		// If Jetty fails to start, the exception propagates from start and main exits.
		server.start();
		return server;
	}
}
