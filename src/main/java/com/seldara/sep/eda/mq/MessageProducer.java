/*
 * Contract for sending to a topic in three forms: tags, body and properties; tag and body; or a
 * plain string.
 */
package com.seldara.sep.eda.mq;

import java.util.Map;

public interface MessageProducer {
    void sendMessage(String topic, String tags ,Object body , Map<String, Object> properties);

    void sendMessage(String topic , String tag , Object body);

    void sendMessage(String topic , String message);
}
