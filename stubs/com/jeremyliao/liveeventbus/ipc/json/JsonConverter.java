// Stand-in for LiveEventBus's JsonConverter interface (IPC JSON conversion), which is not served here.
package com.jeremyliao.liveeventbus.ipc.json;

public interface JsonConverter {

    String toJson(Object value);

    <T> T fromJson(String json, Class<T> classOfT);
}
