// Stand-in for the OM SDK's event bridge (obfuscated b.f_2 in the partner build the SDK calls), which
// publishes an event to a session's bridge target; here the target records it instead of running JS.
package com.iab.omid.library.jungroup.b;

import com.iab.omid.library.jungroup.publisher.AdSessionStatePublisher;

import org.json.JSONObject;

public final class f_2 {
    public static final f_2 a = new f_2();

    /** Publishes eventType with its optional data to the target a session's publisher gives (c()). */
    public void a(Object target, String eventType, JSONObject data) {
        ((AdSessionStatePublisher) target).publish(eventType, data);
    }
}
