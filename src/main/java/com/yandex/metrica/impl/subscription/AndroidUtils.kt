package com.yandex.metrica.impl.subscription

import android.content.Context
import android.os.Build
import android.util.Log

object AndroidUtils {
    private const val TAG = "AndroidUtils"

    /**
     * Looks up a system service and runs [block] on it. A missing service, or anything [block]
     * throws, is logged and gives null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <S, T> getSystemServiceSafely(
            block: (S) -> T?,
            context: Context,
            serviceName: String,
            whatFor: String,
            serviceClassName: String
    ): T? {
        // This cast is unchecked. A service of another type fails only once block uses it, inside
        // the try below, and so gives null.
        val service = context.getSystemService(serviceName) as S?
        if (service == null) {
            Log.w(TAG, "$serviceClassName is null")
            return null
        }
        return try {
            block(service)
        } catch (t: Throwable) {
            Log.w(TAG, "Exception while $whatFor", t)
            null
        }
    }

    /**
     * Inclusive: asking for 29 on a device at 29 or 30 gives true.
     */
    fun isApiAchieved(api: Int): Boolean = Build.VERSION.SDK_INT >= api
}
