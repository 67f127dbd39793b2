package com.instacart.client.containers.events

/**
 * The module that became the most visible one of the grid.
 */
data class ICModuleFocused(val moduleId: String)
