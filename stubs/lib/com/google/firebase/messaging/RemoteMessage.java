// Stand-in for Firebase's RemoteMessage (served only in AndroidX builds): a push message's data
// map, built by whoever delivers the message.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
