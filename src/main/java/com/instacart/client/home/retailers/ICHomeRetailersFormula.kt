/*
 * Builds the home screen's store listing from a retailer response. On first input, and again when
 * the load id or the retailer data changes, it builds two analytics-tagged sections and keeps them
 * in state: a highlighted set from a factory and a ranked list of every retailer. Each evaluation
 * passes these sections to two child formulas. It then joins the row lists they return into one
 * render model, which is marked loaded once retailer content is present.
 */
package com.instacart.client.home.retailers

import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.home.HomeLayoutQuery
import com.instacart.client.home.analytics.ICHomeLoadId
import com.instacart.client.home.latency.ICHomeImageFactory
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICFormat
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.page.analytics.ICSectionProps
import com.instacart.client.page.analytics.ICViewAnalyticsTracker
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.pelvora.lce.UCT

class ICHomeRetailersFormula(
    private val highlightedFormula: ICHighlightedFormula,
    private val moreRetailersFormula: ICMoreRetailersFormula,
    private val highlightedRetailersFactory: ICHighlightedRetailerFactory
) : Formula<ICHomeRetailersFormula.Input, ICHomeRetailersFormula.State, ICHomeRetailersFormula.RenderModel>() {

  data class Input(
      val cacheKey: String,
      val postalCode: String,
      val homeLoadId: ICHomeLoadId,
      val filterLoadId: String?,
      val filterCount: Int,
      val categoryFilter: String?,
      val yourStoresTitleOverride: String?,
      val moreStoresTitleOverride: String?,
      val viewAnalyticsTracker: ICViewAnalyticsTracker,
      val section: HomeLayoutQuery.Retailers,
      val currentCity: String,
      val retailers: UCT<ICAvailableRetailerResponse>,
      val activeCarts: UCT<List<ICActiveCartRetailer>>,
      val imageFactory: ICHomeImageFactory,
      val onNavigateToStoreChooser: () -> Unit,
      override val onRetailerSelected: (ICRetailerSelected) -> Unit,
      override val onNavigateToPickupFlow: (ICNavigateToPickupFlow) -> Unit
  ) : HasRetailerActions {
    /**
     * No filter gives null, the value "pickup" gives "service_filter", and any other value gives
     * "category_filter".
     */
    fun filterType(): String? {
      return when (categoryFilter) {
        null -> null
        "pickup" -> "service_filter"
        else -> "category_filter"
      }
    }
  }

  /**
   * Both sections are built together in initialState and replaced as a pair, so they always come
   * from the same retailer response.
   */
  data class State(
      internal val highlightedRetailers: ICSection.List<ICHighlightedRetailer>?,
      internal val experience: MoreRetailers
  )

  data class MoreRetailers(
      val hasHighlightedRetailers: Boolean,
      val section: ICSection.List<ICRetailerServices>?
  )

  data class RenderModel(
      val highlightedRetailersRows: List<Any> = emptyList(),
      val moreRetailersRows: List<Any> = emptyList(),
      val isLoaded: Boolean = false
  )

  /**
   * If the retailer response has no content yet, both sections come out null, and the highlighted
   * flag in MoreRetailers is false.
   */
  override fun initialState(input: Input): State {
    val retailersContent = input.retailers.contentOrNull()?.retailers
    val highlightedRetailers = retailersContent?.let {
      highlightedRetailersFactory.createSection(
          homeLoadId = input.homeLoadId,
          trackingEvent = input.section.loadTrackingEvent?.fragments?.trackingEvent,
          retailers = retailersContent,
          activeCarts = input.activeCarts.contentOrNull().orEmpty(),
          categoryFilter = input.categoryFilter,
          filterLoadId = input.filterLoadId,
          retailerCount = input.filterCount
      )
    }
    // More Section
    val experience = run {
      // Ranks are one-based: the third retailer in the response gets in_section_rank 3. Each
      // element's details start with the retailer's own properties, then add the shared filter
      // properties, then retailer_id and in_section_rank, with later maps winning on any shared
      // key.
      val elements = retailersContent?.mapIndexed { index, item ->
        val retailerProperties = mutableMapOf<String, Any>()
        if (item.attributes.isNotEmpty()) {
          retailerProperties["store_attributes"] = item.attributes.map { it.text }
        }
        item.smartServiceAreaType?.let { retailerProperties["smart_service_area_type"] = it.rawValue }
        if (item.services.isNotEmpty()) {
          retailerProperties["available_service_types"] = item.services
        }

        // filter_count is always recorded, even when it is zero. The filter load id and the two
        // category keys are added only when their inputs are non-null.
        val filterProperties = mutableMapOf<String, Any>("filter_count" to input.filterCount)
        input.filterLoadId?.let { filterProperties["filter_load_id"] = it }
        input.categoryFilter?.let {
          filterProperties["category_filter_type"] = it
          filterProperties["card_type"] = "filter"
        }

        ICElement(
            data = item,
            elementDetails = retailerProperties.toMap() + filterProperties + mapOf(
                "retailer_id" to item.id,
                "in_section_rank" to index + 1
            ),
        )
      }
      // This is false when the highlighted section is null or has no elements.
      MoreRetailers(
          hasHighlightedRetailers = !highlightedRetailers?.elements.isNullOrEmpty(),
          section = elements?.let { elements ->
            val uniqueId = if (input.categoryFilter == null) "home_more_stores" else "filtered_home_more_stores"
            val props = ICSectionProps(
                pageLoadId = input.homeLoadId,
                type = uniqueId,
                contentType = "retailer",
                format = ICFormat.VERTICAL_SCROLL,
                loadTracking = input.section.loadTrackingEvent?.fragments?.trackingEvent
            )
            ICSection.List(props, elements)
          }
      )
    }

    return State(
        highlightedRetailers = highlightedRetailers,
        experience = experience
    )
  }

  /**
   * Any of these three cases rebuilds both sections from the new input. The third case keeps
   * rebuilding on every input change while the highlighted section is still missing, for example
   * while retailers are loading. A change to activeCarts or categoryFilter alone matches none of
   * them and goes to the base implementation.
   */
  override fun onInputChanged(oldInput: Input, input: Input, state: State): State {
    return when {
      oldInput.homeLoadId != input.homeLoadId -> initialState(input)
      oldInput.retailers != input.retailers -> initialState(input)
      state.highlightedRetailers == null -> initialState(input)
      else -> super.onInputChanged(oldInput, input, state)
    }
  }

  override fun Snapshot<Input, State>.evaluate(): Evaluation<RenderModel> {
    val retailersResponse = input.retailers.contentOrNull()
    val content = retailersResponse?.retailers

    // The child gets the whole input together with the stored highlighted section, not one rebuilt
    // from the current input.
    val highlightedRets = context.child(highlightedFormula, ICHighlightedFormula.Input(input, state.highlightedRetailers))

    val moreRetailers = context.child(
        moreRetailersFormula,
        ICMoreRetailersFormula.Input(
            input = input,
            section = state.experience.section,
            // The highlighted section is ranked first, so this one follows it.
            lastSectionRank = 1,
            hasHighlightedRetailers = state.experience.hasHighlightedRetailers
        )
    )

    // isLoaded follows the current input's content rather than state, so it is true as soon as
    // retailer content arrives.
    return Evaluation(
        output = RenderModel(
            highlightedRetailersRows = highlightedRets,
            moreRetailersRows = moreRetailers,
            isLoaded = content != null
        )
    )
  }
}
