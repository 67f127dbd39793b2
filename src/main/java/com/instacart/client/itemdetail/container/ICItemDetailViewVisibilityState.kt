/*
 * Tells which item detail views to show; a non-null error is the retry action.
 */
package com.instacart.client.itemdetail.container

data class ICItemDetailViewVisibilityState(
    val showLaunchOverlay: Boolean,
    val showContent: Boolean,
    val showLoading: Boolean,
    val error: (() -> Unit)? = null,
    val errorMessage: CharSequence? = null
)
