/*
 * Supplies the snacks style and the design-system brand color, restoring the last server-supplied
 * brand color from shared preferences at startup and updating the stored color, the style and the
 * override together when new app styles arrive.
 */
package com.instacart.client.core

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.api.config.ICAppStylesServerInfo
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.span.ICColorUtils
import com.instacart.design.config.IDSConfig
import com.instacart.snacks.SnacksStyle
import com.instacart.snacks.SnacksStyleProvider

class ICSnacksStyleDelegate(
    context: Context,
    private val accessibilityService: ICAccessibilityManager
) : SnacksStyleProvider {

    private val preferences: SharedPreferences = context.getSharedPreferences("snacks", Context.MODE_PRIVATE)
    /**
     * Preferences must be declared above this line, since initializers run in order and brandColor
     * reads them.
     */
    internal var snacksStyle: SnacksStyle = SnacksStyle(brandColor = brandColor(),
        isAccessibilityEnabled = accessibilityService.isHighContrastEnabled())

    init {
        IDSConfig.brandPrimaryColorOverride = brandColor()
    }

    /**
     * Falls back to the configured primary color when no color has been stored yet.
     */
    fun brandColor(): Int =
        preferences.getInt("brand_color", ICAppStylingConfigProvider.settings.primaryColor)

    override val style: SnacksStyle
        get() = snacksStyle

    fun setAppStyles(styles: ICAppStylesServerInfo) {
        // Picks the high-contrast palette when that accessibility setting is on; an unparsable
        // action color returns early, leaving stored and current styles unchanged.
        val brandColor = ICColorUtils.parse(
            if (accessibilityService.isHighContrastEnabled()) {
                styles.highContrastColors
            } else {
                styles.colors
            }.action)
            ?.toInt()
            ?: return

        preferences.edit {
            putInt("brand_color", brandColor)
        }

        snacksStyle = SnacksStyle(
            brandColor = brandColor,
            isAccessibilityEnabled = accessibilityService.isHighContrastEnabled())

        IDSConfig.brandPrimaryColorOverride = brandColor
    }
}
