/*
 * Declares how autosuggest activity is tracked for analytics. It covers entering and exiting a
 * session, loading results, engaging with a suggestion, and suggestions becoming visible, each
 * keyed by a session id string.
 */
package com.instacart.client.autosuggest.analytics

import com.instacart.client.autosuggest.ICAutosuggestTerm
import com.instacart.client.autosuggest.ICAutosuggestionType

interface ICAutosuggestAnalytics {
  fun trackAutosuggestionEngagement(sessionId: String, term: ICAutosuggestTerm)
  fun trackAutosuggestEnter(sessionId: String, source: String)
  fun trackAutosuggestExit(sessionId: String, method: ICAutosuggestExitMethod)
  fun trackAutosuggestLoad(sessionId: String, type: ICAutosuggestionType, results: List<ICAutosuggestTerm>)
  fun trackDisplay(sessionId: String, event: ICAutosuggestDisplayEvent)
}
