/*
 * Holds the filter, sort and base query parameter sets for a browse container, each defaulting to
 * ICQueryParams.EMPTY.
 */
package com.instacart.client.browse.containers

import com.instacart.client.api.ICQueryParams

data class ICBrowseContainerExtraQueryParams(
    val filterParams: ICQueryParams = ICQueryParams.EMPTY,
    val sortParams: ICQueryParams = ICQueryParams.EMPTY,
    val baseParams: ICQueryParams = ICQueryParams.EMPTY
)
