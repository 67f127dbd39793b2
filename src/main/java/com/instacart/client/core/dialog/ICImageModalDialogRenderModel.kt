/*
 * Describes what the image modal shows: a title, message paragraphs, an image and an optional
 * confirm button with its click action.
 */
package com.instacart.client.core.dialog

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.design.atoms.Text

data class ICImageModalDialogRenderModel(
    val title: Text,
    val formattedMessage: List<ICFormattedText>,
    val imageModel: ICImageModel,
    val positiveButton : ButtonRenderModel?
) {
    /**
     * The no-arg constructor gives an empty title, no messages, an empty image and no button.
     */
    constructor(): this(
        title = Text.EMPTY,
        formattedMessage = emptyList(),
        imageModel = ICImageModel.EMPTY,
        positiveButton = null
    )

    data class ButtonRenderModel(
        val label: Text,
        val onClick: ()->Unit
    )
}
