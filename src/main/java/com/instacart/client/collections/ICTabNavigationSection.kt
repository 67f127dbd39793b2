/*
 * Formula that turns aisle input into tab names and a selected index, and handles tab clicks. Tab
 * names follow the order of aisles, so a tab index is also an aisle index. A click moves to a
 * State holding the new index. As an effect, it then logs a department-tab analytics event and
 * forwards the index to the input's onTabClick. The rendered selection comes from input, not
 * state, so the caller decides which tab is shown as selected.
 */
package com.instacart.client.collections

import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.core.filterNullValues
import com.instacart.client.graphql.collections.CollectionsLayoutQuery
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

class ICTabNavigationSection(
    val layoutAnalytics: ICLayoutAnalytics
) : Formula<ICTabNavigationSection.Input, ICTabNavigationSection.State, TabNavigationRenderModel>() {

  class Input(
      val aisles: List<AisleNav>,
      val selectedTabIndex: Int,
      val onTabClick: (Int) -> Unit,
      val layout: CollectionsLayoutQuery.Collections?,
  )

  data class State(
      val tabsLce: UCT<String>? = null,
      val selectedTabIndex: Int = 0
  )

  data class AisleNav(
      val name: String,
      val slug: String?,
      val id: String,
      val analytics: ICGraphQLMapWrapper,
  )

  override fun initialState(input: Input): State = State(
      selectedTabIndex = 0
  )

  override fun Snapshot<Input, State>.evaluate(): Evaluation<TabNavigationRenderModel> {
    val output = TabNavigationRenderModel(
        tabNames = input.aisles.map { aisle -> aisle.name },
        selectedTabIndex = input.selectedTabIndex,
        onTabSelected = context.eventCallback { newTabIndex: Int ->
          val tabsLce = state.tabsLce
          // Keeps the current tabsLce and replaces only the index.
          val newState = State(tabsLce, newTabIndex)
          transition(
              newState,
              effects = {
                onTabSelected(this@eventCallback, newTabIndex)
              }
          )
        },
    )
    return Evaluation(
        output
    )
  }

  private fun onTabSelected(context: TransitionContext<Input, State>, newTabIndex: Int) {
    // An index outside the aisle list gives null, and analytics then falls back to an empty
    // tracking map.
    val aisleNav = context.input.aisles.getOrNull(newTabIndex)

    layoutAnalytics.viewDepartmentTab(
        eventName = context.input.layout?.aisleNavigation?.clickCollectionTrackingEvent?.fragments?.trackingEvent?.name ?: "",
        rtCount = context.input.aisles.size,
        tabIndex = newTabIndex,
        layoutTracking = aisleNav?.analytics?.value?.filterNullValues() ?: mapOf()
    )

    // Runs after analytics within the transition's effects.
    context.input.onTabClick(newTabIndex)
  }

}
