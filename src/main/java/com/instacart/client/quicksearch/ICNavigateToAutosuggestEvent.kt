/*
 * Carries the retailer config, optional search hint and base browse query params used to navigate
 * to autosuggest.
 */
package com.instacart.client.quicksearch

import com.instacart.client.api.ICQueryParams
import com.instacart.client.autosuggest.ICAutosuggestRetailerConfig

class ICNavigateToAutosuggestEvent(
    val retailerConfig: ICAutosuggestRetailerConfig?,
    val overrideSearchHint: String?,
    val browseContainerBaseQueryParams: ICQueryParams
)
