/*
 * Holds the analytics tracker for variant events; it defines no methods.
 */
package com.instacart.client.itemvariants

import com.instacart.client.analytics.ICV3AnalyticsTracker

class ICItemVariantAnalytics(val analyticsTracker: ICV3AnalyticsTracker)
