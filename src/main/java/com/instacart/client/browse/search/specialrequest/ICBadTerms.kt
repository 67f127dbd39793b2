/*
 * Raw form of a titled term group, before regex compilation.
 */
package com.instacart.client.browse.search.specialrequest

data class ICBadTerms(
    val title: String = "",
    val terms: List<String> = emptyList()
)
