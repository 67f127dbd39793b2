/*
 * Lists named color roles, each tied to one color resource and resolved through the given view's
 * context when value is called, so any entry can be used wherever a Color is expected. The
 * companion adds a helper that splits camelCase names with underscores.
 */
package com.instacart.design.atoms

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.instacart.client.starmarket.R

/**
 * Convenience enum to represent a [Color] value backed by a color resource.
 */
enum class SemanticColor(@ColorRes val colorResource: Int) : Color {
    /**
     * Only the resource id is stored, not the color, so the actual value comes from whichever
     * resource variant the view's context selects at lookup time.
     */
    BACKGROUND(R.color.ds_background),
    BRAND_EXPRESS_EXTRA_DARK(R.color.ds_brand_express_extra_dark),
    BRAND_EXPRESS_DARK(R.color.ds_brand_express_dark),
    BRAND_EXPRESS_LIGHT(R.color.ds_brand_express_light),
    BRAND_EXPRESS_REGULAR(R.color.ds_brand_express_regular),
    BRAND_HIGHLIGHT_DARK(R.color.ds_brand_highlight_dark),
    BRAND_HIGHLIGHT_LIGHT(R.color.ds_brand_highlight_light),
    BRAND_HIGHLIGHT_REGULAR(R.color.ds_brand_highlight_regular),
    BRAND_LOYALTY_EXTRA_DARK(R.color.ds_brand_loyalty_extra_dark),
    BRAND_LOYALTY_DARK(R.color.ds_brand_loyalty_dark),
    BRAND_LOYALTY_LIGHT(R.color.ds_brand_loyalty_light),
    BRAND_LOYALTY_REGULAR(R.color.ds_brand_loyalty_regular),
    BRAND_PRIMARY_DARK(R.color.ds_brand_primary_dark),
    BRAND_PRIMARY_EXTRA_DARK(R.color.ds_brand_primary_extra_dark),
    BRAND_PRIMARY_REGULAR(R.color.ds_brand_primary_regular),
    BRAND_PROMOTIONAL_DARK(R.color.ds_brand_promotional_dark),
    BRAND_PROMOTIONAL_LIGHT(R.color.ds_brand_promotional_light),
    BRAND_PROMOTIONAL_REGULAR(R.color.ds_brand_promotional_regular),
    BRAND_SECONDARY_DARK(R.color.ds_brand_secondary_dark),
    BRAND_SECONDARY_LIGHT(R.color.ds_brand_secondary_light),
    BRAND_SECONDARY_REGULAR(R.color.ds_brand_secondary_regular),
    BUTTON_DETRIMENT_BACKGROUND(R.color.ds_button_detriment_background),
    BUTTON_DETRIMENT_LOCKUP(R.color.ds_button_detriment_lockup),
    BUTTON_DISABLED_BACKGROUND(R.color.ds_button_disabled_background),
    BUTTON_SECONDARY_BACKGROUND(R.color.ds_button_secondary_background),
    BUTTON_SECONDARY_LOCKUP(R.color.ds_button_secondary_lockup),
    CARD_BACKGROUND(R.color.ds_card_background),
    CONTENT_AQUA(R.color.ds_content_aqua),
    CONTENT_BERRY(R.color.ds_content_berry),
    CONTENT_DISABLED(R.color.ds_content_disabled),
    CONTENT_PRIMARY(R.color.ds_content_primary),
    CONTENT_SECONDARY(R.color.ds_content_secondary),
    CONTENT_TOMATO(R.color.ds_content_tomato),
    CONTENT_WHITE(R.color.ds_content_white),
    SYSTEM_SUCCESS_DARK(R.color.ds_system_success_dark),
    SYSTEM_SUCCESS_LIGHT(R.color.ds_system_success_light),
    SYSTEM_SUCCESS_REGULAR(R.color.ds_system_success_regular),
    SYSTEM_DETRIMENTAL_EXTRA_DARK(R.color.ds_system_detrimental_extra_dark),
    SYSTEM_DETRIMENTAL_DARK(R.color.ds_system_detrimental_dark),
    SYSTEM_DETRIMENTAL_LIGHT(R.color.ds_system_detrimental_light),
    SYSTEM_DETRIMENTAL_REGULAR(R.color.ds_system_detrimental_regular),
    TILE_BACKGROUND(R.color.ds_tile_background),
    TRANSPARENT(R.color.ds_transparent),
    SWITCH_BACKGROUND_BASE(R.color.ds_switch_background_base),
    SWITCH_BACKGROUND_DISABLED(R.color.ds_switch_background_disabled),
    SWITCH_THUMB_BASE(R.color.ds_switch_thumb_base),
    SWITCH_THUMB_DISABLED(R.color.ds_switch_thumb_disabled);

    /**
     * Looks the color up on each call; ContextCompat applies the context's theme, and an unknown
     * id throws Resources.NotFoundException.
     */
    override fun value(view: View): Int {
        return ContextCompat.getColor(view.context, colorResource)
    }

    /**
     * Holds the compiled pattern once, so repeated conversions reuse it.
     */
    companion object {
        // The regex matches upper case letters that are preceded by a letter
        private val camelRegex = Regex("(?<=[a-zA-Z])[A-Z]")

        /**
         * Inserts an underscore before each matched capital without changing case:
         * "brandPrimaryDark" becomes "brand_Primary_Dark" and "ABC" becomes "A_B_C", while a
         * leading capital or one after a digit, as in "a1B", gets none.
         */
        fun camelToSnakeCase(value: String): String {
            return camelRegex.replace(value) { "_${it.value}" }
        }
    }
}
