package com.draratix.android.sdk.analytics

/**
 * The SDK's analytics, handed to the [com.draratix.android.sdk.core.js.QuickJSEngine].
 */
interface Analytics
