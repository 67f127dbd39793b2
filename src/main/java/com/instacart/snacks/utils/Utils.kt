/*
 * Builds colour state lists for Snacks buttons and text from a SnacksStyle, and converts camelCase
 * names to UPPER_SNAKE_CASE. The disabled colour comes from a gray resource when the style's
 * accessibility flag is set, and from a Snacks disabled resource otherwise. The inverted button
 * variant reuses the button builder after swapping the brand colour for the on-accent text colour.
 */
package com.instacart.snacks.utils

import android.content.Context
import android.content.res.ColorStateList

import androidx.core.content.ContextCompat

import com.instacart.client.starmarket.R
import com.instacart.snacks.SnacksStyle

import java.util.Locale

object Utils {
    /**
     * Matches a lowercase letter followed by a run of uppercase letters, so "fooBar" becomes
     * "FOO_BAR" and "myURL" becomes "MY_URL".
     */
    private val camelCaseToSnakeCaseRegex = "([a-z])([A-Z]+)".toRegex()

    fun camelCaseToUpperSnakeCase(input: String): String {
        return input.replace(camelCaseToSnakeCaseRegex, "$1_$2").uppercase(Locale.ROOT)
    }

    fun createButtonColorStateList(context: Context, style: SnacksStyle): ColorStateList {
        val brandColor = style.brandColor
        val disabledColor = ContextCompat.getColor(
            context,
            if (style.isAccessibilityEnabled) R.color.gray_46 else R.color.snacks_button_disabled
        )
        // ColorStateList takes the first state set that matches. An enabled view therefore gets
        // the brand colour, and so does a pressed but not enabled view. The empty set catches
        // every other case with the disabled colour.
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ),
            intArrayOf(
                brandColor,
                brandColor,
                disabledColor
            )
        )
    }

    fun createInvertedButtonColorStateList(context: Context, style: SnacksStyle): ColorStateList {
        return createButtonColorStateList(
            context,
            style.copy(
                brandColor = ContextCompat.getColor(context, R.color.snacks_text_on_accent)
            )
        )
    }

    fun createTextColorStateList(context: Context, style: SnacksStyle, selected: Int): ColorStateList {
        val disabledColor = ContextCompat.getColor(
            context,
            if (style.isAccessibilityEnabled) R.color.gray_46 else R.color.snacks_text_disabled
        )
        // The selected argument is a state attribute. Views in that state get the brand colour,
        // and every other state falls through to the disabled colour.
        return ColorStateList(
            arrayOf(
                intArrayOf(selected),
                intArrayOf()
            ),
            intArrayOf(
                style.brandColor,
                disabledColor
            )
        )
    }
}
