// Stand-in for Firebase Remote Config (not on Maven Central). Defaults are read from the XML resource
// for real; the fetch answers from `server`, a map that stands for the console's values (empty unless
// set), or fails with `fetchFailure` when that is set. The Task is Google's real one, completed on the
// main looper.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.FirebaseApp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    private static final List<String> TRUE_VALUES = Arrays.asList("1", "true", "t", "yes", "y", "on");

    /** The values the server holds. */
    public static final Map<String, String> server = new HashMap<>();
    /** When set, the next fetches fail with it. */
    public static Exception fetchFailure;

    private static FirebaseRemoteConfig instance;
    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /**
     * Only stores the settings, and nothing here reads them; Firebase returns a Task from this
     * call and applies them to its fetches.
     */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** Reads a {@code <defaultsMap><entry><key/><value/></entry>...} resource. */
    public void setDefaultsAsync(int xmlResourceId) {
        // Defaults are parsed at once on the calling thread, and an unreadable resource throws
        // IllegalArgumentException, whereas Firebase returns a Task and loads them in the
        // background.
        try (XmlResourceParser parser = context.getResources().getXml(xmlResourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText().trim();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) {
                        defaults.put(key, value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read the defaults resource " + xmlResourceId, e);
        }
    }

    private String value(String key) {
        return active.containsKey(key) ? active.get(key) : defaults.get(key);
    }

    public double getDouble(String key) {
        String value = value(key);
        try {
            return value == null ? 0.0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        return value != null && TRUE_VALUES.contains(value.toLowerCase());
    }

    /**
     * Every call fetches anew, because the minimum fetch interval is never consulted here, unlike
     * Firebase, which answers from its cache within that interval.
     */
    public Task<Boolean> fetchAndActivate() {
        final TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        final Exception failure = fetchFailure;
        final Map<String, String> fetched = new HashMap<>(server);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    source.setException(failure);
                    return;
                }
                boolean changed = !fetched.equals(active);
                active.clear();
                active.putAll(fetched);
                source.setResult(changed);
            }
        });
        return source.getTask();
    }
}
