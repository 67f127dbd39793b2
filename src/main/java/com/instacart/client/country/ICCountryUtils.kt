/*
 * Country constants; the USA zip pattern is five single-digit regexes.
 */
package com.instacart.client.country

import java.util.Locale

object ICCountryUtils {
    val LOCALE_AUSTRALIA = Locale("en", "AU")
    val USA_ZIP_PATTERN = listOf("\\d", "\\d", "\\d", "\\d", "\\d")
}
