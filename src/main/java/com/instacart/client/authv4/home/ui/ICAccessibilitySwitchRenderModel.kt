/*
 * Holds a switch's on state and the action run on each toggle.
 */
package com.instacart.client.authv4.home.ui

data class ICAccessibilitySwitchRenderModel(
    val isOn: Boolean,
    val onToggle: () -> Unit
)
