/*
 * Holds the page analytics used by value-prop banner tracking effects.
 */
package com.instacart.client.collectionhub.rendermodel

import com.instacart.client.page.analytics.ICPageAnalytics

class ICValuePropBannerRenderModelFactory(
    @JvmField val analytics: ICPageAnalytics,
)
