package com.instacart.client.servicechooserbuttons

/**
 * The pair of service type buttons shown side by side.
 */
data class ButtonRenderModel(
    val leftButton: ServiceChooserButtonRenderModel,
    val rightButton: ServiceChooserButtonRenderModel
)
