// Stand-in for the OM SDK's Position enum (IAB Open Measurement SDK, partner build, not on Maven Central):
// the values the SDK's code uses.
package com.iab.omid.library.jungroup.adsession.media;

public enum Position {
    STANDALONE
}
