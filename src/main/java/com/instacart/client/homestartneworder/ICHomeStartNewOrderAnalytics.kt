/*
 * Holds the page analytics dependency for the start-new-order home section.
 */
package com.instacart.client.homestartneworder

import com.instacart.client.page.analytics.ICPageAnalytics

class ICHomeStartNewOrderAnalytics(
    val pageAnalytics: ICPageAnalytics
)
