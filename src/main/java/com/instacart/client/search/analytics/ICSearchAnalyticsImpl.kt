/*
 * Turns search screen events (result and section loads, viewport displays, clicks and views) into
 * section-and-element calls on the page analytics layer. Most public methods follow the same
 * steps. They map their subject (a result item, recipe card, refinement block, hero banner,
 * zero-result block, pickup CTA or pagination control) to an ICElement. They wrap it in
 * ICSectionProps tied to the search load id, with a source_details map and api_version 4. They
 * then choose a Single or List section and pass it to trackLoad, trackViewable, trackClick or
 * trackView. createItemAnalytics differs: it returns a flat parameter map for one item and sends
 * nothing. The class keeps no mutable state, so calls can come in any order.
 */
package com.instacart.client.search.analytics

import com.instacart.client.analytics.ICAnalyticsParameter
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.KeyValueParameter
import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.graphql.core.create
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.models.util.putNotNull
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICEngagementDetails
import com.instacart.client.page.analytics.ICEngagementType
import com.instacart.client.page.analytics.ICFormat
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.page.analytics.ICSectionProps
import com.instacart.client.search.ICFeaturedSearchResults
import com.instacart.client.search.ICSearchIds
import com.instacart.client.search.ICSearchResultItem
import com.instacart.client.search.ICSearchResults
import com.instacart.client.search.ICSearchZeroResult
import com.instacart.client.search.SearchQuery
import com.instacart.client.search.SearchResultLayoutQuery
import com.instacart.client.search.recipes.ICSearchRecipeCardData

/**
 * Holds only the two injected collaborators and no per-search state. Every load id comes from the
 * ICSearchIds passed into each call, so one instance can serve successive searches.
 */
class ICSearchAnalyticsImpl(
    private val analyticsTracker: ICV3AnalyticsTracker,
    private val pageAnalytics: ICPageAnalytics
) : ICSearchAnalytics {

  /**
   * Builds tracking parameters for one result item and returns them to the caller without sending
   * any event. The caller carries the ICTrackingParams that ICTrackingParams.create wraps around
   * the map.
   */
  override fun createItemAnalytics(
      searchIds: ICSearchIds,
      layout: SearchResultLayoutQuery.ViewLayout,
      searchResults: ICSearchResults?,
      items: ICSearchRootResults?,
      featured: ICFeaturedSearchResults?,
      searchResultItem: ICSearchResultItem,
      sectionType: ICSearchSectionType?
  ): ICTrackingParams {
    // With no search results the item cannot be mapped into an element, so the shared empty params
    // object is returned and nothing else runs.
    if (searchResults == null) return ICTrackingParams.EMPTY
    // The element's elementLoadId is used twice: as element_load_id and inside source_details.
    // This keeps the two values equal.
    val element = searchResultItem.mapToElement(searchResults, items, featured, sectionType)
    // source_details first holds the raw query string here. The put further down replaces it, so
    // the returned map never carries the query under that key.
    val parameters = mutableMapOf<String, Any>(
        "api_version" to 4,
        "timestamp" to System.currentTimeMillis(),
        "source_type" to "search",
        "source_details" to searchResults.query
    ).apply {
      putNotNull("search_id", searchIds.searchId)
      put("element_load_id", element.elementLoadId)
      // This put overwrites the query placed under the same key above, leaving the map built by
      // createSourceDetails, which holds source_type and this element's load id.
      put("source_details", createSourceDetails(layout, element))
      put("element_id", searchResultItem.itemData.itemData.id)
      // parent_load_id is added only when a featured parent id exists and the item sits in the
      // FEATURED section. A primary item gets no parent id even when one is set.
      searchIds.featuredParentSearchId?.let { parentSearchId ->
        if (sectionType == ICSearchSectionType.FEATURED) {
          put("parent_load_id", parentSearchId)
        }
      }
    }
    return ICTrackingParams.create(parameters)
  }

  /**
   * Path metrics receive only the api version, the same value 4 that every section parameter list
   * in this class appends.
   */
  override fun createPathMetricProperties(): Map<String, Any> {
    return mapOf("api_version" to 4)
  }

  /**
   * Primary and featured loads share trackLoadResults. The section type is the only thing that
   * differs, and it decides the element mapping, content type, format and rank.
   */
  override fun trackLoadPrimaryResults(
      searchIds: ICSearchIds,
      layout: SearchResultLayoutQuery.ViewLayout,
      results: List<ICSearchResultItem>,
      additional: ICSearchRootResults?,
      searchResults: ICSearchResults,
      featured: ICFeaturedSearchResults?
  ) {
    trackLoadResults(
        searchIds, layout, results, additional, searchResults, featured, ICSearchSectionType.PRIMARY
    )
  }

  /**
   * Same path as the primary load, but tagged FEATURED, so the section reports the featured
   * content type, format and rank.
   */
  override fun trackLoadFeaturedResults(
      searchIds: ICSearchIds,
      layout: SearchResultLayoutQuery.ViewLayout,
      results: List<ICSearchResultItem>,
      additional: ICSearchRootResults?,
      searchResults: ICSearchResults,
      featuredResults: ICFeaturedSearchResults?
  ) {
    trackLoadResults(
        searchIds, layout, results, additional, searchResults, featuredResults, ICSearchSectionType.FEATURED
    )
  }

  /**
   * Sends one load event for the query refinements block. When the results carry no refinements,
   * the method returns before building anything.
   */
  override fun trackLoadQueryRefinements(
      searchIds: ICSearchIds,
      layout: SearchResultLayoutQuery.ViewLayout,
      searchResults: ICSearchResults
  ) {
    val queryRefinements = searchResults?.queryRefinements ?: return
    val type = ICSearchSectionType.QUERY_REFINEMENTS
    // The whole refinements object becomes exactly one element, so singleElement below is always
    // set and the section is always Single.
    val elements = listOf(queryRefinements.mapToElement())
    val singleElement = if (elements.size == 1) elements.first() else null
    val sectionParameters = emptyList<ICAnalyticsParameter>().toMutableList().apply {
      // Because singleElement is set, source_details here includes source_element_load_id for the
      // refinements element.
      add(KeyValueParameter("source_details", createSourceDetails(layout, singleElement)))
      add(KeyValueParameter("api_version", 4))
    }
    val properties = ICSectionProps(
        pageLoadId = ICSearchLoadId(searchIds),
        properties = sectionParameters,
        contentType = "items",
        type = type.sectionContentType,
        format = type.format,
        loadTracking = TrackingEvent.create("search_result.load", layout.searchResults.trackingProperties)
    )
    val section = if (singleElement != null) {
      ICSection.Single(props = properties, element = singleElement)
    } else {
      ICSection.List(props = properties, elements = elements)
    }
    // section_capacity counts the refinements inside the block, not the single element. For
    // example, 4 refinements report capacity 4 even though the section holds one element.
    pageAnalytics.trackLoad(
        section = section,
        additionalProperties = createAdditionalSectionProperties(type, queryRefinements.refinements.size)
    )
  }

  /**
   * Maps one element per recipe card. With exactly one card the section is Single and
   * source_details names its load id. With zero or several cards it is a List, and source_details
   * carries only source_type. section_capacity equals the card count, for example 3 cards give 3.
   */
  override fun trackLoadRecipes(searchIds: ICSearchIds, layout: SearchResultLayoutQuery.ViewLayout, results: List<ICSearchRecipeCardData>) {
    val type = ICSearchSectionType.RECIPES
    val elements = results.map { it.mapToElement() }
    val singleElement = if (elements.size == 1) elements.first() else null
    val sectionParameters = emptyList<ICAnalyticsParameter>().toMutableList().apply {
      add(KeyValueParameter("source_details", createSourceDetails(layout, singleElement)))
      add(KeyValueParameter("api_version", 4))
    }
    val properties = ICSectionProps(
        pageLoadId = ICSearchLoadId(searchIds),
        properties = sectionParameters,
        contentType = "items",
        type = type.sectionContentType,
        format = type.format,
        loadTracking = TrackingEvent.create("search_result.load", layout.searchResults.trackingProperties)
    )
    val section = if (singleElement != null) {
      ICSection.Single(props = properties, element = singleElement)
    } else {
      ICSection.List(props = properties, elements = elements)
    }
    pageAnalytics.trackLoad(
        section = section,
        additionalProperties = createAdditionalSectionProperties(type, elements.size)
    )
  }

  /**
   * Reports that one result item entered the viewport. It exits silently when results are null,
   * the same guard createItemAnalytics uses.
   */
  override fun trackDisplay(
      searchIds: ICSearchIds,
      layout: SearchResultLayoutQuery.ViewLayout,
      searchResults: ICSearchResults?,
      items: ICSearchRootResults?,
      featured: ICFeaturedSearchResults?,
      searchResultItem: ICSearchResultItem,
      sectionType: ICSearchSectionType,
      type: ICViewPortEvent.TYPE,
      trackableInformation: ICTrackableInformation
  ) {
    if (searchResults == null) return
    val element = searchResultItem.mapToElement(searchResults, items, featured, sectionType)
    val elements = listOf(element)
    // Parameter order is element_id, then display_details; source_details and api_version are
    // appended after them below.
    val parameters = listOf<ICAnalyticsParameter>(
        KeyValueParameter("element_id", searchResultItem.itemData.itemData.id),
        createDisplayDetails(sectionType, type, trackableInformation)
    )
    // elements always holds the one mapped item, so singleElement is never null here and the
    // section is always Single.
    val singleElement = if (elements.size == 1) elements.first() else null
    val sectionParameters = parameters.toMutableList().apply {
      add(KeyValueParameter("source_details", createSourceDetails(layout, singleElement)))
      add(KeyValueParameter("api_version", 4))
    }
    val properties = ICSectionProps(
        pageLoadId = ICSearchLoadId(searchIds),
        properties = sectionParameters,
        contentType = "items",
        type = sectionType.sectionContentType,
        format = sectionType.format,
        loadTracking = TrackingEvent.create("search_result.display", layout.searchResults.trackingProperties)
    )
    val item = if (singleElement != null) {
      ICSection.Single(props = properties, element = singleElement)
    } else {
      ICSection.List(props = properties, elements = elements)
    }
    // The display event name is used twice, once as the section's loadTracking and once as the
    // event, both built from the layout's tracking properties.
    pageAnalytics.trackViewable(
        section = item,
        element = element,
        event = TrackingEvent.create("search_result.display", layout.searchResults.trackingProperties)
    )
  }

  /**
   * Reports a click on one result item with engagement_details, element_id and, for featured
   * items, the parent load id.
   */
  override fun trackEngagement(
      searchIds: ICSearchIds,
      layout: SearchResultLayoutQuery.ViewLayout,
      searchResults: ICSearchResults?,
      items: ICSearchRootResults?,
      featured: ICFeaturedSearchResults?,
      searchResultItem: ICSearchResultItem,
      sectionType: ICSearchSectionType
  ) {
    if (searchResults == null) return
    val element = searchResultItem.mapToElement(searchResults, items, featured, sectionType)
    // The FEATURED branch attaches featuredParentSearchId as given, including when it is null.
    // Other sections get ICAnalyticsParameter.EMPTY so the parameter list keeps three entries.
    val parentParameter = if (sectionType == ICSearchSectionType.FEATURED) {
      KeyValueParameter("parent_load_id", searchIds.featuredParentSearchId)
    } else {
      ICAnalyticsParameter.EMPTY
    }
    val elements = listOf(element)
    val parameters = listOf<ICAnalyticsParameter>(
        createEngagementAnalyticsParameter(),
        KeyValueParameter("element_id", searchResultItem.itemData.itemData.id),
        parentParameter
    )
    val singleElement = if (elements.size == 1) elements.first() else null
    val sectionParameters = parameters.toMutableList().apply {
      add(KeyValueParameter("source_details", createSourceDetails(layout, singleElement)))
      add(KeyValueParameter("api_version", 4))
    }
    val properties = ICSectionProps(
        pageLoadId = ICSearchLoadId(searchIds),
        properties = sectionParameters,
        contentType = "items",
        type = sectionType.sectionContentType,
        format = sectionType.format,
        loadTracking = TrackingEvent.create("search_result.engagement", layout.searchResults.trackingProperties)
    )
    val item = if (singleElement != null) {
      ICSection.Single(props = properties, element = singleElement)
    } else {
      ICSection.List(props = properties, elements = elements)
    }

    // trackClick gets no engagementType argument here, unlike the CTA and pagination clicks
    // further down, which pass ICEngagementType.CLICK.
    pageAnalytics.trackClick(
        section = item,
        element = element,
        event = TrackingEvent.create("search_result.engagement", layout.searchResults.trackingProperties)
    )
  }

  /**
   * Reports a click on a recipe card under the RECIPES section. Unlike item engagement, it sends
   * no element_id or parent id, only the fixed engagement_details.
   */
  override fun trackEngagementRecipe(
      searchIds: ICSearchIds,
      layout: SearchResultLayoutQuery.ViewLayout,
      recipes: ICSearchRecipeCardData
  ) {
    val recipeType = ICSearchSectionType.RECIPES
    val element = recipes.mapToElement()
    val elements = listOf(element)
    // The one-entry parameter list gets source_details and api_version appended, giving three
    // parameters in total.
    val parameters = listOf(createEngagementAnalyticsParameter())
    val singleElement = if (elements.size == 1) elements.first() else null
    val sectionParameters = parameters.toMutableList().apply {
      add(KeyValueParameter("source_details", createSourceDetails(layout, singleElement)))
      add(KeyValueParameter("api_version", 4))
    }
    val properties = ICSectionProps(
        pageLoadId = ICSearchLoadId(searchIds),
        properties = sectionParameters,
        contentType = "items",
        type = recipeType.sectionContentType,
        format = recipeType.format,
        loadTracking = TrackingEvent.create("search_result.engagement", layout.searchResults.trackingProperties)
    )
    val item = if (singleElement != null) {
      ICSection.Single(props = properties, element = singleElement)
    } else {
      ICSection.List(props = properties, elements = elements)
    }

    pageAnalytics.trackClick(
        section = item,
        element = element,
        event = TrackingEvent.create("search_result.engagement", layout.searchResults.trackingProperties)
    )
  }

  /**
   * Reports a recipe card entering the viewport. display_details is computed with the RECIPES
   * format, so if that format is HORIZONTAL_SCROLL the grid column is forced to 1.
   */
  override fun trackDisplayRecipe(
      searchIds: ICSearchIds,
      layout: SearchResultLayoutQuery.ViewLayout,
      recipe: ICSearchRecipeCardData,
      type: ICViewPortEvent.TYPE,
      trackableInformation: ICTrackableInformation
  ) {
    val sectionType = ICSearchSectionType.RECIPES
    val element = recipe.mapToElement()
    val elements = listOf(element)
    // The viewport state and span indices in trackableInformation feed the row, column and flag
    // values; see createDisplayDetails.
    val parameters = listOf(createDisplayDetails(sectionType, type, trackableInformation))
    val singleElement = if (elements.size == 1) elements.first() else null
    val sectionParameters = parameters.toMutableList().apply {
      add(KeyValueParameter("source_details", createSourceDetails(layout, singleElement)))
      add(KeyValueParameter("api_version", 4))
    }
    val properties = ICSectionProps(
        pageLoadId = ICSearchLoadId(searchIds),
        properties = sectionParameters,
        contentType = "items",
        type = sectionType.sectionContentType,
        format = sectionType.format,
        loadTracking = TrackingEvent.create("search_result.display", layout.searchResults.trackingProperties)
    )
    val item = if (singleElement != null) {
      ICSection.Single(props = properties, element = singleElement)
    } else {
      ICSection.List(props = properties, elements = elements)
    }

    pageAnalytics.trackViewable(
        section = item,
        element = element,
        event = TrackingEvent.create("search_result.display", layout.searchResults.trackingProperties)
    )
  }

  /**
   * Reports a click on the refinements block. If the results or their refinements are null, no
   * event is sent.
   */
  override fun trackEngagementQueryRefinements(
      searchIds: ICSearchIds,
      layout: SearchResultLayoutQuery.ViewLayout,
      searchResults: ICSearchResults?
  ) {
    val queryRefinements = searchResults?.queryRefinements ?: return
    val type = ICSearchSectionType.QUERY_REFINEMENTS
    // The refinements object maps to a single element, so the section below is always Single with
    // that element's load id in source_details.
    val element = queryRefinements.mapToElement()
    val elements = listOf(element)
    val parameters = listOf(createEngagementAnalyticsParameter())
    val singleElement = if (elements.size == 1) elements.first() else null
    val sectionParameters = parameters.toMutableList().apply {
      add(KeyValueParameter("source_details", createSourceDetails(layout, singleElement)))
      add(KeyValueParameter("api_version", 4))
    }
    val properties = ICSectionProps(
        pageLoadId = ICSearchLoadId(searchIds),
        properties = sectionParameters,
        contentType = "items",
        type = type.sectionContentType,
        format = type.format,
        loadTracking = TrackingEvent.create("search_result.engagement", layout.searchResults.trackingProperties)
    )
    val item = if (singleElement != null) {
      ICSection.Single(props = properties, element = singleElement)
    } else {
      ICSection.List(props = properties, elements = elements)
    }

    pageAnalytics.trackClick(
        section = item,
        element = element,
        event = TrackingEvent.create("search_result.engagement", layout.searchResults.trackingProperties)
    )
  }

  /**
   * Reports the refinements block entering the viewport. It returns early when there are no
   * refinements, like the other refinement methods.
   */
  override fun trackDisplayQueryRefinements(
      searchIds: ICSearchIds,
      layout: SearchResultLayoutQuery.ViewLayout,
      searchResults: ICSearchResults?,
      type: ICViewPortEvent.TYPE,
      trackableInformation: ICTrackableInformation
  ) {
    val queryRefinements = searchResults?.queryRefinements ?: return
    val sectionType = ICSearchSectionType.QUERY_REFINEMENTS
    val element = queryRefinements.mapToElement()
    val elements = listOf(element)
    val parameters = listOf(createDisplayDetails(sectionType, type, trackableInformation))
    val singleElement = if (elements.size == 1) elements.first() else null
    val sectionParameters = parameters.toMutableList().apply {
      add(KeyValueParameter("source_details", createSourceDetails(layout, singleElement)))
      add(KeyValueParameter("api_version", 4))
    }
    val properties = ICSectionProps(
        pageLoadId = ICSearchLoadId(searchIds),
        properties = sectionParameters,
        contentType = "items",
        type = sectionType.sectionContentType,
        format = sectionType.format,
        loadTracking = TrackingEvent.create("search_result.display", layout.searchResults.trackingProperties)
    )
    val item = if (singleElement != null) {
      ICSection.Single(props = properties, element = singleElement)
    } else {
      ICSection.List(props = properties, elements = elements)
    }

    pageAnalytics.trackViewable(
        section = item,
        element = element,
        event = TrackingEvent.create("search_result.display", layout.searchResults.trackingProperties)
    )
  }

  /**
   * Builds the Single section inline, with the literal type zero_result and vertical scroll
   * format, instead of reading them from ICSearchSectionType.
   */
  override fun trackClickZeroResultsCta(
      searchIds: ICSearchIds,
      layout: SearchResultLayoutQuery.ViewLayout,
      searchResults: ICSearchResults
  ) {
    val zeroResult = searchResults.zeroResult ?: return
    val element = zeroResult.mapToElement()
    val section = ICSection.Single(
        props = ICSectionProps(
            pageLoadId = ICSearchLoadId(searchIds),
            contentType = "items",
            type = "zero_result",
            format = ICFormat.VERTICAL_SCROLL,
            loadTracking = TrackingEvent.create("search_result.click", layout.searchResults.trackingProperties)
        ),
        element = element
    )
    // The event uses the zero result's own click event name and tracking properties, not the
    // layout's. orEmpty supplies the name when the click event is absent.
    pageAnalytics.trackClick(
        section = section,
        element = element,
        event = TrackingEvent.create(zeroResult.clickTrackingEvent?.name.orEmpty(), zeroResult.trackingProperties),
        engagementType = ICEngagementType.CLICK
    )
  }

  /**
   * Reports that the zero-result block was viewed. It returns early when the results have no zero
   * result.
   */
  override fun trackViewZeroResults(
      searchIds: ICSearchIds,
      layout: SearchResultLayoutQuery.ViewLayout,
      searchResults: ICSearchResults
  ) {
    val zeroResult = searchResults.zeroResult ?: return
    val element = zeroResult.mapToElement()
    val type = ICSearchSectionType.ZERO_RESULT
    // The section itself carries no elements; the zero result is passed as the tracked element.
    val elements = emptyList<ICElement<ICSearchZeroResult>>()
    // With elements empty, singleElement is always null. source_details therefore carries only
    // source_type, and the section below is an empty List.
    val singleElement = if (elements.size == 1) elements.first() else null
    val sectionParameters = emptyList<ICAnalyticsParameter>().toMutableList().apply {
      add(KeyValueParameter("source_details", createSourceDetails(layout, singleElement)))
      add(KeyValueParameter("api_version", 4))
    }
    val properties = ICSectionProps(
        pageLoadId = ICSearchLoadId(searchIds),
        properties = sectionParameters,
        contentType = "items",
        type = type.sectionContentType,
        format = type.format,
        loadTracking = TrackingEvent.create("search_result.view", layout.searchResults.trackingProperties)
    )
    val section = if (singleElement != null) {
      ICSection.Single(props = properties, element = singleElement)
    } else {
      ICSection.List(props = properties, elements = elements)
    }
    // The event comes from the zero result's view event and its own tracking properties, while the
    // section's loadTracking uses the layout's properties.
    pageAnalytics.trackView(
        section = section,
        element = element,
        event = TrackingEvent.create(zeroResult.viewTrackingEvent?.name.orEmpty(), zeroResult.trackingProperties)
    )
  }

  /**
   * Reports the hero banner entering the viewport. It returns early when the results hold no
   * banner.
   */
  override fun trackDisplayHeroBanner(
      searchIds: ICSearchIds,
      layout: SearchResultLayoutQuery.ViewLayout,
      searchResults: ICSearchResults?,
      type: ICViewPortEvent.TYPE,
      trackableInformation: ICTrackableInformation
  ) {
    val heroBanner = searchResults?.heroBanner ?: return
    val sectionType = ICSearchSectionType.HERO_BANNER
    val element = heroBanner.mapToElement()
    val elements = listOf(element)
    // display_details uses the HERO_BANNER format to decide whether the grid column is forced to
    // 1.
    val parameters = listOf(createDisplayDetails(sectionType, type, trackableInformation))
    val singleElement = if (elements.size == 1) elements.first() else null
    val sectionParameters = parameters.toMutableList().apply {
      add(KeyValueParameter("source_details", createSourceDetails(layout, singleElement)))
      add(KeyValueParameter("api_version", 4))
    }
    val properties = ICSectionProps(
        pageLoadId = ICSearchLoadId(searchIds),
        properties = sectionParameters,
        contentType = "items",
        type = sectionType.sectionContentType,
        format = sectionType.format,
        loadTracking = TrackingEvent.create("search_result.display", layout.searchResults.trackingProperties)
    )
    val item = if (singleElement != null) {
      ICSection.Single(props = properties, element = singleElement)
    } else {
      ICSection.List(props = properties, elements = elements)
    }

    pageAnalytics.trackViewable(
        section = item,
        element = element,
        event = TrackingEvent.create("search_result.display", layout.searchResults.trackingProperties)
    )
  }

  /**
   * Reports a click on the hero banner with the fixed engagement_details. It returns early when
   * there is no banner.
   */
  override fun trackEngagementHeroBanner(
      searchIds: ICSearchIds,
      layout: SearchResultLayoutQuery.ViewLayout,
      searchResults: ICSearchResults?
  ) {
    val heroBanner = searchResults?.heroBanner ?: return
    val type = ICSearchSectionType.HERO_BANNER
    val element = heroBanner.mapToElement()
    val elements = listOf(element)
    val parameters = listOf(createEngagementAnalyticsParameter())
    val singleElement = if (elements.size == 1) elements.first() else null
    val sectionParameters = parameters.toMutableList().apply {
      add(KeyValueParameter("source_details", createSourceDetails(layout, singleElement)))
      add(KeyValueParameter("api_version", 4))
    }
    val properties = ICSectionProps(
        pageLoadId = ICSearchLoadId(searchIds),
        properties = sectionParameters,
        contentType = "items",
        type = type.sectionContentType,
        format = type.format,
        loadTracking = TrackingEvent.create("search_result.engagement", layout.searchResults.trackingProperties)
    )
    val item = if (singleElement != null) {
      ICSection.Single(props = properties, element = singleElement)
    } else {
      ICSection.List(props = properties, elements = elements)
    }

    pageAnalytics.trackClick(
        section = item,
        element = element,
        event = TrackingEvent.create("search_result.engagement", layout.searchResults.trackingProperties)
    )
  }

  /**
   * Sends the hero banner load. Like the refinement and recipe loads, it passes no rank argument
   * to trackLoad, so section_rank reaches it only through the additional properties.
   */
  override fun trackLoadHeroBanner(
      searchIds: ICSearchIds,
      layout: SearchResultLayoutQuery.ViewLayout,
      searchResults: ICSearchResults?
  ) {
    val heroBanner = searchResults?.heroBanner ?: return
    val type = ICSearchSectionType.HERO_BANNER
    val elements = listOf(heroBanner.mapToElement())
    val singleElement = if (elements.size == 1) elements.first() else null
    val sectionParameters = emptyList<ICAnalyticsParameter>().toMutableList().apply {
      add(KeyValueParameter("source_details", createSourceDetails(layout, singleElement)))
      add(KeyValueParameter("api_version", 4))
    }
    val properties = ICSectionProps(
        pageLoadId = ICSearchLoadId(searchIds),
        properties = sectionParameters,
        contentType = "items",
        type = type.sectionContentType,
        format = type.format,
        loadTracking = TrackingEvent.create("search_result.load", layout.searchResults.trackingProperties)
    )
    val section = if (singleElement != null) {
      ICSection.Single(props = properties, element = singleElement)
    } else {
      ICSection.List(props = properties, elements = elements)
    }
    // section_capacity is null for the banner, where other loads pass a count; the additional
    // properties map allows null values.
    pageAnalytics.trackLoad(
        section = section,
        additionalProperties = createAdditionalSectionProperties(type, null)
    )
  }

  /**
   * Builds the pickup CTA section inline with the literal type pickup_location_cta, mirroring the
   * zero-result click.
   */
  override fun trackClickPickupLocationCta(
      searchIds: ICSearchIds,
      layout: SearchResultLayoutQuery.ViewLayout,
      searchResults: ICSearchResults
  ) {
    val cta = searchResults.pickupLocationCta ?: return
    val element = cta.mapToElement()
    val section = ICSection.Single(
        props = ICSectionProps(
            pageLoadId = ICSearchLoadId(searchIds),
            contentType = "items",
            type = "pickup_location_cta",
            format = ICFormat.VERTICAL_SCROLL,
            loadTracking = TrackingEvent.create("search_result.click", layout.searchResults.trackingProperties)
        ),
        element = element
    )
    // The event name comes from the CTA's click event. The properties come from
    // searchResults.trackingProperties, not from the CTA, which differs from the zero-result
    // click.
    pageAnalytics.trackClick(
        section = section,
        element = element,
        event = TrackingEvent.create(cta.clickTrackingEvent?.name.orEmpty(), searchResults.trackingProperties),
        engagementType = ICEngagementType.CLICK
    )
  }

  /**
   * Reports that the pickup CTA was viewed. It returns early when the results have no CTA.
   */
  override fun trackViewPickupLocationCta(
      searchIds: ICSearchIds,
      layout: SearchResultLayoutQuery.ViewLayout,
      searchResults: ICSearchResults
  ) {
    val cta = searchResults.pickupLocationCta ?: return
    val element = cta.mapToElement()
    val type = ICSearchSectionType.PICKUP_LOCATION_CTA
    // The section itself carries no elements; the CTA is passed as the tracked element.
    val elements = emptyList<ICElement<SearchQuery.PickupLocationCta>>()
    // The element list is empty, so singleElement is always null and source_details carries only
    // source_type. The CTA element still reaches trackView directly.
    val singleElement = if (elements.size == 1) elements.first() else null
    val sectionParameters = emptyList<ICAnalyticsParameter>().toMutableList().apply {
      add(KeyValueParameter("source_details", createSourceDetails(layout, singleElement)))
      add(KeyValueParameter("api_version", 4))
    }
    val properties = ICSectionProps(
        pageLoadId = ICSearchLoadId(searchIds),
        properties = sectionParameters,
        contentType = "items",
        type = type.sectionContentType,
        format = type.format,
        loadTracking = TrackingEvent.create("search_result.view", layout.searchResults.trackingProperties)
    )
    val section = if (singleElement != null) {
      ICSection.Single(props = properties, element = singleElement)
    } else {
      ICSection.List(props = properties, elements = elements)
    }
    // The view event pairs the CTA's view event name with the results' tracking properties.
    pageAnalytics.trackView(
        section = section,
        element = element,
        event = TrackingEvent.create(cta.viewTrackingEvent?.name.orEmpty(), searchResults.trackingProperties)
    )
  }

  /**
   * Reports a tap on the load-more control. There is no data object for that control, so one is
   * built here from literal values.
   */
  override fun trackLoadMorePaginationClickEngagement(searchIds: ICSearchIds, layout: SearchResultLayoutQuery.ViewLayout) {
    // Only featuredCarouselPositionVariant is read from the layout. It becomes the empty value via
    // orEmpty when the layout has no pagination component.
    val paginationComponent = SearchResultLayoutQuery.PaginationComponent(
        "SearchResultsPaginationComponentSection",
        null,
        "loadMore",
        layout.searchResults.paginationComponent?.featuredCarouselPositionVariant.orEmpty()
    )

    // The element is built directly from the data, without the mapToElement used everywhere else,
    // and gets no other arguments.
    val element = ICElement(
        data = paginationComponent,
    )

    val section = ICSection.Single(
        props = ICSectionProps(
            pageLoadId = ICSearchLoadId(searchIds),
            contentType = "items",
            type = "item",
            format = ICFormat.VERTICAL_SCROLL,
            loadTracking = TrackingEvent.create("search_result.engagement", layout.searchResults.trackingProperties)
        ),
        element = element
    )

    // engagementDetails carries page loadmore and engagement_type pagination_click. The section
    // type is the literal item, not a value from ICSearchSectionType.
    pageAnalytics.trackClick(
        section = section,
        element = element,
        event = TrackingEvent.create("search_result.engagement", layout.searchResults.trackingProperties),
        engagementType = ICEngagementType.CLICK,
        engagementDetails = ICEngagementDetails(
            properties = mapOf(
                "page" to "loadmore",
                "engagement_type" to "pagination_click"
            )
        )
    )
  }

  /**
   * Builds the extra load properties from the section type. For example, RECIPES with 3 cards
   * gives section_type type.type, format from toAnalyticsValue, section_capacity 3,
   * section_content_type items and section_rank type.rank. rows may be null, as for the hero
   * banner.
   */
  private fun createAdditionalSectionProperties(
      type: ICSearchSectionType,
      rows: Int?
  ): Map<String, Any?> {
    return mapOf(
        "section_type" to type.type,
        "format" to type.format.toAnalyticsValue(),
        "section_capacity" to rows,
        "section_content_type" to "items",
        "section_rank" to type.rank
    )
  }

  /**
   * The shared load path for primary and featured results. It maps every item against the same
   * results, extra results, featured results and section type.
   */
  private fun trackLoadResults(
      ids: ICSearchIds,
      layout: SearchResultLayoutQuery.ViewLayout,
      items: List<ICSearchResultItem>,
      additional: ICSearchRootResults?,
      searchResults: ICSearchResults,
      featured: ICFeaturedSearchResults?,
      type: ICSearchSectionType
  ) {
    // All items are mapped with the same section type, so one call never mixes primary and
    // featured elements.
    val elements = items.map { it.mapToElement(searchResults, additional, featured, type) }
    // A single element is reported as its own section, anything else as a list section.
    val singleElement = if (elements.size == 1) elements.first() else null
    val sectionParameters = emptyList<ICAnalyticsParameter>().toMutableList().apply {
      add(KeyValueParameter("source_details", createSourceDetails(layout, singleElement)))
      add(KeyValueParameter("api_version", 4))
    }
    val properties = ICSectionProps(
        pageLoadId = ICSearchLoadId(ids),
        properties = sectionParameters,
        contentType = "items",
        type = type.sectionContentType,
        format = type.format,
        loadTracking = TrackingEvent.create("search_result.load", layout.searchResults.trackingProperties)
    )
    val section = if (singleElement != null) {
      ICSection.Single(props = properties, element = singleElement)
    } else {
      ICSection.List(props = properties, elements = elements)
    }
    // This is the only load that passes rank to trackLoad as well as putting section_rank in
    // additionalProperties.
    pageAnalytics.trackLoad(
        section = section,
        rank = type.rank,
        additionalProperties = createAdditionalSectionProperties(type, elements.size)
    )
  }

  /**
   * Builds display_details from the viewport state and the item's grid position, turning
   * zero-based span indices into one-based row and column values.
   */
  private fun createDisplayDetails(
      type: ICSearchSectionType,
      state: ICViewPortEvent.TYPE,
      trackableInformation: ICTrackableInformation
  ): ICAnalyticsParameter {
    // spanGroupIndex is zero-based, so 2 becomes row 3. With no index the row is -1.
    val row = trackableInformation.spanGroupIndex?.let { it + 1 } ?: -1
    // For a horizontal scroll section the column is always 1. Otherwise spanIndex plus one is
    // used, so 1 gives column 2, and a missing index gives 1.
    val column = if (type.format == ICFormat.HORIZONTAL_SCROLL) {
      1
    } else {
      trackableInformation.spanIndex?.let { it + 1 } ?: 1
    }
    // FIRST_PIXEL sets first_pixel true and substantive false. VIEWABLE sets both true. Any other
    // state sets both false, and display_type takes the state's eventKey.
    return KeyValueParameter(
        "display_details",
        mapOf(
            "first_pixel_displayed_ind" to (state == ICViewPortEvent.TYPE.FIRST_PIXEL || state == ICViewPortEvent.TYPE.VIEWABLE),
            "substantive_displayed_ind" to (state == ICViewPortEvent.TYPE.VIEWABLE),
            "display_type" to state.eventKey,
            "grid_row" to row,
            "grid_column" to column
        )
    )
  }

  /**
   * Returns the same engagement_details pair on every call; item, recipe, refinement and hero
   * banner engagements all share it.
   */
  private fun createEngagementAnalyticsParameter(): ICAnalyticsParameter {
    return KeyValueParameter(
        "engagement_details",
        mapOf(
            "engagement_type" to "click",
            "action_type" to "view"
        )
    )
  }

  /**
   * Builds a new map on each call. source_type is copied from the layout's tracking properties,
   * and source_element_load_id is added only when an element is given.
   */
  private fun createSourceDetails(
        layout: SearchResultLayoutQuery.ViewLayout,
        element: ICElement<*>?
    ): MutableMap<String, Any?> {
      val sourceElement = mutableMapOf<String, Any?>(
          "source_type" to layout.searchResults.trackingProperties.value["source_type"],
      )

      // A null element occurs for List sections and empty sections, so their source_details holds
      // source_type alone.
      element?.let {
        sourceElement["source_element_load_id"] = it.elementLoadId
      }

      return sourceElement
    }
}
