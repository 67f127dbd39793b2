/*
 * Holds paging metadata that Jackson reads from JSON, with every field defaulting to zero, and
 * works out from it whether a list can load more. hasMoreItems combines isEmpty, the total and the
 * next page number, and EMPTY is a shared all-zero instance.
 */
package com.instacart.client.api

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("unused")
data class ICPagination(
    @param:JsonProperty("page")
    val page: Int = 0,

    @param:JsonProperty("per_page")
    val perPage: Int = 0,

    @param:JsonProperty("prev_page")
    val prevPage: Int = 0,

    @param:JsonProperty("next_page")
    val nextPage: Int = 0,

    @param:JsonProperty("total")
    val total: Int = 0
) {
    @get:JsonIgnore
    private val expectedCount: Int
        get() = page * perPage

    @JsonIgnore
    fun hasMoreItems(currentCount: Int): Boolean {
        @Suppress("RedundantIf")
        return when {
            isEmpty() -> false
            // Below the total, more items exist when the count exactly fills the pages so far, or
            // when a next page is set. For example, page 2 with perPage 20 expects 40.
            currentCount < total -> currentCount == expectedCount || hasMorePages()
            else -> false
        }
    }

    @JsonIgnore
    fun hasMorePages(): Boolean = nextPage > 0

    @JsonIgnore
    fun isEmpty(): Boolean = page == 0

    @JsonIgnore
    fun isOnLastPage(): Boolean = nextPage == 0

    companion object {
        @JvmField
        val EMPTY = ICPagination()
    }
}
