/*
 * Builds the filter row for a collection screen. The row shows an item-count label and the number
 * of selected filters, and its click callback opens the sort/filter UI. Once the logged-in
 * configuration formula has a value, a stream fetches filter options for the input slug, and
 * ICFilterSectionFilterQueryTransition stores each emission in State. A click passes the filters
 * loaded at that time to ICFilterSectionRenderModelTransition, whose effects build the UI input
 * and call onFilterClick.
 */
package com.instacart.client.collections

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.graphql.collections.CollectionFilterOptionsQuery
import com.instacart.client.graphql.collections.CollectionsLayoutQuery
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.sortfilter.ICSortFilterSelections
import com.instacart.client.starmarket.R
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICFilterSection(
  private val resourceLocator: ICResourceLocator,
  val repo: ICCollectionsRepo,
  private val loggedInConfigurationFormula: ICLoggedInConfigurationFormula
) : Formula<ICFilterSection.Input, ICFilterSection.State, ICFilterRowRenderModel>() {

  /**
   * Holds only the latest filter query event, which starts as loading before the stream first
   * emits.
   */
  data class State(
    val filterQueryEvent: UCT<CollectionFilterOptionsQuery.Data> = Type.Loading.UnitType
  )

  class Input(
    val itemCount: Int?,
    val slug: Slug,
    val onFilterClick: (ICFilterClickEvent) -> Unit,
    val layoutState: CollectionsLayoutQuery.Collections?,
    val sortFilterSelections: ICSortFilterSelections
  )

  /**
   * Subject and Aisle ids go to different query parameters. Because they are distinct data
   * classes, Subject("a") and Aisle("a") are unequal stream keys.
   */
  sealed class Slug {
    abstract val id: String

    data class Subject(override val id: String) : Slug()
    data class Aisle(override val id: String) : Slug()
  }

  override fun initialState(input: Input): State = State()

  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICFilterRowRenderModel> {
    // This is null until the stored event carries content, so a click during loading passes null
    // filters.
    val filtersAvailable = state.filterQueryEvent.contentOrNull()?.collectionProductFilters
    // A count of 3 becomes the plural resource text for 3. A null, zero or negative count leaves
    // leadingText null.
    val itemCount = input.itemCount?.toInt()?.let { count ->
      if (count > 0) {
        resourceLocator.getQuantityString(
          R.plurals.ic__collection_items,
          count,
          count
        )
      } else {
        null
      }
    }

    return Evaluation(
      renderModel = ICFilterRowRenderModel(
        leadingText = itemCount,
        enabledFilterCount = input.sortFilterSelections.selectedFilters.size,
        onClick = context.callback(ICFilterSectionRenderModelTransition(filtersAvailable))
      ),
      updates = context.updates {
        // The stream is declared only after the configuration is available, because the query
        // needs its cache key and session token.
        val configuration = context.child(loggedInConfigurationFormula).value
        if (configuration != null) {
          val slug = input.slug
          // The slug is both the stream key and the query input, so a new slug starts a new fetch.
          events(ICFilterSectionFilterStream(slug, slug, section = this@ICFilterSection, configuration), ICFilterSectionFilterQueryTransition)
        }
      }
    )
  }
}
