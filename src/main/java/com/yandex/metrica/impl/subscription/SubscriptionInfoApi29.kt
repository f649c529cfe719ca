package com.yandex.metrica.impl.subscription

import android.annotation.TargetApi
import android.os.Build
import android.telephony.SubscriptionInfo
import com.yandex.metrica.DoNotInline

/**
 * From API 29 on, MCC and MNC are read through the string accessors; a code that is not a
 * number is null.
 */
@TargetApi(Build.VERSION_CODES.Q)
@DoNotInline
object SubscriptionInfoApi29 {
    /**
     * A missing or non-numeric code gives null. Leading zeros are lost, so "01" reads as 1.
     */
    fun getMcc(info: SubscriptionInfo): Int? = info.mccString?.toIntOrNull()

    fun getMnc(info: SubscriptionInfo): Int? = info.mncString?.toIntOrNull()
}
