/*
 * An immutable marker value made of text, an optional icon group with alignment and size, and
 * optional stroke, content and icon colors.
 */
package com.instacart.design.molecules

import com.instacart.design.atoms.Color
import com.instacart.design.icon.IconResource

data class Marker(
    val text: CharSequence,
    val icons: Icons = EMPTY_ICONS,
    val strokeColor: Color? = null,
    val contentColor: Color? = null,
    val iconColor: Color? = null,
) {
    data class Icons(
        val icons: List<IconResource>,
        val isStartAligned: Boolean = true,
        val size: Int? = null
    )

    companion object {
        /**
         * A shared default with no icons, aligned to the start.
         */
        val EMPTY_ICONS: Icons = Icons(emptyList(), isStartAligned = true)
    }
}
