/*
 * Holds what open measurement reads of a VAST ad: whether it can be skipped, its skip offset, and
 * verification entries with optional vendor key, parameters and script URLs.
 */
package com.draratix.android.sdk.model.vast

/**
 * The parts of a VAST ad that open measurement reads.
 */
class VastAd(
    private val skippable: Boolean,
    val skipOffset: SkipOffset,
    private val verifications: List<AdVerification>
) {
    fun isSkippable(): Boolean = skippable

    fun adVerifications(): List<AdVerification> = verifications
}

/**
 * An Int caps the offset at 2,147,483,647 ms, about 24.8 days.
 */
data class SkipOffset(val offsetMillis: Int)

data class AdVerification(
    val vendorKey: String?,
    val verificationParameters: String?,
    val javaScriptResources: List<JavaScriptResource>?
)

data class JavaScriptResource(val url: String)
