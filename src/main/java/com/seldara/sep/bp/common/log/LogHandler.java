/*
 * Wraps a java.util.logging logger named after the given class; each factory call builds a new
 * handler, and errors log at SEVERE with their throwable.
 */
package com.seldara.sep.bp.common.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 日志处理（基于java.util.logging）
 */
public class LogHandler {

	private final Logger logger;

	private LogHandler(Class<?> clazz) {
		this.logger = Logger.getLogger(clazz.getName());
	}

	public static LogHandler getLogHandler(Class<?> clazz) {
		return new LogHandler(clazz);
	}

	public void info(String msg) {
		logger.info(msg);
	}

	public void error(String msg, Throwable e) {
		logger.log(Level.SEVERE, msg, e);
	}
}
