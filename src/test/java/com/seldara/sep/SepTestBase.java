package com.seldara.sep;

import java.net.ServerSocket;
import java.nio.file.Files;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.WebTarget;

import org.glassfish.jersey.client.proxy.WebResourceFactory;
import org.glassfish.jersey.jackson.JacksonFeature;

/**
 * 测试基类：整个测试JVM只启动一次SepApplication，测试以接口作为类型化客户端调用
 */
public abstract class SepTestBase {

    protected static final Client CLIENT = ClientBuilder.newClient().register(JacksonFeature.class);

    protected static final String BASE;

    static {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        BASE = "http://localhost:" + port;
        try {
            System.setProperty("sep.data", Files.createTempDirectory("sep-data").toString());
            SepApplication.start(port);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    protected static WebTarget target(String path) {
        return CLIENT.target(BASE + path);
    }

    protected static <T> T bp(Class<T> service) {
        return WebResourceFactory.newResource(service, target(""));
    }

    protected static <T> T eda(Class<T> service) {
        return WebResourceFactory.newResource(service, target("/eda"));
    }
}
