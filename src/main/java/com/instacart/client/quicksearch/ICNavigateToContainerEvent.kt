/*
 * Carries the same payload as the autosuggest navigation event, plus the target container; the
 * retailer config and search hint may be null.
 */
package com.instacart.client.quicksearch

import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.containers.ICContainer
import com.instacart.client.autosuggest.ICAutosuggestRetailerConfig

class ICNavigateToContainerEvent(
    val container: ICContainer,
    val retailerConfig: ICAutosuggestRetailerConfig?,
    val overrideSearchHint: String?,
    val browseContainerBaseQueryParams: ICQueryParams
)
