/*
 * Carries the initial query, an optional hint override and base query params for opening search.
 */
package com.instacart.client.browse.containers

import com.instacart.client.api.ICQueryParams

data class ICNavigateToSearchEvent(
   val initialQuery: String = "",
   val overrideSearchHint: String? = null,
   val baseQueryParams: ICQueryParams = ICQueryParams.EMPTY
)
