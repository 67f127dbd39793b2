/*
 * Wraps an optional load-more callback, which is null by default.
 */
package com.instacart.client.ui.itemcards

data class ICItemCardGridLockupModel(
    val loadMore: (() -> Unit)? = null
)
