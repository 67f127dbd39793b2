/*
 * Holds an analytics service and maps each app theme to a fixed lowercase key string.
 */
package com.instacart.client.account.menu

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.apptheme.ICAppTheme

class ICAccountMenuAnalytics(
    val analyticsService: ICAnalyticsInterface
) {
    /**
     * The when is exhaustive, so adding an ICAppTheme value stops compilation until it gets a key.
     */
    fun key(theme: ICAppTheme): String = when (theme) {
        ICAppTheme.LIGHT -> "light"
        ICAppTheme.DARK -> "dark"
        ICAppTheme.FOLLOW_SYSTEM -> "follow_system"
    }
}
