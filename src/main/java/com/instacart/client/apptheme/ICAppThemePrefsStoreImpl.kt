/*
 * Persists the chosen theme as its id under app_theme; reading maps it back through
 * ICAppTheme.fromId.
 */
package com.instacart.client.apptheme

import android.content.Context
import com.instacart.client.persistence.ICSharedPreferencesWrapper

class ICAppThemePrefsStoreImpl(context: Context) : ICAppThemePrefsStore {
    private val prefs = ICSharedPreferencesWrapper(context, "app_theme_prefs")

    override var userPreference: ICAppTheme?
        get() = prefs.getString("app_theme", null).let { ICAppTheme.fromId(it) }
        set(appTheme) {
            prefs.putString("app_theme", appTheme?.id)
        }
}
