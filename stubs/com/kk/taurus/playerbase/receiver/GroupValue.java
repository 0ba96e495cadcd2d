// Stand-in for PlayerBase's com.kk.taurus.playerbase.receiver.GroupValue, written for this
// project: the values shared by the receivers of a ReceiverGroup.
package com.kk.taurus.playerbase.receiver;

import java.util.HashMap;
import java.util.Map;

public class GroupValue {
    private final Map<String, Object> values = new HashMap<>();

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }
}
