/*
 * Contract for a subject that keeps a set of message observers and pushes each message to them.
 */
package com.seldara.sep.eda.mq;

import java.util.List;

public interface MessageObservable {
    void notifyObservers(Message message);

    void addObserver(MessageObserver eventObserver);

    void deleteObserver(MessageObserver eventObserver);

    List<MessageObserver> getObservers();

}
