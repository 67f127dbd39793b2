/*
 * Holds one service-message row: ordered text pieces, each bold or plain, plus an icon and its
 * colors.
 */
package com.instacart.client.authv4.ui.delegates.servicemessage

import com.instacart.client.models.ICIdentifiable
import com.instacart.design.atoms.Color
import com.instacart.design.icon.Icon

/**
 * By default the id joins piece texts with ", " and ignores boldness; for example, "Hi" and
 * "there" give "Hi, there".
 */
data class ICAuthServiceMessageRenderModel(
    val textPieces: List<TextPiece>,
    val icon: Icon,
    val iconColor: Color,
    val backgroundColor: Color,
    override val id: String = textPieces.joinToString { it.text }
) : ICIdentifiable {

    data class TextPiece(
        val text: String,
        val isBold: Boolean
    )
}
