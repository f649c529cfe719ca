/*
 * Checks that SimSubscriptionCollector turns each active SubscriptionInfo from the system
 * SubscriptionManager into a SimInfo. Robolectric's shadow sets the subscriptions and the
 * phone-state permission.
 */
package com.yandex.metrica.impl.subscription

import android.content.Context
import android.telephony.SubscriptionManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

@RunWith(RobolectricTestRunner::class)
class SimSubscriptionCollectorTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = shadowOf(context.getSystemService(SubscriptionManager::class.java))

    /**
     * Builds one SubscriptionInfo; mcc and mnc go in as strings and data roaming as an int flag.
     */
    private fun sim(id: Int, mcc: String, mnc: String, roaming: Int, carrier: String) =
            SubscriptionInfoBuilder.newBuilder().setId(id).setMcc(mcc).setMnc(mnc)
                    .setDataRoaming(roaming).setCarrierName(carrier).buildSubscriptionInfo()

    @Test
    fun listsEachActiveSubscription() {
        manager.setActiveSubscriptionInfoList(listOf(sim(1, "250", "01", 1, "Op"), sim(2, "310", "260", 0, "Two")))

        // The strings become numbers, so mnc 01 reads as 1; a roaming flag of 1 becomes true and 0
        // becomes false. The id has no place in SimInfo.
        assertEquals(listOf(SimInfo(250, 1, true, "Op"), SimInfo(310, 260, false, "Two")),
                SimSubscriptionCollector.getActiveSubscriptionInfoList(context))
    }

    @Test
    fun givesAnEmptyListWithoutSubscriptionsOrPermission() {
        // With no subscriptions set, the result is an empty list, not null.
        assertEquals(emptyList<SimInfo>(), SimSubscriptionCollector.getActiveSubscriptionInfoList(context))

        manager.setActiveSubscriptionInfoList(listOf(sim(1, "250", "01", 0, "Op")))
        // Without the permission the collector returns an empty list, even though a subscription
        // is set.
        manager.setReadPhoneStatePermission(false)
        assertEquals(emptyList<SimInfo>(), SimSubscriptionCollector.getActiveSubscriptionInfoList(context))
    }
}
