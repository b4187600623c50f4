package com.seldara.sep;

import java.io.File;

import javax.servlet.MultipartConfigElement;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.glassfish.jersey.jackson.JacksonFeature;
import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.servlet.ServletContainer;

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

		// 001_code

		// 002_dict

		// 003_file
		com.seldara.sep.bp.file.service.impl.FileServiceImpl fileService =
				new com.seldara.sep.bp.file.service.impl.FileServiceImpl(new File(dataDir, "files"));
		bp.register(fileService);
		bp.register(new com.seldara.sep.bp.file.service.impl.SpecialFileServiceImpl(fileService));

		// 004_msg

		// 005_sso, 006_user
		com.seldara.sep.bp.user.service.impl.UserServiceImpl userService =
				new com.seldara.sep.bp.user.service.impl.UserServiceImpl(fileService);
		com.seldara.sep.bp.user.service.impl.OrganizationServiceImpl orgService =
				new com.seldara.sep.bp.user.service.impl.OrganizationServiceImpl(userService);
		bp.register(userService);
		bp.register(orgService);
		bp.register(new com.seldara.sep.bp.user.service.impl.UserOrgServiceImpl(userService, orgService));
		bp.register(new com.seldara.sep.bp.sso.facade.impl.SSOServiceImpl(userService));

		// 007_eda: pol and data

		// 007_eda: online, control, transmission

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
