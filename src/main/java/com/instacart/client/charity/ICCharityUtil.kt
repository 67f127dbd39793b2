package com.instacart.client.charity

import android.content.Context
import androidx.core.os.ConfigurationCompat

internal object ICCharityUtil {

  private val AVAILABLE_LANGUAGES = listOf("en", "fr")

  fun getLanguage(context: Context): String {
    val configuration = context.resources.configuration
    val locales = ConfigurationCompat.getLocales(configuration)
    // Locales are checked in the user's preference order; the first supported one wins.
    for (index in 0 until locales.size()) {
      val language = locales[index]?.language
      if (language != null && language in AVAILABLE_LANGUAGES) {
        return language
      }
    }
    // Falls back to English when no preferred locale is English or French, including when the list
    // is empty.
    return "en"
  }
}

/**
 * Folds a value that may be absent, such as the config while it is not requested yet: ifLce for a
 * present value, ifNull otherwise.
 */
internal inline fun <T : Any, R> T?.foldNullable(ifLce: (T) -> R, ifNull: () -> R): R =
  if (this == null) ifNull() else ifLce(this)
