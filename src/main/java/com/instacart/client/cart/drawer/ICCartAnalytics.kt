/*
 * Wraps an analytics interface for the cart drawer and adds no behavior.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.api.analytics.ICAnalyticsInterface

class ICCartAnalytics(val analytics: ICAnalyticsInterface)
