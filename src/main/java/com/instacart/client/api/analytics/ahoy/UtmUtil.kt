package com.instacart.client.api.analytics.ahoy

/**
 * The campaign (UTM) parameters that links and visits carry.
 */
object UtmUtil {
    @JvmField
    val UTM_PARAMS: List<String> = listOf("utm_source", "utm_medium", "utm_campaign", "utm_term", "utm_content")
}
