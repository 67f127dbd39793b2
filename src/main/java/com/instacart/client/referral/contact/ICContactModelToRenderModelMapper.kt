package com.instacart.client.referral.contact

import java.text.Normalizer

class ICContactModelToRenderModelMapper {
  companion object {
    private val DIACRITICAL_MARKS_REGEX: Regex = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    private val SPLIT_WORDS_REGEX: Regex = " +".toRegex()

    /**
     * Normalizes the string to NFD and strips the resulting combining diacritical marks.
     */
    @JvmStatic
    fun removeDiacriticalMarks(string: CharSequence): String {
      // For example "é" splits into "e" followed by a combining accent, and the regex then deletes
      // the accent.
      return Normalizer
          .normalize(string, Normalizer.Form.NFD)
          .replace(DIACRITICAL_MARKS_REGEX, "")
    }

    /**
     * Upper-cased first letters of the first and last words, or '#' when there are no words.
     */
    @JvmStatic
    internal fun extractInitials(displayName: CharSequence): CharSequence {
      // Runs of spaces give empty parts, and those are filtered out; tabs are not treated as
      // separators.
      val nameParts: List<String> = SPLIT_WORDS_REGEX.split(displayName).filter { it.isNotEmpty() }
      val firstNameInitial: Char = nameParts.firstOrNull()?.get(0)?.uppercaseChar() ?: '#'
      // "ada mae lee" gives "AL", "ada" gives "A", and a blank name gives "#".
      return if (nameParts.size >= 2) "$firstNameInitial${nameParts.last().get(0).uppercaseChar()}" else firstNameInitial.toString()
    }

  }


}
