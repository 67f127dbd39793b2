package com.instacart.client.api.action

/**
 * @param data modal render data
 */
data class ICModalConfiguration(
    val data: ICRenderModal,
    val isFullScreen: Boolean = false,
    val multiSelect: Boolean = false
)
