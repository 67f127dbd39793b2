/*
 * Declares a lifecycle-bound holder for the last search query text that can be reset.
 */
package com.instacart.client.search

import com.instacart.client.core.lifecycle.WithLifecycle

interface ICSearchQueryStore : WithLifecycle {
    var lastSearchQuery: String

    fun clear()
}
