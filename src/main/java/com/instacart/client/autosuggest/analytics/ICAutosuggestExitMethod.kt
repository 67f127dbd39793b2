/*
 * Lists how an autosuggest session ends, each with the string sent as the exit method.
 */
package com.instacart.client.autosuggest.analytics

enum class ICAutosuggestExitMethod(val rawValue: String) {
  ENTER_KEY("enter_key"),
  TAPPED_SUGGESTION("tapped_suggestion"),
  NAVIGATED_AWAY("navigated_away")
}
