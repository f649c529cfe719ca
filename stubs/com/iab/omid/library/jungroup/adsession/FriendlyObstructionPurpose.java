// Stand-in for the OM SDK's FriendlyObstructionPurpose enum (IAB Open Measurement SDK, partner build, not on Maven Central):
// the SDK's code passes its callers' value through, so all four purposes an obstruction can have.
package com.iab.omid.library.jungroup.adsession;

public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER
}
