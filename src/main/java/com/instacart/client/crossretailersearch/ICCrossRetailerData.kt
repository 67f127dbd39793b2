/*
 * Bundles what one cross-retailer search supplies to the screen: the term, optional zero-result
 * and reformulation variants, tab labels, per-retailer results, matched retailers, tracking data,
 * search ID and recipe IDs.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.crossretailerproductimages.ICCrossRetailerResults
import com.instacart.client.crossretailersearch.fragment.CrossRetailerResult
import com.instacart.client.crossretailersearch.stores.ICCrossRetailerMatchedRetailer

/**
 * As a data class, two instances with equal fields compare equal.
 */
data class ICCrossRetailerData(
    val term: String,
    val zeroResult: CrossRetailerResult.ZeroResult?,
    val reformulation: CrossRetailerResult.Reformulation?,
    val itemsTabHeader: String,
    val recipesTabHeader: String,
    val recipesEnabled: Boolean,
    val results: List<ICCrossRetailerResults>,
    val retailers: List<ICCrossRetailerMatchedRetailer>,
    val trackingProperties: Map<String, Any?>,
    val searchId: String?,
    val recipeIds: List<String>,
    val showItemDetails: Boolean
)
