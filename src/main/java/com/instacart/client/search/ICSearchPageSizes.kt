/*
 * Holds a single page size that defaults to 40.
 */
package com.instacart.client.search

data class ICSearchPageSizes(
    val pageSize: Int = 40
)
