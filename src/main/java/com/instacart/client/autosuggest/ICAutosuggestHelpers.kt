/*
 * Turns a picked autosuggest term into the container to open, appending the term's click tracking
 * params to its path.
 */
package com.instacart.client.autosuggest

import android.content.Context
import com.instacart.client.api.action.ICCrossRetailerAutosuggestionData
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.analytics.appendToUrl
import com.instacart.client.api.containers.ICContainer
import com.instacart.client.logging.ICLog

class ICAutosuggestHelpers(
  val context: Context
) {

  fun buildContainerPathForTerm(term: ICAutosuggestTerm): ICContainer? {
    return when (val data = term.action.data) {
      is ICNavigateToContainerData -> {
        // Only the path changes; every other container field is kept by copy.
        data.container.copy(path = term.clickTrackingParams.appendToUrl(data.container.path, "tracking."))
      }
      is ICCrossRetailerAutosuggestionData -> {
        ICContainer(
          path = term.clickTrackingParams.appendToUrl(data.browseContainerPath) {
            // Per-param prefix: search_source is appended without one, every other key gets
            // "tracking.".
            when (it) {
              "search_source" -> ""
              else -> "tracking."
            }
          },
        )
      }
      else -> {
        // Any other action type is logged and yields null, so the caller gets no container.
        ICLog.e("unknown autocomplete action: ${term.action}")
        null
      }
    }
  }
}
