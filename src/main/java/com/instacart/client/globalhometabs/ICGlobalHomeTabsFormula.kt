/*
 * Runs the global home bottom tab bar as a Formula. State holds the loaded tab list, the selected
 * tab, the feature object for that tab, that feature's latest page model and the badge flags. Tabs
 * come from the layout use case's event stream. updateTabState makes a new feature only when the
 * selected tab changes, and evaluate subscribes to that feature's state stream to build the page.
 * Tab taps, back press, the event bus and navigateToInitialTabRelay all switch tabs through
 * selectTab, and load analytics fire only once tabs exist and the screen is latest.
 */
package com.instacart.client.globalhometabs

import android.view.ViewGroup
import com.instacart.client.checkout.v3.address.TransportRuntimeLog.asVariantBoolean
import com.instacart.client.deals.ICDealsStore
import com.instacart.client.logging.ICLog
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import io.reactivex.rxjava3.core.Observable

class ICGlobalHomeTabsFormula(
  val analytics: ICGlobalHomeTabsAnalytics,
  val activeOrderStore: ICActiveOrderStore,
  val activeOrderBadgeFormula: ICActiveOrderBadgeFormula,
  val layoutUseCase: ICGlobalHomeLayoutUseCase,
  val featureFactory: ICTabFeatureFactory,
  val visibilityUseCase: ICGlobalHomeTabsVisibilityUseCase,
  val educationStore: ICGlobalHomeEducationStore,
  val dealsStore: ICDealsStore,
  val homeTabsEventBus: ICGlobalHomeTabsEventBus
) : Formula<ICGlobalHomeTabsFormula.Input, ICGlobalHomeTabsFormula.State, ICGlobalHomeTabsRenderModel>() {

  /**
   * Badge flags are read from the stores only once, here; later changes come from tab taps. The
   * orders tab starts preselected only when the cached active order count is above zero, and a
   * missing cached value counts as false.
   */
  override fun initialState(input: Input): State {
    return State(
      showOrdersTabInitially = activeOrderStore.lastValue?.let { it.count > 0 } ?: false,
      showSearchTabBadge = educationStore.showSearchTabBadge(),
      showDealsTabBadge = dealsStore.shouldShowMarketplaceDealsTabBadge()
    )
  }

  /**
   * Handed to every ICPageRenderModel built from the feature stream, so a page can observe a tap
   * on the tab that is already selected.
   */
  val reselectTabRelay: PublishRelay<Unit> = PublishRelay.create()

  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICGlobalHomeTabsRenderModel> {
    val activeOrdersCount = context.child(activeOrderBadgeFormula)
    val tabState = state.tabState
    // The count comes from the child badge formula and is converted to Int; the orders badge shows
    // it only when it is positive.
    val activeOrderCount = activeOrdersCount.toInt()
    // No tabs are rendered until the layout stream has produced a TabState.
    val renders = tabState?.let { tabState ->
      tabState.tabs.map { tab ->
        val isSelected = tab == tabState.selectedTab
        ICTabRenderModel(
          type = tab.type,
          name = tab.name,
          icon = tab.icon,
          badge = when (tab.type) {
            ICGlobalHomeTab.Type.ORDERS -> {
              if (activeOrderCount > 0) {
                // For example, 3 active orders give Count(3), and 0 gives no badge.
                ICTabRenderModel.Badge.Count(activeOrderCount)
              } else {
                null
              }
            }
            ICGlobalHomeTab.Type.SEARCH -> {
              if (state.showSearchTabBadge) {
                ICTabRenderModel.Badge.Dot
              } else {
                null
              }
            }
            ICGlobalHomeTab.Type.DEALS -> {
              if (state.showDealsTabBadge) {
                ICTabRenderModel.Badge.Dot
              } else {
                null
              }
            }
            else -> null
          },
          isSelected = isSelected,
          onSelected = context.callback(tab) {
            when {
              // Tapping the already selected tab leaves state unchanged and only emits on
              // reselectTabRelay.
              isSelected -> {
                transition { reselectTabRelay.accept(Unit) }
              }

              else -> {
                // mark as viewed
                val showSearchTabBadge = if (tab.type == ICGlobalHomeTab.Type.SEARCH) false else state.showSearchTabBadge
                // Only the tapped tab's own badge flag is cleared. For example, tapping DEALS sets
                // showDealsTabBadge to false and leaves showSearchTabBadge as it was.
                val showDealsTabBadge = if (tab.type == ICGlobalHomeTab.Type.DEALS) false else state.showDealsTabBadge
                transition(
                  state.selectTab(tabState = tabState, tab = tab)
                    .copy(showSearchTabBadge = showSearchTabBadge, showDealsTabBadge = showDealsTabBadge)
                ) {
                  val eventName = when (tab.type) {
                    ICGlobalHomeTab.Type.HOME -> "global_nav.home.click"
                    ICGlobalHomeTab.Type.ORDERS -> "global_nav.orders.click"
                    ICGlobalHomeTab.Type.SEARCH -> "global_nav.search.click"
                    ICGlobalHomeTab.Type.PICKUP -> "global_nav.pickup.click"
                    ICGlobalHomeTab.Type.DEALS -> "global_nav.deals.click"
                  }
                  // These params are read from the pre-transition snapshot, so
                  // tabState.selectedTab is the tab being left and showSearchTabBadge is its value
                  // before the click.
                  analytics.analytics.track(
                    eventName,
                    analytics.createEventParams(tab, tabState.selectedTab, state.showSearchTabBadge, state.homeLoadId)
                  )
                  // Tells the matching store that its badge was seen; the other tab types need no
                  // store call.
                  when (tab.type) {
                    ICGlobalHomeTab.Type.DEALS -> dealsStore.onMarketplaceDealsTabVisited(ICDealsStore.Visit())
                    ICGlobalHomeTab.Type.SEARCH -> educationStore.onSearchTabBadgeSelected()
                    ICGlobalHomeTab.Type.HOME, ICGlobalHomeTab.Type.ORDERS, ICGlobalHomeTab.Type.PICKUP -> {}
                  }
                }
              }
            }
          }
        )
      }
    } ?: emptyList()

    // use the dialog of the current tab's model, if it has one
    val dialogRenderModel = state.currentFeatureState?.model.let { model ->
      when (model) {
        is ICHasDialog -> model.dialogRenderModel
        else -> ICDialogRenderModel.None
      }
    }

    return Evaluation(
      ICGlobalHomeTabsRenderModel(
        page = state.currentFeatureState,
        tabs = renders,
        dialogRenderModel = dialogRenderModel,
        onBackPressed = tabState?.takeIf { it.selectedTab != it.initialTab }?.let { tabState ->
          context.callback {
            // onBackPressed is non-null only when the selected tab differs from initialTab. The
            // callback returns to initialTab and reports the tab being left.
            transition(state.selectTab(tabState = tabState, tab = tabState.initialTab)) {
              analytics.analytics.track("global_nav.back_button.click", mapOf("source1" to tabState.selectedTab.asSourceValue()))
            }
          }
        }
      ),
      context.updates {
        // transitions below start from the state of this evaluation
        val state = this.state

        // Loading and error events leave state untouched, and any other non-content type throws.
        onEvent(RxStream.fromObservable { layoutUseCase.events() }) { event ->
          when (val result = event.asLceType()) {
            is Type.Loading.UnitType -> {
              none()
            }
            is Type.Error.ThrowableType -> {
              none()
            }
            is Type.Content -> {
              val tabList = result.value.tabList
              // An empty list yields a null TabState, which clears the feature and the page. For
              // example, with tabs [HOME, ORDERS] and showOrdersTabInitially true, ORDERS is
              // selected while initialTab stays HOME. Without an ORDERS tab, the first tab is
              // used.
              val selectedTab = when {
                tabList.isEmpty() -> null
                state.showOrdersTabInitially -> tabList.find { it.type == ICGlobalHomeTab.Type.ORDERS } ?: tabList.first()
                else -> tabList.first()
              }
              val tabState: TabState? = when {
                selectedTab != null -> TabState(layout = result.value, tabs = tabList, initialTab = tabList.first(), selectedTab = selectedTab)
                else -> null
              }
              // Re-emitted layouts keep the current feature when the chosen tab equals the
              // previously selected one.
              val updated = state.updateTabState(tabState)
              transition(updated) {
                // Page-load analytics run as a side effect after the new state is set, using that
                // updated state.
                firePageLoadIfNeeded(updated)
              }
            }
            else -> throw IllegalStateException("this should not happen: $result")
          }
        }

        // listen to the state of the current tab feature
        val currentFeature = state.currentFeature
        if (currentFeature != null) {
          // The stream is keyed by currentFeature, so a newly created feature starts a fresh
          // subscription. Each emission is wrapped with the feature's view factory and
          // reselectTabRelay into the page model.
          onEvent(RxStream.fromObservable(currentFeature) { currentFeature.state as Observable<Any> }) {
            transition(
              state.copy(
                currentFeatureState = ICPageRenderModel(
                  currentFeature,
                  currentFeature.viewFactory as (ViewGroup) -> ICPageInstance<Any>,
                  it,
                  reselectTabRelay
                )
              )
            )
          }
        }

        val tabState = state.tabState
        if (tabState != null) {
          // Subscribed only while tabs exist. Emissions, such as those from the search feature's
          // callback, send the user back to initialTab.
          onEvent(RxStream.fromObservable { navigateToInitialTabRelay }) {
              transition(state.selectTab(tabState = tabState, tab = tabState.initialTab))
          }
        }

        onEvent(
          RxStream.fromObservable {
            visibilityUseCase.isStarted()
          }
        ) { isVisible ->
          if (isVisible) {
            // When the screen starts, only the active order cache is touched and state is
            // unchanged.
            transition { activeOrderStore.invalidateCacheIfNeeded() }
          } else {
            none()
          }
        }

        onEvent(
          RxStream.fromObservable {
            visibilityUseCase.isLatest()
          }
        ) { isVisible ->
          val updated = state.copy(isCurrentScreen = isVisible)
          transition(updated) {
            firePageLoadIfNeeded(updated)
          }
        }

        // Stored so that later tab clicks include it in their analytics params.
        onEvent(RxStream.fromObservable { featureFactory.homeLoadIdRelay }) { homeLoadId ->
          transition(state.copy(homeLoadId = homeLoadId))
        }

        if (tabState != null) {
          onEvent(
            RxStream.fromObservable {
              // Only Change actions are handled, and the tab is matched by type. A type missing
              // from the loaded tabs is ignored and is not reported as processed.
              homeTabsEventBus.relay
                .filter { it is ICHomeTabAction.Change }
                .map { it as ICHomeTabAction.Change }
            }
          ) { tabActionEvent ->
            val tab: ICGlobalHomeTab? = tabState.tabs.find { it.type == tabActionEvent.type }
            if (tab != null) {
              transition(
                state.selectTab(
                  tabState = tabState,
                  tab = tab
                )
              ) {
                // The bus is told the event was handled only after the matching tab switch.
                homeTabsEventBus.processedEvent(tabActionEvent)
              }
            } else {
              none()
            }
          }
        }

        // log the selected home tab for debugging
        onEvent(StartEventStream(state.tabState?.selectedTab?.name)) { tabName ->
          transition {
            // StartEventStream is keyed by the tab name, so a change in the selected tab's name
            // logs again.
            ICLog.i("[Home tab] - $tabName")
          }
        }
      }
    )
  }

  /**
   * Sends one load event for every tab, not just the selected one; for example, 4 tabs give 4
   * events. Each event carries the selected tab and a null load id. Nothing fires before tabs load
   * or while the screen is not current.
   */
  private fun firePageLoadIfNeeded(state: State) {
    val tabState = state.tabState
    if (tabState != null && state.isCurrentScreen) {
      val selectedTab = tabState.selectedTab
      tabState.tabs.forEach { tab ->
        val eventName = when (tab.type) {
          ICGlobalHomeTab.Type.HOME -> "global_nav.home.load"
          ICGlobalHomeTab.Type.ORDERS -> "global_nav.orders.load"
          ICGlobalHomeTab.Type.SEARCH -> "global_nav.search.load"
          ICGlobalHomeTab.Type.PICKUP -> "global_nav.pickup.load"
          ICGlobalHomeTab.Type.DEALS -> "global_nav.deals.load"
        }
        analytics.analytics.track(
          eventName,
          analytics.createEventParams(tab, selectedTab, state.showSearchTabBadge, null)
        )
      }
    }
  }

  /**
   * Carries no data; every dependency comes through the constructor.
   */
  class Input

  data class State(
    // true if the orders tab should be selected when the tabs are first loaded
    val showOrdersTabInitially: Boolean,
    val isCurrentScreen: Boolean = false,
    val tabState: TabState? = null,
    val currentFeature: ICTabFeature? = null,
    val currentFeatureState: ICPageRenderModel<Any>? = null,
    val showSearchTabBadge: Boolean,
    val showDealsTabBadge: Boolean,
    val homeLoadId: String? = null
  )

  /**
   * As built from layout events, initialTab is always the first tab in the list and selectedTab is
   * one of the tabs.
   */
  data class TabState(
    val layout: ICGlobalHomeLayoutUseCase.Layout,
    val tabs: List<ICGlobalHomeTab>,
    val initialTab: ICGlobalHomeTab,
    val selectedTab: ICGlobalHomeTab
  )

  /**
   * Every tab switch funnels through here, so feature creation happens in updateTabState.
   */
  fun State.selectTab(tabState: TabState, tab: ICGlobalHomeTab): State {
    return updateTabState(tabState.copy(selectedTab = tab))
  }

  /**
   * A null tabState drops the feature and its page model together.
   */
  fun State.updateTabState(tabState: TabState?): State {
    return if (tabState == null) {
      copy(tabState = null, currentFeature = null, currentFeatureState = null)
    } else {
      val lastTab = this.tabState?.selectedTab
      // A feature is created only when the selected tab differs (by equals) from the last one, so
      // reselecting or re-emitting the same tab keeps the running feature and its stream.
      val feature = if (tabState.selectedTab != lastTab) {
        when (tabState.selectedTab.type) {
          ICGlobalHomeTab.Type.HOME -> featureFactory.homeFeature()
          ICGlobalHomeTab.Type.PICKUP -> featureFactory.pickupTabTabFeatureFactory.create(featureFactory.key)
          ICGlobalHomeTab.Type.ORDERS -> featureFactory.ordersFeatureFactory.create(featureFactory.key)
          ICGlobalHomeTab.Type.DEALS -> featureFactory.dealsTabTabFeatureFactory.create(featureFactory.key)
          ICGlobalHomeTab.Type.SEARCH -> {
            // SEARCH uses the explore feature only when the variant hint is true. Missing hints or
            // any other value fall back to the search feature.
            if (tabState.layout.hints?.inspirationContentFeedVariant?.asVariantBoolean() == true) {
              featureFactory.exploreTabFeatureFactory.create(
                featureFactory.key,
                tabState.selectedTab.name,
                tabState.layout.hints?.searchHintString
              )
            } else {
              featureFactory.searchTabFeatureFactory.create(
                featureFactory.key,
                tabState.layout.autofocusSearchbarOnOpen,
                tabState.layout.hints?.searchHintString,
              ) {
                // The search feature's callback emits here, which the updates block turns into a
                // return to initialTab.
                navigateToInitialTabRelay.accept(Unit)
              }
            }
          }
        }
      } else {
        currentFeature
      }
      copy(
        tabState = tabState,
        currentFeature = feature
      )
    }
  }

  /**
   * Emitted by the search feature's callback and consumed in evaluate only while a TabState
   * exists.
   */
  val navigateToInitialTabRelay: PublishRelay<Unit> = PublishRelay.create<Unit>()
}
