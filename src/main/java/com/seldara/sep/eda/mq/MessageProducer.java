package com.seldara.sep.eda.mq;

import java.util.Map;

public interface MessageProducer {
    void sendMessaget(String topic, String tags ,Object body , Map<String, Object> properties);

    void sendMessaget(String topic , String tag , Object body);

    void sendMessaget(String topic , String message);
}
