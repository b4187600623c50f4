/*
 * Holds one bus message: a topic used for routing, tags, a body string and optional properties.
 * MessageBus.sendMessage fills it, turning non-string bodies into JSON, but hands observers only
 * the body.
 */
package com.seldara.sep.eda.mq;

import java.util.Map;

/**
 * 消息总线中的一条消息
 */
public class Message {

    private String topic;

    private String tags;

    private String body;

    private Map<String, Object> properties;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, Object> properties) {
        this.properties = properties;
    }
}
