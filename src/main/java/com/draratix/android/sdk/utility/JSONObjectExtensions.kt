package com.draratix.android.sdk.utility

import org.json.JSONObject

/** The value under key, or null when it is missing or JSON null (optString would give ""). */
internal fun JSONObject.getOptStringNullable(key: String): String? =
    if (isNull(key)) null else optString(key)
