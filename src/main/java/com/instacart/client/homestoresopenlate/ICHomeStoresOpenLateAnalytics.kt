package com.instacart.client.homestoresopenlate

import com.instacart.client.page.analytics.ICPageAnalytics

/**
 * Holds the page analytics used for the stores open late section.
 */
class ICHomeStoresOpenLateAnalytics(
    val pageAnalytics: ICPageAnalytics
)
