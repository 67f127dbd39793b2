package com.instacart.client.page.analytics

/**
 * How a section lays out its elements, as reported in its section details.
 */
enum class ICFormat(private val analyticsValue: String) {
    HORIZONTAL_SCROLL("horizontal_scroll"),
    VERTICAL_SCROLL("vertical_scroll");

    fun toAnalyticsValue(): String = analyticsValue
}
