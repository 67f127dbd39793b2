/*
 * Turns an item-detail tab module into a flat list of row models: a tab strip and then the rows of
 * whichever tab is selected. initialState fetches a mutable cache from the shared module caches,
 * keyed by module id, so a selection made earlier is restored when the formula starts again.
 * evaluate clamps the stored index and hands the selected tab's module to the submodule grid
 * formula, whose grid maps module types to the formulas that build rows. It then wraps those rows
 * in shadows, the tab row, a divider and spacers. A tab click moves to a new State and writes the
 * index back into the same cache object.
 */
package com.instacart.client.modules.items.details.tabs

import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.items.details.tabs.ICItemDetailCookingTipsTabData
import com.instacart.client.api.modules.items.details.tabs.ICItemDetailTabData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICContainerGrid
import com.instacart.client.containers.ICSubmoduleGridFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTabLayoutAdapterDelegate
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.modules.ICModuleCaches
import com.instacart.client.modules.ICSimpleModuleGridFormula
import com.instacart.client.modules.ICSimpleModuleProviderGridFormula
import com.instacart.client.modules.items.details.ICProductAttributeModuleFormula
import com.instacart.client.modules.items.details.delegates.ICItemDetailTabCookingTipRowDelegate
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.starmarket.R as ICR
import com.instacart.client.ui.delegates.ICTabLayoutRenderModel
import com.instacart.design.atoms.Dimension
import com.instacart.design.molecules.TabLayout
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot

class ICItemDetailTabModuleFormula(
  private val moduleCaches: ICModuleCaches,
  private val detailsTabRowFactory: ICItemDetailsTabRowFactory,
  private val analytics: ICContainerAnalyticsService,
  private val submoduleFormula: ICSubmoduleGridFormula,
  private val itemFeatureFlags: ICItemFeatureFlags
) : ICModuleFormula<ICItemDetailTabData, ICItemDetailTabModuleFormula.State>() {

  /**
   * Keeps the cache object beside the index so the click handler can reach the cache and update
   * it; selectedTabIndex may fall out of range if the tab list shrinks, and evaluate handles that.
   */
  data class State(
    val selectedTabIndex: Int,
    val tabSectionCache: ICItemDetailTabSectionCache
  )

  override fun initialState(input: ICComputedModule<ICItemDetailTabData>): State {
    /**
     * The key includes the module id, so tab modules with different ids keep separate selections;
     * the cast assumes that only this formula stores an entry under this key.
     */
    val cache = moduleCaches.caches.getOrPut("item-detail-tab-state ${input.id}") {
      ICItemDetailTabSectionCache()
    } as ICItemDetailTabSectionCache
    return State(selectedTabIndex = cache.selectedTabIndex, tabSectionCache = cache)
  }

  override fun Snapshot<ICComputedModule<ICItemDetailTabData>, State>.evaluate(): Evaluation<List<Any>> {
    // A stale index falls back to the first tab: a saved index of 3 with two tabs gives 0.
    val selectedTabIndex = state.selectedTabIndex.takeIf { it in input.data.tabs.indices } ?: 0
    // With no tabs, getOrNull returns null and the module renders no rows at all.
    val selectedTab = input.data.tabs.getOrNull(selectedTabIndex) ?: return Evaluation(output = emptyList<Any>())
    val parent = input.parent
    val tabModule = selectedTab.module
    val step = ""
    val moduleDataForTab = tabModule.data

    // The child formula produces the rows for the selected tab only, and the result is spliced in
    // below the tab strip.
    val selectedTabContent = context.child(submoduleFormula, ICSubmoduleGridFormula.Input(
      // The tab's module is only computed when it applies to the step and has data
      module = if (
        (
          step.isBlank()
            || tabModule.steps.contains(step)
            || tabModule.steps.size == 1 && tabModule.steps.first() == "*"
          ) && moduleDataForTab != null
      ) {
        ICComputedModule(parent, tabModule, moduleDataForTab)
      } else {
        null
      },
      buildGrid = {
        val provider = detailsTabRowFactory.carouselFactory.listProvider(
          itemFeatureFlags,
          detailsTabRowFactory.rowFactory,
          ICItemListSectionProviderTabDecorator
        )
        ICContainerGrid.Builder().apply {
          // Each registration ties a module type that a tab may carry to the formula that builds
          // its rows.
          moduleStateless(ICModules.TYPE_ITEM_DETAIL_ALCOHOL_DETAIL_TAB, detailsTabRowFactory.alcoholDetailsTabFormula)
          module(ICModules.TYPE_ITEM_DETAIL_ALCOHOL_REVIEWS_TAB, detailsTabRowFactory.reviewsFormula)
          moduleStateless(ICModules.TYPE_ITEM_DETAIL_ALCOHOL_DETAILS_AND_DESCRIPTION, detailsTabRowFactory.alcoholDetailsAndRatingDescriptionTabFormula)
          // Item lists go through the carousel list provider with the tab decorator, so each
          // section is laid out as plain header, placement and carousel rows.
          type(ICModules.TYPE_ITEMS_LIST, ICSimpleModuleProviderGridFormula(provider))
          moduleStateless(ICModules.TYPE_ITEM_DETAIL_MERCHANDISING_DETAILS_TAB, detailsTabRowFactory.meatAndSeafoodDetailsTabFormula)
          // One attribute input is built per grid build and shared by every product attribute
          // module in it.
          val attributeInput = ICProductAttributeModuleFormula.Input(false)
          custom(
            ICModules.TYPE_PRODUCT_ATTRIBUTES,
            detailsTabRowFactory.productAttributeModuleFormula,
            {
              ICModuleFormula.CustomModuleInput(it.module, attributeInput)
            },
          )
          // Cooking tips need no separate formula: each tip maps to one row carrying its header,
          // body and image.
          type(ICModules.TYPE_ITEM_DETAIL_COOKING_TIPS_TAB, ICSimpleModuleGridFormula { module: ICComputedModule<ICItemDetailCookingTipsTabData> ->
            module.data.cookingTips.map { cookingTip ->
              ICItemDetailTabCookingTipRowDelegate.RenderModel(cookingTip.header, cookingTip.body, cookingTip.image)
            }
          })
        }.build()
      },
      onModuleActionSelected = {}
    ))

    // The index comes from the tab widget.
    val tabClick: (Int) -> Unit = context.eventCallback<Int> { index ->
      val selectedTab = input.data.tabs[index]
      val tabSectionCache = state.tabSectionCache
      transition(
        State(index, tabSectionCache)
      ) {
        // Writing to the cache in the transition's effect keeps the shared cache in step with
        // state, so the next initialState for this module id starts on the chosen tab.
        tabSectionCache.selectedTabIndex = index
      }
    }

    return Evaluation(
      output = when {
        input.data.tabs.isEmpty() -> {
          listOf<Any>()
        }
        else -> buildList<Any> {
          // Every row id contains the module id, so several tab modules in one list do not produce
          // clashing ids.
          add(detailsTabRowFactory.rowFactory.createTopCardShadow("top-shadow-tab-${input.id}"))
          // The flag picks between the design-system TabLayout model and the older adapter
          // delegate model; both get the same titles, the clamped index and the click callback.
          if (itemFeatureFlags.isIdsEnabled) {
            add(
              ICTabLayoutRenderModel(
                "item-details-tabs-row-${input.id}",
                TabLayout.Model(
                  input.data.tabs.map { it.title },
                  selectedTabIndex,
                  { tabClick(it) }
                )
              )
            )
          } else {
            add(
              ICTabLayoutAdapterDelegate.RenderModel(
                id = "item-details-tabs-row-${input.id}",
                tabs = input.data.tabs.map { it.title },
                selectedIndex = selectedTabIndex,
                onTabSelected = { tabClick(it) }
              )
            )
          }
          add(detailsTabRowFactory.rowFactory.createDefaultDivider("tab divider-tab-${input.id}"))

          // Surface-coloured spacers above and below the tab content separate it from the tab
          // strip and from the bottom shadow.
          add(
            ICSpaceAdapterDelegate.RenderModel(
              "tab-top-space-tab-${input.id}",
              Dimension.Dp(0),
              Dimension.Dp(8),
              ICR.color.ic__surface,
            )
          )

          addAll(selectedTabContent)

          add(
            ICSpaceAdapterDelegate.RenderModel(
              "tab-bottom-space-tab-${input.id}",
              Dimension.Dp(0),
              Dimension.Dp(8),
              ICR.color.ic__surface,
            )
          )
          add(detailsTabRowFactory.rowFactory.createBottomCardShadow("bottom-shadow-tab-${input.id}"))
        }
      }
    )
  }
}
