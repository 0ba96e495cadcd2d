// Stand-in for PlayerBase's com.kk.taurus.playerbase.receiver.ReceiverGroup, written for this
// project: the covers of a BaseVideoView by key, and their shared GroupValue.
package com.kk.taurus.playerbase.receiver;

import java.util.LinkedHashMap;
import java.util.Map;

public class ReceiverGroup {
    private final Map<String, BaseCover> receivers = new LinkedHashMap<>();
    private final GroupValue groupValue = new GroupValue();

    public void addReceiver(String key, BaseCover receiver) {
        receivers.put(key, receiver);
    }

    public Iterable<BaseCover> receivers() {
        return receivers.values();
    }

    public GroupValue getGroupValue() {
        return groupValue;
    }
}
