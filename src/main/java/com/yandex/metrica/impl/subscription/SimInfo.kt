package com.yandex.metrica.impl.subscription

/** One active SIM subscription: its mobile country and network codes, roaming and operator. */
data class SimInfo(
        val simCountryCode: Int?,
        val simNetworkCode: Int?,
        val isNetworkRoaming: Boolean,
        val operatorName: String?
)
