/*
 * Turns the your-items categories query into a row of filter pills, showing a skeleton row until
 * content arrives. State keeps the fetch result as a UCT that starts as loading, and each
 * evaluation rebuilds the render model from it. Pill taps call the input's onFilterTap with that
 * category's id.
 */
package com.instacart.client.youritems.filters

import arrow.core.Either
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.func.into
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.youritems.YourItemsCategoriesQuery
import com.instacart.design.delegates.ICPillsHorizontalListRenderModel
import com.instacart.design.delegates.ICPillsRowSkeletonRenderModel
import com.instacart.design.selectors.Pill
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT

/**
 * Loads the your-items filter pills through the Apollo client.
 */
class ICYourItemsFiltersFormula(
    val repo: ICApolloApi
) : Formula<ICYourItemsFiltersFormula.Input, ICYourItemsFiltersFormula.State, ICFiltersRenderModel>() {
  override fun initialState(input: Input) = State()

  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICFiltersRenderModel> {
    val snapshot = this
    // Until the categories are loaded, a skeleton row is shown instead of the pills
    val renderModel = snapshot.state.filtersFetchEvent.contentOrNull()?.let { filtersFetchEvent ->
      val firstFilterId = filtersFetchEvent.yourItemsCategorySummaries.getOrNull(0)?.id
      ICFiltersRenderModel(
        firstFilterId = firstFilterId,
        horizontalPills = ICPillsHorizontalListRenderModel(
          Either.Right(
            filtersFetchEvent.yourItemsCategorySummaries.map { summary ->
              Pill.RenderModel(
                name = summary.viewSection.nameString,
                isSelected = summary.id == snapshot.input.selectedFilterId,
                onPillSelected = into(summary.id, snapshot.input.onFilterTap)
              )
            }
          )
        )
      )
    } ?: ICFiltersRenderModel(
      firstFilterId = null,
      horizontalPills = ICPillsHorizontalListRenderModel(
        Either.Left(ICPillsRowSkeletonRenderModel)
      )
    )

    return Evaluation(
        renderModel = renderModel,
        updates = snapshot.context.updates {
          // Keying the stream on both values makes a change to either one restart the query.
          val cacheKey = input.cacheKey to input.retailerInventorySessionToken
          RxStream.fromObservable(cacheKey) {
            ICLceUtils.fromSingle {
              repo
                .query(input.cacheKey, YourItemsCategoriesQuery(input.retailerInventorySessionToken))
            }
          }.onEvent {
            // Each emitted result replaces the stored UCT; any value without content brings back
            // the skeleton row.
            transition(state.copy(filtersFetchEvent = it))
          }
        }
    )
  }

  data class Input(
      val cacheKey: String,
      val retailerInventorySessionToken: String,
      val selectedFilterId: String?,
      val onFilterTap: (String) -> Unit
  )

  data class State(
      val filtersFetchEvent: UCT<YourItemsCategoriesQuery.Data> = UCT.loading()
  )
}
