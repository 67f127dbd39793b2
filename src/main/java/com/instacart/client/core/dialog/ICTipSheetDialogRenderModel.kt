package com.instacart.client.core.dialog

/**
 * Every field is optional, so an instance can be built with no arguments. onTipAdded gets the
 * amount as typed.
 */
data class ICTipSheetDialogRenderModel(
        val title: String? = null,
        val onSubmit: (() -> Unit)? = null,
        val id: Any = "tip sheet",
        val onTipAdded: (String) -> Unit = {}
)
