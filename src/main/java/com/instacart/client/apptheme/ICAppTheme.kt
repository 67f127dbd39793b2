/*
 * Lists the selectable app themes, each with a stable string id used for persistence and lookup
 * and a display string resource.
 */
package com.instacart.client.apptheme

import android.os.Build
import androidx.annotation.StringRes
import com.instacart.client.starmarket.R

enum class ICAppTheme(val id: String, @StringRes val nameResId: Int) {
    LIGHT(id = "light", nameResId = R.string.ic__apptheme_theme_light),

    DARK(id = "dark", nameResId = R.string.ic__apptheme_theme_dark),

    FOLLOW_SYSTEM(
        id = "follow_system",
        nameResId = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> R.string.ic__apptheme_theme_system_default
            else -> R.string.ic__apptheme_theme_battery_saver
        }
    );

    companion object {
        fun fromId(id: String?): ICAppTheme? {
            // Builds a fresh map on each call; e.g. "dark" gives DARK, while null or "sepia" gives
            // null.
            return values().associateBy { it.id }[id]
        }
    }
}
