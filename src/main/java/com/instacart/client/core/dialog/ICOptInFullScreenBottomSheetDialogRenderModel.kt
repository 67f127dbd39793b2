/*
 * Immutable state for an opt-in bottom sheet: title, body, image, an optional positive button, and
 * a checkbox's label and checked flag.
 */
package com.instacart.client.core.dialog

import com.instacart.client.api.images.ICImageModel

data class ICOptInFullScreenBottomSheetDialogRenderModel(
    val title: CharSequence,
    val body: CharSequence,
    val image: ICImageModel,
    val positiveButton: ICDialogButtonRenderModel?,
    val checkboxText: String?,
    val checkboxChecked: Boolean,
)
