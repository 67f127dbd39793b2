/*
 * Describes one home module for rendering: a titled list of trackable item rows, with up to two
 * optional subtitles and an optional title button.
 */
package com.instacart.client.homemodules

import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.atoms.Color
import com.instacart.design.icon.Icon
import com.instacart.formula.Listener

data class ICHomeModulesRenderModel(
    override val id: String,
    val title: String,
    val items: List<ICTrackableRow<ICHomeModulesItemRenderModel>>,
    val subtitle: Subtitle? = null,
    val additionalSubtitle: Subtitle? = null,
    val titleButton: TitleButton? = null
) : ICIdentifiable {
    /**
     * The tap listener is nullable, so a button can be described with no action attached.
     */
    data class TitleButton(
        val contentDescription: String,
        val onTap: Listener<Unit>?,
    )

    /**
     * A subtitle is either plain text or text shown with an icon and a color.
     */
    sealed class Subtitle {
        data class Text(val text: String) : Subtitle()
        data class TextWithIcon(
            val text: String,
            val icon: Icon,
            val color: Color
        ) : Subtitle()
    }
}
