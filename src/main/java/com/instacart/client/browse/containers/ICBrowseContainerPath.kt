package com.instacart.client.browse.containers

/**
 * The path of the container a browse screen shows.
 */
data class ICBrowseContainerPath(val containerPath: String) {
    val isSearchContainer: Boolean get() = isSearchContainerPath(containerPath)
}
