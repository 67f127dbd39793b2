/*
 * Handles a typed search submission. Blank input shows an error string, and a null retailer slug
 * stops silently. Otherwise the query becomes either a cross-retailer search event or a
 * single-retailer search container event.
 */
package com.instacart.client.autosuggest

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICContainer
import com.instacart.client.starmarket.R
import java.net.URLEncoder

internal class ICAutosuggestSubmitQueryListener(
  private val onErrorMessage: (String) -> Unit,
  private val helpers: ICAutosuggestHelpers,
  private val retailerSlug: String?,
  private val isCrossRetailerSearch: Boolean,
  private val retailerIds: List<String>,
  private val onCrossRetailerSearchAutosuggestionSelected: (ICCrossRetailerSearchAutosuggestionSelectedEvent) -> Unit,
  private val onQuerySubmitted: (ICAutosuggestTermSelectedEvent) -> Unit,
) : Function1<String, Unit> {

  override fun invoke(query: String) {
    // The trimmed text is used as the event term and the container title.
    val queryTrim = query.trim()
    if (queryTrim.isBlank()) {
      onErrorMessage(helpers.context.getString(R.string.ic__search_text_empty_query_error))
      return
    }

    // This return happens even for cross-retailer search, which never uses the slug.
    val slug = retailerSlug ?: return
    if (isCrossRetailerSearch) {
      onCrossRetailerSearchAutosuggestionSelected(ICCrossRetailerSearchAutosuggestionSelectedEvent(
        term = queryTrim,
        trackingParams = ICTrackingParams.EMPTY,
        retailerIds = retailerIds
      ))
    } else {
      // Dots become spaces, and the form encoder's "+" is replaced by %20. For example, slug
      // "shop" and query "v8 2.0" give "shop/search/v8%202%200".
      val path = "$slug/search/${URLEncoder.encode(queryTrim.replace(".", " ").trim(), "UTF-8").replace("+", "%20")}"
      val container = ICContainer(title = queryTrim, path = path)
      val clickTrackingParams = ICTrackingParams.create(mapOf("autocomplete_prefix" to ""))
      // The event carries no suggestion term, and its tracking holds only an empty
      // autocomplete_prefix.
      onQuerySubmitted(ICAutosuggestTermSelectedEvent(
        container = container,
        trackingParams = clickTrackingParams,
        term = null,
      ))
    }
  }
}
