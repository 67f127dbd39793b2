/*
 * Carries one suggestion-visibility event: the term shown, its trackable information, and whether
 * it was a first-pixel or substantive view.
 */
package com.instacart.client.autosuggest.analytics

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.autosuggest.ICAutosuggestTerm

data class ICAutosuggestDisplayEvent(
    val term: ICAutosuggestTerm,
    val information: ICTrackableInformation,
    val type: ICAutosuggestDisplayEventType
)
