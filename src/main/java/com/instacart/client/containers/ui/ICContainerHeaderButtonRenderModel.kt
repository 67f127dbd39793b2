package com.instacart.client.containers.ui

/**
 * A button of a container's header (filter, sort): hidden unless [show]; [appliedFilterCount]
 * above zero shows it checked.
 */
data class ICContainerHeaderButtonRenderModel(
    val label: String = "",
    val show: Boolean = true,
    val enabled: Boolean = true,
    val appliedFilterCount: Int = 0,
    val icon: Int = 0,
    val customOption: Any? = null,
    val onClick: () -> Unit = {}
)
