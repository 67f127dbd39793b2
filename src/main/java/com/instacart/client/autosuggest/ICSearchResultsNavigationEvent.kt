/*
 * Holds a container, a v4Results flag and a nullable term impression id.
 */
package com.instacart.client.autosuggest

import com.instacart.client.api.containers.ICContainer

data class ICSearchResultsNavigationEvent(
    val container: ICContainer,
    val v4Results: Boolean,
    val termImpressionId: String?
)
