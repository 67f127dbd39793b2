/*
 * Flattens a term's string segments into one string by joining them with no separator.
 */
package com.instacart.client.autosuggest.extension

import com.instacart.client.autosuggest.ICAutosuggestTerm

fun ICAutosuggestTerm.asString(): String {
  return term.strings.joinToString(separator = "") {
    it.value
  }
}
