package com.instacart.design.atoms

import android.content.res.ColorStateList
import android.view.View
import com.instacart.client.starmarket.R

/**
 * A text [Color] pair: [enabled] for enabled views and [disabled] for disabled ones.
 */
data class TextColor(val enabled: Color, val disabled: Color = DISABLED) {

    /**
     * Disabled views take [disabled]; every other state falls through to [enabled].
     */
    fun colorStateList(root: View): ColorStateList {
        return ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(disabled.value(root), enabled.value(root))
        )
    }

    companion object {
        val DISABLED: Color = ResourceColor(R.color.ds_content_disabled)

        val PRIMARY = TextColor(ResourceColor(R.color.ds_content_primary))
        val SECONDARY = TextColor(ResourceColor(R.color.ds_content_secondary))
        val ACTION = TextColor(Color.BRAND)
        val WHITE = TextColor(ResourceColor(R.color.ds_content_white))
        val DETRIMENTAL = TextColor(ResourceColor(R.color.ds_system_detrimental_regular))

        fun toTextColor(color: Color): TextColor = TextColor(color)
    }
}

fun Color.toTextColor(): TextColor = TextColor.toTextColor(this)
