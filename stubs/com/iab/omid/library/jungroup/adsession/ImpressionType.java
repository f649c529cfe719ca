// Stand-in for the OM SDK's ImpressionType enum (IAB Open Measurement SDK, partner build, not on Maven Central):
// the values the SDK's code uses.
package com.iab.omid.library.jungroup.adsession;

public enum ImpressionType {
    DEFINED_BY_JAVASCRIPT, BEGIN_TO_RENDER
}
