/*
 * Carries the data for a graphic modal bottom sheet: header text, a formatted sub-header, line
 * items, two optional buttons and a dismiss callback.
 */
package com.instacart.client.core.dialog

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.models.ICIdentifiable

data class ICGraphicModalBottomSheetDialogRenderModel(
    val header: String,
    val subHeader: ICFormattedText,
    val items: List<LineItemRenderModel>,
    val primaryButton: ICDialogButtonRenderModel?,
    val secondaryButton: ICDialogButtonRenderModel?,
    val onDismissAction: () -> Unit
) {
    /**
     * Items expose an id through ICIdentifiable, and their title, description and icon may each be
     * null.
     */
    data class LineItemRenderModel(
        override val id: String,
        val description: String?,
        val title: String?,
        val icon: ICImageModel?
    ) : ICIdentifiable
}
