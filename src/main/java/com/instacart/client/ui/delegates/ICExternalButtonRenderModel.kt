/*
 * Holds the immutable data for one external button row. By default the button is enabled only when
 * a tap action is given, and its id falls back to the text.
 */
package com.instacart.client.ui.delegates

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.Icon

data class ICExternalButtonRenderModel(
    val text: String,
    val backgroundColor: Color,
    val textColor: TextColor,
    val onTap: (() -> Unit)? = null,
    val isEnabled: Boolean = onTap != null,
    val isLoading: Boolean = false,
    val icon: Icon,
    val iconColor: Color,
    override val id: String = text,
) : ICIdentifiable, ICUsesCustomPayload
