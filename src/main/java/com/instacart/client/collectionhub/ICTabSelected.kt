package com.instacart.client.collectionhub

/**
 * A tab of the collection hub became the selected one: by the user, or on the first load.
 */
data class ICTabSelected(
    val index: Int,
    val selectedByUser: Boolean,
    val isInitialSelection: Boolean
) {
    val selectedTabIndex: Int get() = index
    val fromUser: Boolean get() = selectedByUser
    val initialLoad: Boolean get() = isInitialSelection
}
