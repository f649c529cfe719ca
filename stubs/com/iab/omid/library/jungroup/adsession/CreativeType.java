// Stand-in for the OM SDK's CreativeType enum (IAB Open Measurement SDK, partner build, not on Maven Central):
// the values the SDK's code uses.
package com.iab.omid.library.jungroup.adsession;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT, VIDEO
}
