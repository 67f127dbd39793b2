/*
 * Holds an icon and its accessibility content description, both nullable, and offers four shared
 * presets in the companion object.
 */
package com.instacart.design.organisms

import com.instacart.client.starmarket.R
import com.instacart.design.atoms.ResourceText
import com.instacart.design.atoms.Text
import com.instacart.design.icon.Icon
import com.instacart.design.icon.IconResource

data class ICNavigationIcon(
    val icon: IconResource?,
    val contentDescription: Text?
) {
    companion object {
        val BACK = ICNavigationIcon(icon = Icon.ARROW_LEFT, contentDescription = ResourceText(R.string.ic__core_button_back))

        val CLOSE = ICNavigationIcon(icon = Icon.CLOSE, contentDescription = ResourceText(R.string.ic__core_button_close))

        val HAMBURGER = ICNavigationIcon(icon = Icon.MENU, contentDescription = ResourceText(R.string.ic__core_button_hamburger))

        /**
         * Unlike the other presets, this one uses Text.EMPTY as its description instead of a
         * string resource.
         */
        val GUEST_ACCOUNT = ICNavigationIcon(icon = Icon.ACCOUNT, contentDescription = Text.EMPTY)
    }
}
