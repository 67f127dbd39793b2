/*
 * Jackson-mapped button model holding a label, an action, styling overrides and tracking data,
 * each with a default when absent from JSON. It implements the module-data, dynamic-requirement,
 * margin and SSO interfaces. Its helper methods derive behavior from the raw fields: SSO detection
 * comes from ssoType or the icon, and hide-versus-disable handling comes from the requirements
 * behavior.
 */
package com.instacart.client.api.primitive

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.dynamicdata.DynamicallyRequires
import com.instacart.client.api.dynamicdata.ICDynamicallyRequires
import com.instacart.client.api.modules.ICModule

data class ICButton(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams= ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("dynamically_requires") override val dynamicallyRequires: List<ICDynamicallyRequires> = listOf(),
    @JsonProperty("margin_top_multiplier") override val marginTopMultiplier: Float = 1f,
    @JsonProperty("margin_bottom_multiplier") override val marginBottomMultiplier: Float = 1f,
    @JsonProperty("label_text") val labelText: String? = null,
    @JsonProperty("action") val action: ICAction = ICAction.EMPTY,
    @JsonProperty("alignment") val alignment: String? = null,
    @JsonProperty("size") val size: String? = null,
    @JsonProperty("icon") val icon: String? = null,
    @JsonProperty("snacks_style") val snacksStyle: String? = null,
    @JsonProperty("color_override") val colorOverride: String? = null,
    @JsonProperty("text_color_override") val textColorOverride: String? = null,
    @JsonProperty("icon_color_override") val iconColorOverride: String? = null,
    @JsonProperty("icon_accessibility_description") val iconAccessibilityDescription: String? = null,
    @JsonProperty("requirements_behavior") val visibilityBehavior: VisibilityBehavior? = null,
    @JsonProperty("sso_type") override val ssoType: String? = null,
) : ICModule.Data, DynamicallyRequires, HasMarginMutliplier, HasSsoType {
    /**
     * Read from the JSON key requirements_behavior using the lowercase names below; null means
     * neither hiding nor disabling applies.
     */
    enum class VisibilityBehavior {
        @JsonProperty(KEY_HIDE) HIDE,
        @JsonProperty(KEY_DISABLE) DISABLE;

        companion object {
            private const val KEY_HIDE = "hide"
            private const val KEY_DISABLE = "disable"
        }
    }

    /**
     * True when ssoType is set, or otherwise when icon is exactly facebook or google; for example,
     * ssoType null with icon google still returns true.
     */
    fun isSsoButton(): Boolean {
        return ssoType != null
            || icon == "facebook"
            || icon == "google"
    }

    /**
     * Only DISABLE returns true; null or HIDE give false, so at most one of the two checks holds.
     */
    fun shouldDisableUntilInputIsValid(): Boolean {
        return visibilityBehavior == VisibilityBehavior.DISABLE
    }

    fun shouldHideUntilInputIsValid(): Boolean {
        return visibilityBehavior == VisibilityBehavior.HIDE
    }

    /**
     * Size and style strings for comparing against size and snacksStyle; EMPTY is an instance with
     * every default.
     */
    companion object {
        const val SIZE_LARGE = "large"
        const val SIZE_SMALL = "small"

        const val SNACKS_STYLE_FLAT = "flat"
        const val SNACKS_STYLE_PRIMARY = "primary"
        const val SNACKS_STYLE_SECONDARY = "secondary"

        val EMPTY = ICButton()
    }
}
