/*
 * Turns the device's active SIM subscriptions into SimInfo records holding the country and network
 * codes, a data-roaming flag and the carrier name. The subscription list comes from
 * AndroidUtils.getSystemServiceSafely, which is given a lambda reading activeSubscriptionInfoList;
 * a null result becomes an empty list.
 */
package com.yandex.metrica.impl.subscription

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.telephony.SubscriptionManager
import com.yandex.metrica.DoNotInline

@TargetApi(Build.VERSION_CODES.M)
@DoNotInline
object SimSubscriptionCollector {
    // From API 29 on, MCC and MNC are read through the string-based accessors.
    @JvmStatic
    fun getActiveSubscriptionInfoList(context: Context): List<SimInfo> =
            AndroidUtils.getSystemServiceSafely(
                    { manager: SubscriptionManager -> manager.activeSubscriptionInfoList },
                    context,
                    Context.TELEPHONY_SUBSCRIPTION_SERVICE,
                    "getting active subcription info list",
                    "SubscriptionManager"
            )?.map {
                    // Roaming is true only when dataRoaming equals DATA_ROAMING_ENABLE; a null
                    // carrierName stays null rather than becoming a string.
                    SimInfo(
                            if (AndroidUtils.isApiAchieved(Build.VERSION_CODES.Q)) {
                                // Below Q, the int-valued mcc and mnc properties are passed
                                // instead.
                                SubscriptionInfoApi29.getMcc(it)
                            } else it.mcc,
                            if (AndroidUtils.isApiAchieved(Build.VERSION_CODES.Q)) {
                                SubscriptionInfoApi29.getMnc(it)
                            } else it.mnc,
                            it.dataRoaming == SubscriptionManager.DATA_ROAMING_ENABLE,
                            it.carrierName?.toString())
            } ?: emptyList()
}
