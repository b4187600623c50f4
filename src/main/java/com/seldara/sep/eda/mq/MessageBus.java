/*
 * Runs an in-process publish/subscribe bus. sendMessage wraps its arguments in a Message, converts
 * the body to JSON unless it is already a String, and delivers it on the caller's thread to each
 * registered observer whose topic equals the message topic. A failing observer is logged and
 * skipped, so the rest still receive the message. The delivery time of each send is added to
 * shared statistics, which readers get as a copy.
 */
package com.seldara.sep.eda.mq;

import java.util.List;
import java.util.LongSummaryStatistics;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.seldara.sep.bp.common.log.LogHandler;
import com.seldara.sep.eda.rest.impl.EdaQuery;

/**
 * 进程内消息总线：发送的消息同步交给订阅其主题的全部观察者，并记录发送耗时
 */
public class MessageBus implements MessageProducer, MessageObservable {

    /** 设备控制命令主题 */
    public static final String CONTROL_TOPIC = "eda-control";

    /** 设备控制结果主题 */
    public static final String RESULT_TOPIC = "eda-control-result";

    private static final LogHandler LOG = LogHandler.getLogHandler(MessageBus.class);

    /**
     * CopyOnWriteArrayList lets observers be added or removed during a send. A send in progress
     * iterates the list as it stood when iteration began.
     */
    private final List<MessageObserver> observers = new CopyOnWriteArrayList<>();

    /** 每条消息的发送耗时（毫秒） */
    private final LongSummaryStatistics sendTimes = new LongSummaryStatistics();

    @Override
    public void sendMessage(String topic, String tags, Object body, Map<String, Object> properties) {
        Message message = new Message();
        message.setTopic(topic);
        message.setTags(tags);
        message.setProperties(properties);
        try {
            // If serialization fails, the exception is thrown before any observer is notified and
            // no time is recorded.
            message.setBody(body instanceof String ? (String) body : EdaQuery.MAPPER.writeValueAsString(body));
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
        // Times delivery only, covering every matching observer but not the serialization.
        long begin = System.currentTimeMillis();
        notifyObservers(message);
        // LongSummaryStatistics is not thread-safe, so both accept and combine lock on it.
        synchronized (sendTimes) {
            sendTimes.accept(System.currentTimeMillis() - begin);
        }
    }

    @Override
    public void sendMessage(String topic, String tag, Object body) {
        sendMessage(topic, tag, body, null);
    }

    @Override
    public void sendMessage(String topic, String message) {
        sendMessage(topic, null, message, null);
    }

    @Override
    public void notifyObservers(Message message) {
        for (MessageObserver observer : observers) {
            if (observer.getTopic().equals(message.getTopic())) {
                try {
                    // Only RuntimeException is caught. Any other Throwable escapes and stops
                    // delivery to the remaining observers.
                    observer.process(message.getBody());
                } catch (RuntimeException e) {
                    LOG.error("消息处理失败: " + message.getTopic(), e);
                }
            }
        }
    }

    @Override
    public void addObserver(MessageObserver eventObserver) {
        observers.add(eventObserver);
    }

    @Override
    public void deleteObserver(MessageObserver eventObserver) {
        observers.remove(eventObserver);
    }

    @Override
    public List<MessageObserver> getObservers() {
        // Returns the live list, so changes made through it affect delivery.
        return observers;
    }

    /**
     * 已发送消息的条数及耗时（副本）
     */
    public LongSummaryStatistics getSendTimes() {
        LongSummaryStatistics copy = new LongSummaryStatistics();
        synchronized (sendTimes) {
            copy.combine(sendTimes);
        }
        return copy;
    }
}
