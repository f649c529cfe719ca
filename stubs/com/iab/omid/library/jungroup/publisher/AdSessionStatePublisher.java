// Stand-in for the OM SDK's per-session state publisher (partner build, not on Maven Central). In the
// library it hands events to the session's WebView; here it is the bridge target and records them.
package com.iab.omid.library.jungroup.publisher;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdSessionStatePublisher {
    private final List<String> events = new ArrayList<>();

    /** The bridge target events are published to. */
    public Object c() {
        return this;
    }

    public void publish(String eventType, JSONObject data) {
        events.add(data == null ? eventType : eventType + " " + data);
    }

    /** Every event published to the session, in order: the event type, then its data if any. */
    public List<String> getEvents() {
        return events;
    }

    /** Event data from name/value pairs, in the order given. */
    public static JSONObject data(Object... namesAndValues) {
        JSONObject data = new JSONObject();
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                data.put((String) namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return data;
    }
}
