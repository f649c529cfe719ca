// Stand-in for the OM SDK's AdSession (IAB Open Measurement SDK, partner build, not on Maven Central):
// holds the session's state (started, finished, the registered ad view, friendly obstructions) and the
// events published to it; no WebView JS and no network.
package com.iab.omid.library.jungroup.adsession;

import android.view.View;

import com.iab.omid.library.jungroup.d.c_2;
import com.iab.omid.library.jungroup.publisher.AdSessionStatePublisher;

import java.util.ArrayList;
import java.util.List;

public class AdSession {
    /** The session created last, so a run can show what its caller's session holds. */
    public static volatile AdSession lastCreated;

    /** The session's state publisher; its c() is the target events are published to. */
    public final AdSessionStatePublisher e = new AdSessionStatePublisher();

    private final AdSessionConfiguration configuration;
    private final AdSessionContext context;
    private final List<Obstruction> obstructions = new ArrayList<>();
    private View adView;
    private boolean started;
    private boolean finished;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    /**
     * Unlike the OM SDK, which throws IllegalStateException when a session is created before the
     * SDK is activated, this stub checks only for null arguments.
     */
    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        c_2.a(configuration, "AdSessionConfiguration is null");
        c_2.a(context, "AdSessionContext is null");
        AdSession session = new AdSession(configuration, context);
        lastCreated = session;
        return session;
    }

    public void start() {
        if (!finished) {
            started = true;
        }
    }

    public void finish() {
        finished = true;
    }

    public void registerAdView(View adView) {
        c_2.a(adView, "AdView is null");
        if (!finished) {
            this.adView = adView;
        }
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
        c_2.a(view, "FriendlyObstruction is null");
        if (detailedReason != null && detailedReason.length() > 50) {
            throw new IllegalArgumentException("FriendlyObstruction has detailed reason over 50 characters");
        }
        if (!finished && findObstruction(view) == null) {
            obstructions.add(new Obstruction(view, purpose, detailedReason));
        }
    }

    public void removeFriendlyObstruction(View view) {
        c_2.a(view, "FriendlyObstruction is null");
        if (!finished) {
            obstructions.remove(findObstruction(view));
        }
    }

    public void removeAllFriendlyObstructions() {
        if (!finished) {
            obstructions.clear();
        }
    }

    private Obstruction findObstruction(View view) {
        for (Obstruction obstruction : obstructions) {
            if (obstruction.view == view) {
                return obstruction;
            }
        }
        return null;
    }

    public AdSessionConfiguration getConfiguration() {
        return configuration;
    }

    public AdSessionContext getContext() {
        return context;
    }

    public View getAdView() {
        return adView;
    }

    public List<Obstruction> getObstructions() {
        return obstructions;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public String toString() {
        return "AdSession(" + context + "; " + configuration + "; started " + started + ", finished " + finished
                + ", ad view " + (adView == null ? null : adView.getClass().getSimpleName())
                + ", obstructions " + obstructions + ", events " + e.getEvents() + ")";
    }

    /** A registered friendly obstruction. */
    public static final class Obstruction {
        public final View view;
        public final FriendlyObstructionPurpose purpose;
        public final String reason;

        Obstruction(View view, FriendlyObstructionPurpose purpose, String reason) {
            this.view = view;
            this.purpose = purpose;
            this.reason = reason;
        }

        @Override
        public String toString() {
            return view.getClass().getSimpleName() + " " + purpose + " " + reason;
        }
    }
}
