package com.instacart.client.categorysurface.analytics

import com.instacart.client.retailercollections.analytics.ICRetailerCollectionsAnalytics

/**
 * Adds no members of its own beyond the retailer collections analytics contract.
 */
interface ICCategorySurfaceAnalytics : ICRetailerCollectionsAnalytics
