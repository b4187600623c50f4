/*
 * Contract for a handler bound to one topic that processes string message payloads.
 */
package com.seldara.sep.eda.mq;

public interface MessageObserver {

    String getTopic();

    /**
     * 处理消息
     * @param message
     */
    void process(String message);
}
