package com.instacart.client.zipcode.ui

import android.text.InputType
import com.instacart.client.api.country.ICCountry
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

/**
 * How a postal code field takes input: at most as many characters as the longest postal code
 * format of the country, on the number pad when every format holds digits only.
 */
data class ICZipFieldInputInfo(
    val maxLength: Int = US_ZIP_LENGTH,
    val inputType: Int = InputType.TYPE_CLASS_NUMBER
) {
    companion object {
        private const val US_ZIP_LENGTH = 5

        /**
         * Each of the country's postal code patterns is one format, one regex a character. A
         * country without formats gets the US zip field.
         */
        @JvmStatic
        fun createFromCountry(country: ICCountry): ICZipFieldInputInfo {
            val formats = country.postalCodePatterns.filter { it.isNotEmpty() }
            if (formats.isEmpty()) return ICZipFieldInputInfo()
            val digitsOnly = formats.all { format -> format.all(::acceptsDigitsOnly) }
            return ICZipFieldInputInfo(
                maxLength = formats.maxOf { it.size },
                inputType = if (digitsOnly) {
                    InputType.TYPE_CLASS_NUMBER
                } else {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                }
            )
        }

        private fun acceptsDigitsOnly(charPattern: String): Boolean {
            val pattern = try {
                Pattern.compile(charPattern)
            } catch (e: PatternSyntaxException) {
                return false
            }
            return ('0'..'9').any { pattern.matcher(it.toString()).matches() } &&
                ('A'..'Z').none { pattern.matcher(it.toString()).matches() }
        }
    }
}
