package com.instacart.client.core.dialog

/**
 * Both fields are optional, so an instance can be built with no arguments.
 */
data class ICTipSheetDialogRenderModel(
        val title: String? = null,
        val onSubmit: (() -> Unit)? = null
)
