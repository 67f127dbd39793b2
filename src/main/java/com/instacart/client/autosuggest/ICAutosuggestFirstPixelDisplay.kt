/*
 * Impression callback bound to one suggestion term: each call wraps the given trackable
 * information and the term in a first-pixel display event and passes it to onDisplay.
 */
package com.instacart.client.autosuggest

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.autosuggest.analytics.ICAutosuggestDisplayEvent
import com.instacart.client.autosuggest.analytics.ICAutosuggestDisplayEventType

internal class ICAutosuggestFirstPixelDisplay(
  private val term: ICAutosuggestTerm,
  private val onDisplay: (ICAutosuggestDisplayEvent) -> Unit
) : (ICTrackableInformation) -> Unit {

  /**
   * A new event is built on every call; nothing here suppresses repeat calls.
   */
  override fun invoke(impressionable: ICTrackableInformation) {
    val event = ICAutosuggestDisplayEvent(term, impressionable, ICAutosuggestDisplayEventType.FIRST_PIXEL)
    onDisplay.invoke(event)
  }
}
