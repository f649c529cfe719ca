package com.draratix.android.sdk.bus

import org.json.JSONArray
import org.json.JSONObject

/**
 * Object dedicated to containing small reusable parser functions.
 */
internal object EventParser {
    /**
     * Given the [identifier] and [jsonObject] return a [T] if and only if the [jsonObject]
     * has a key matching "captureImage". Otherwise return null.
     */
    @JvmStatic
    fun <T> parseCaptureImage(identifier: String, jsonObject: JSONObject, constructor: (placementName: String) -> T): T? {
        // Only key presence matters; the value under "captureImage" is never read.
        if (jsonObject.has("captureImage")) {
            return constructor.invoke(identifier)
        }
        return null
    }

    /**
     * Given the [identifier] and [jsonObject] return a [T] if and only if the [jsonObject]
     * has a key matching "onDisplayError".  Otherwise return null.
     */
    @JvmStatic
    fun <T> parseDisplayError(identifier: String, jsonObject: JSONObject, constructor: (placementName: String, reason: String) -> T): T? {
        if (jsonObject.has("onDisplayError")) {
            // Once the key is present, a missing or non-object value or a missing "errorMessage"
            // throws JSONException instead of returning null.
            val reason = jsonObject.getJSONObject("onDisplayError").getString("errorMessage")
            return constructor.invoke(identifier, reason)

        }
        return null
    }

    /**
     * Given the [identifier] and [jsonObject] return a [T] if and only if the [jsonObject]
     * has a key matching "createCalendarEvent".  Otherwise return null.
     */
    @JvmStatic
    fun <T> parseCreateCalendarEvent(identifier: String, jsonObject: JSONObject, constructor: (placementName: String, data: String) -> T): T? {
        if (jsonObject.has("createCalendarEvent")) {
            // Throws JSONException when "data" is absent; null is returned only when the outer key
            // is missing.
            val data = jsonObject.getJSONObject("createCalendarEvent").getString("data")
            return constructor.invoke(identifier, data)

        }
        return null
    }

    /**
     * Given the [identifier] and [jsonObject] return a [T] if and only if the [jsonObject]
     * has a key matching "permissionRequest".  Otherwise return null.
     */
    @JvmStatic
    fun <T> parsePermissionRequest(identifier: String, jsonObject: JSONObject, constructor: (placementName: String, permissions: List<String?>, permissionsId: Int) -> T): T? {
        if (jsonObject.has("permissionRequest")) {
            // A missing "permissions" array throws JSONException rather than yielding an empty
            // list.
            val permissionsArray: JSONArray = jsonObject.getJSONObject("permissionRequest").getJSONArray("permissions")
            val permissions = mutableListOf<String>()
            val permissionsLength = permissionsArray.length()
            // An empty array passes an empty list to the constructor.
            if (permissionsLength > 0) {
                for (i in 0 until permissionsLength) {
                    // getString coerces non-string entries, so a number 5 becomes "5".
                    permissions.add(permissionsArray.getString(i))
                }
            }
            // The "permissionRequest" object is looked up again here; "permissionId" must be an
            // int or coercible, otherwise JSONException.
            return constructor.invoke(identifier, permissions, jsonObject.getJSONObject("permissionRequest").getInt("permissionId"))

        }
        return null
    }

    /**
     * Given the [identifier] and [jsonObject] return a [T] if and only if the [jsonObject]
     * has a key matching "appJSEvent".  Otherwise return null.
     */
    @JvmStatic
    fun <T> parseAppJsEvent(identifier: String, jsonObject: JSONObject, constructor: (placementName: String, method: String, args: String) -> T): T? {
        if (jsonObject.has("appJSEvent")) {
            val method = jsonObject.getJSONObject("appJSEvent").getString("method")
            // "body" is optional and becomes an empty string when missing, unlike "method", which
            // is required.
            val args = jsonObject.getJSONObject("appJSEvent").optString("body", "")
            return constructor.invoke(identifier, method, args)
        }
        return null
    }

    /**
     * Given the [identifier] and [jsonObject] return a [T] if and only if the [jsonObject]
     * has a key matching "showDraraTixBrowser".  Otherwise return null.
     */
    @JvmStatic
    fun <T> parseShowDraraTixBrowser(identifier: String, jsonObject: JSONObject, constructor: (placementName: String, url: String) -> T): T? {
        if (jsonObject.has("showDraraTixBrowser")) {
            // The value passed as url is read from "instanceId", not a "url" key.
            val url = jsonObject.getJSONObject("showDraraTixBrowser").getString("instanceId")
            return constructor.invoke(identifier, url)

        }
        return null
    }

    /**
     * Given the [identifier] and [jsonObject] return a [T] if and only if the [jsonObject]
     * has a key matching "showNativeBrowser".  Otherwise return null.
     */
    @JvmStatic
    fun <T> parseShowNativeBrowser(identifier: String, jsonObject: JSONObject, constructor: (placementName: String, url: String) -> T): T? {
        if (jsonObject.has("showNativeBrowser")) {
            // "url" is required once the key is present; its absence throws JSONException.
            val url = jsonObject.getJSONObject("showNativeBrowser").getString("url")
            return constructor.invoke(identifier, url)

        }
        return null
    }
    
    /**
     * Given the [identifier] and [jsonObject] return a [T] if and only if the [jsonObject]
     * has a key matching "openOutsideApplication".  Otherwise return null.
     */
    @JvmStatic
    fun <T> parseOpenOutsideApplication(identifier: String, jsonObject: JSONObject, constructor: (placementName: String, url: String) -> T): T? {
        if (jsonObject.has("openOutsideApplication")) {
            val url = jsonObject.getJSONObject("openOutsideApplication").getString("url")
            return constructor.invoke(identifier, url)
        }
        return null

    }

    /**
     * Given the [identifier] and [jsonObject] return a [T] if and only if the [jsonObject]
     * has a key matching "storePicture".  Otherwise return null.
     */
    @JvmStatic
    fun <T> parseStorePicture(identifier: String, jsonObject: JSONObject, constructor: (placementName: String, uri: String) -> T): T? {
        if (jsonObject.has("storePicture")) {
            // The uri parameter is filled from the "url" key.
            val uri = jsonObject.getJSONObject("storePicture").getString("url")
            return constructor.invoke(identifier, uri)
        }
        return null
    }
}
