/*
 * Lists the kinds of suggestion, each with its raw string value.
 */
package com.instacart.client.autosuggest

enum class ICAutosuggestionType(val rawValue: String) {
  POPULAR("popular"),
  RECENT("recent"),
  SUGGESTION("autosuggestion"),
  OFTEN_SEARCHED_NEXT("often_searched_next_suggestion")
}
