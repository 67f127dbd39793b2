/*
 * Checks postal codes against per-character regex patterns. create compiles each inner list of
 * strings into one pattern, logs and drops any list with a bad regex, and falls back to the US zip
 * pattern when none compile. isValid accepts text that matches any one pattern character by
 * character.
 */
package com.instacart.client.core.views.validation

import com.instacart.client.country.ICCountryUtils
import com.instacart.client.logging.ICLog
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

class ICZipCodeValidator private constructor(val patterns: List<ICZipCodePattern>) : ICTextValidator {
  override fun isValid(text: String?): Boolean {
    if (text == null) return false

    // Text is uppercased first, so an uppercase letter class also accepts lowercase input. The
    // length must equal the pattern's entry count exactly: a five-entry pattern rejects both a
    // four- and a six-character value.
    return patterns.any { (text.uppercase() as CharSequence).length == it.charPatterns.size && text.uppercase().withIndex().all { (index, char) -> it.charPatterns[index].matcher(char.toString()).matches() } }
  }

  companion object {
    @JvmStatic
    fun create(postalCodePatterns: List<List<String>>): ICZipCodeValidator {
      fun compile(patterns: Iterable<String>): ICZipCodePattern = ICZipCodePattern(patterns.map { Pattern.compile(it) })

      val patterns = postalCodePatterns.mapNotNull { patterns ->
        try {
          compile(patterns)
        } catch (e: PatternSyntaxException) {
          ICLog.e(e)
          null
        }
      }

      return if (patterns.isEmpty()) {
        ICLog.e("no valid validators found $postalCodePatterns")

        // Fall back to the US zip code format
        try {
          compile(ICCountryUtils.USA_ZIP_PATTERN)
        } catch (e: PatternSyntaxException) {
          ICLog.e(e)
          null
        }.let {
          ICZipCodeValidator(listOf(it!!))
        }
      } else {
        ICZipCodeValidator(patterns)
      }
    }
  }
}
