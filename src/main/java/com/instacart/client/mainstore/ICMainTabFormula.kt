/*
 * Drives the main store screen, which has several tabs: it keeps which tab is selected, its badges
 * and tooltips, and the feature for the open tab page, then turns them into one
 * ICMainTabRenderModel. Bootstrap data, tab-change actions, touch events and collection-navigation
 * requests all arrive as streams in evaluate. Each of these streams moves the state, mostly
 * through updateTabs. updateTabs chooses the tab and reuses the tab feature or builds a new one
 * through initTabFeature. A child transition formula decides when content may show and gets the
 * transition listener handed to the storefront tab.
 */
package com.instacart.client.mainstore

import androidx.collection.ArrayMap
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.analytics.track
import com.instacart.client.api.containers.ICContainer
import com.instacart.client.api.user.ICTooltipData
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.deals.ICDealsStore
import com.instacart.client.mainstore.animation.ICStorefrontTransitionFormula
import com.instacart.client.mainstore.integration.ICBrowseTabIntegration
import com.instacart.client.mainstore.integration.ICDepartmentsIntegration
import com.instacart.client.mainstore.integration.ICMealsTabFeatureFactory
import com.instacart.client.mainstore.integration.ICRecipesTabFeatureFactory
import com.instacart.client.mainstore.integration.ICStorefrontDealsTabFeatureFactory
import com.instacart.client.mainstore.integration.ICStorefrontTabFeatureFactory
import com.instacart.client.mainstore.integration.ICYourItemsIntegration
import com.instacart.client.mainstore.pager.ICBrowseTabContract
import com.instacart.client.mainstore.pager.ICContainerTabContract
import com.instacart.client.mainstore.pager.ICDealsTabContract
import com.instacart.client.mainstore.pager.ICDepartmentsTabContract
import com.instacart.client.mainstore.pager.ICMealsTabContract
import com.instacart.client.mainstore.pager.ICPageRenderModel
import com.instacart.client.mainstore.pager.ICRecipesTabContract
import com.instacart.client.mainstore.pager.ICStorefrontTabContract
import com.instacart.client.mainstore.pager.ICTabContract
import com.instacart.client.mainstore.pager.ICYourItemsTabContract
import com.instacart.client.storefront.ICStorefrontParams
import com.instacart.client.storefront.header.ICStorefrontTransitionUpdate
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Listener
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.TransitionContext
import com.instacart.formula.android.BackCallback
import com.instacart.formula.events.ICBufferedEventStream
import com.instacart.formula.rxjava3.RxStream
import com.instacart.library.util.isNotNullOrEmpty
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ICMainTabFormula(
    val analyticsService: ICAnalyticsInterface,
    val analytics: Analytics,
    val bootstrapUseCase: ICMainStoreBootstrapUseCaseImpl,
    bus: ICMainTabEventBus,
    val activityDelegate: ICActivityDelegate,
    val currentTabUseCase: ICCurrentTabUseCase,
    val dealsStore: ICDealsStore,
    val transitionFormula: ICStorefrontTransitionFormula
) : Formula<ICMainTabFormula.Input, ICMainTabState, ICMainTabRenderModel>() {
    /**
     * Tab changes from the render model, from tab features leaving through onTabSelection, and
     * from collection navigation all go through this relay.
     */
    val selectedTabRelay = PublishRelay.create<ICTabChangeAction>()
    /**
     * Events from the bus are moved to the main scheduler and merged in, so tab switches from
     * outside this formula reach the same handler as taps.
     */
    val selectedTabChanges = selectedTabRelay
        .mergeWith(bus.relay.observeOn(bus.schedulers.main))
    /**
     * Tab features push collection slugs here. The stream is only subscribed while bootstrap data
     * is present, so slugs sent before that are not handled here.
     */
    val navigateToCollectionRelay: PublishRelay<String> = PublishRelay.create()

    data class Input(
        val openNavigationDrawer: () -> Unit,
        val onExit: () -> Unit,
        val actionRouter: ICActionRouter,
        val storefrontParams: ICStorefrontParams?,
        val navigateToCollection: (collectionSlug: String) -> Unit,
    )

    /**
     * The screen starts on the default tab with no bootstrap data. initialTabType is the tab that
     * every bootstrap emission tries to select again.
     */
    override fun initialState(input: Input): ICMainTabState {
        return ICMainTabState(
            selectedTab = DEFAULT_TAB_TYPE,
            eventStream = ICBufferedEventStream(),
            bootstrapData = null,
            badgedTabs = emptySet(),
            tooltips = emptyMap(),
            initialTabType = DEFAULT_TAB_TYPE,
            selectedTabPosition = 0,
            selectedFeature = null,
            tabPageState = null
        )
    }

    override fun Snapshot<Input, ICMainTabState>.evaluate(): Evaluation<ICMainTabRenderModel> {
        val snapshot = this
        // The child formula is keyed by the selected feature's key. Its output controls content
        // visibility and screen actions, and gives the listener passed to tab features.
        val transitionOutput = snapshot.context.child(
            transitionFormula,
            ICStorefrontTransitionFormula.Input(
                transitionArgs = snapshot.input.storefrontParams?.transitionArgs,
                selectedTab = snapshot.state.selectedFeature?.key
            )
        )
        val renderModel = ICMainTabRenderModel(
            currentPage = snapshot.state.tabPageState?.let(::ICPageRenderModel),
            tabs = snapshot.state.bootstrapData?.tabs ?: emptyList(),
            badgedTabs = snapshot.state.badgedTabs,
            tooltip = snapshot.state.tooltips.entries.firstOrNull()?.let {
                ICMainTabTooltip(
                    tabType = it.key,
                    tooltipText = it.value.text,
                    image = it.value.icon
                )
            },
            hideContent = transitionOutput.transitionLogicComplete.not(),
            hideBottomTabs = snapshot.state.bootstrapData?.hideBottomTabs ?: false,
            showFloatingTabs = snapshot.state.bootstrapData?.areFloatingTabsEnabled ?: false,
            selectedTabPage = snapshot.state.selectedTabPosition,
            selectedTabType = snapshot.state.selectedTab,
            onTabSelected = { tabAction -> selectedTabRelay.accept(tabAction) },
            // The current page handles back presses itself when it is a BackCallback
            backCallback = snapshot.state.tabPageState?.renderModel as? BackCallback ?: object : BackCallback {
                override fun onBackPressed() = false
            },
            eventStream = transitionOutput.mainTabScreenActions
        )

        return Evaluation(
            renderModel,
            snapshot.context.updates {
                // Bootstrap stream
                onEvent(RxStream.fromObservable { bootstrapUseCase.events() }) { data: ICMainStoreBootstrapData ->
                    val input = input
                    // A tab is badged when the server flags it, or when it is the DEALS tab and
                    // dealsStore asks for a storefront badge.
                    val beaconViewTabs = data.tabs
                        .filter { tab -> tab.isBadged || (tab.attributes.type == ICMainStoreTab.Type.DEALS && dealsStore.shouldShowStorefrontDealsTabBadge()) }
                    // The filter keeps only tabs with non-empty tooltip text, so tooltipData is
                    // present for the !! below.
                    val tooltipViewTabs = data.tabs
                        .filter { it.tooltipData?.text.isNotNullOrEmpty() }
                    // Each bootstrap emission reselects initialTabType, not the tab that is
                    // currently selected, and replaces all badges and tooltips.
                    transition(
                        updateTabs(
                            bootstrapData = data,
                            tabType = state.initialTabType,
                            set = beaconViewTabs
                                .mapTo(LinkedHashSet()) { it.attributes.type },
                            map = tooltipViewTabs
                                .associateByTo(ArrayMap(), { it.attributes.type }) { it.tooltipData!! },
                            listener = Listener(transitionOutput.onStorefrontTransitionUpdate)
                        )
                    ) {
                        // The side effects run after the new state: one beacon_view per badged
                        // tab, one tooltip_view per tooltip tab, then each tooltip's view action,
                        // if any, is routed.
                        for (tab in beaconViewTabs) {
                            analyticsService.track(tab, "beacon_view")
                        }
                        for (tab in tooltipViewTabs) {
                            analyticsService.track(tab, "tooltip_view")
                        }
                        for (action in tooltipViewTabs.mapNotNull { it.tooltipData?.viewAction }) {
                            input.actionRouter.route(action)
                        }
                    }
                }
                // The subscription is keyed by the selected feature, so a new feature drops the
                // old page stream. Each emission is wrapped with that feature's key and view
                // factory.
                state.selectedFeature?.let { selectedTab ->
                    onEvent(RxStream.fromObservable(key = selectedTab) { selectedTab.state as Observable<Any> }) { tabPageState ->
                        transition(
                            state.copy(
                                tabPageState = ICTabKeyState(
                                    key = selectedTab.key,
                                    viewFactory = selectedTab.viewFactory,
                                    renderModel = tabPageState
                                )
                            )
                        )
                    }
                }

                // User selects tab
                onEvent(RxStream.fromObservable { selectedTabChanges }) { tabAction ->
                    transition(
                        updateTabs(
                            tabData = tabAction.tabData,
                            tabType = tabAction.tabType,
                            set = state.badgedTabs.minus(tabAction.tabType),
                            listener = Listener(transitionOutput.onStorefrontTransitionUpdate)
                        )
                    ) {
                        // The transition above drops only the chosen tab's badge and keeps the
                        // current bootstrap data and tooltips. Choosing DEALS also records a visit
                        // in dealsStore.
                        when (tabAction.tabType) {
                            ICMainStoreTab.Type.DEALS -> dealsStore.onStorefrontDealsTabVisited(
                                ICDealsStore.Visit()
                            )

                            else -> Unit
                        }
                    }
                }

                // Any touch clears the tooltips. none() keeps the state unchanged when there is
                // nothing to clear.
                onEvent(RxStream.fromObservable { activityDelegate.activityTouchEvents }) {
                    if (state.tooltips.isNotEmpty()) {
                        transition(state.copy(tooltips = emptyMap()))
                    } else {
                        none()
                    }
                }

                // StartEventStream fires once for each distinct tab model. Moving to a new
                // position tracks a view of that tab. A position outside the tab list, or no
                // bootstrap data, tracks nothing.
                state.bootstrapData?.tabs?.getOrNull(state.selectedTabPosition)?.let { model ->
                    onEvent(StartEventStream(model)) {
                        transition {
                            analyticsService.track(model, "view")
                        }
                    }
                }

                // A slug first tries to open the meals tab. Only when that does not match is
                // navigation passed to Input.
                state.bootstrapData?.let {
                    onEvent(RxStream.fromObservable { navigateToCollectionRelay }) { collectionSlug ->
                        val childContractData =
                            it.pages.firstOrNull { it is ICMealsTabContract } as? ICMealsTabContract
                        val mealsCollectionSlug = childContractData?.data?.collectionSlug()

                        transition {
                            // Example: meals page slug "x" and request "x" switch to the meals
                            // tab; request "y", or no meals page, calls navigateToCollection("y").
                            if (childContractData != null && mealsCollectionSlug == collectionSlug) {
                                selectedTabRelay.accept(ICTabChangeAction(childContractData.type))
                            } else {
                                input.navigateToCollection(collectionSlug)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Every argument defaults to the current state value, so callers only pass what changes. The
     * listener has no default.
     */
    private fun TransitionContext<Input, ICMainTabState>.updateTabs(
        bootstrapData: ICMainStoreBootstrapData? = state.bootstrapData,
        tabType: ICMainStoreTab.Type = state.selectedTab,
        tabData: TabData? = null,
        set: Set<ICMainStoreTab.Type> = state.badgedTabs,
        map: Map<ICMainStoreTab.Type, ICTooltipData> = state.tooltips,
        listener: Listener<ICStorefrontTransitionUpdate>,
    ): ICMainTabState {
        // Null when no bootstrap data exists or no tab has the requested type.
        val requestedTab = try {
            bootstrapData?.tabs?.first { it.attributes.type == tabType }
        } catch (ignored: NoSuchElementException) {
            null
        }
        // Fallback order: the requested tab, then the first bootstrap tab, then tabType itself.
        // Example: tabs [STOREFRONT, DEALS] with MEALS requested selects STOREFRONT. With no
        // bootstrap data, MEALS stays selected.
        val selectedTab: ICMainStoreTab.Type = requestedTab?.attributes?.type
            ?: (bootstrapData?.tabs?.firstOrNull()?.attributes?.type)
            ?: tabType

        val current = state.selectedFeature
        // The page contract whose type matches the chosen tab. If there is none, the current
        // feature is kept even when the tab changed.
        val tabContract = bootstrapData?.pages?.firstOrNull { it.type == selectedTab }
        // A new tab feature is only created when the selected tab contract changes
        val tabPageFeature = if (tabContract != null && (current == null || current.key != tabContract)) {
            initTabFeature(
                tabContract = tabContract,
                currentTabUseCase = currentTabUseCase,
                tabData = tabData,
                onExit = input.onExit,
                transitionUpdate = listener,
                storefrontParams = input.storefrontParams,
                navigateToCollection = { collectionSlug ->
                    navigateToCollectionRelay.accept(collectionSlug)
                }
            )
        } else {
            current
        }
        return state.copy(
            bootstrapData = bootstrapData,
            badgedTabs = set,
            tooltips = map,
            selectedTab = selectedTab,
            selectedTabPosition = if (requestedTab != null && bootstrapData != null) {
                // Example: requesting DEALS from [STOREFRONT, DEALS] gives 1. When the request
                // falls back, the position is 0, which matches the first tab chosen above.
                bootstrapData.tabs.indexOf(requestedTab)
            } else {
                0
            },
            selectedFeature = tabPageFeature
        )
    }

    /**
     * Builds the page feature for one contract type. Storefront, deals and meals close through the
     * given onExit; every other type returns to the default tab.
     */
    private fun initTabFeature(
        tabContract: ICTabContract,
        currentTabUseCase: ICCurrentTabUseCase,
        tabData: TabData?,
        onExit: () -> Unit,
        transitionUpdate: Listener<ICStorefrontTransitionUpdate>,
        storefrontParams: ICStorefrontParams?,
        navigateToCollection: (String) -> Unit
    ): ICTabPageFeature {
        // Sends the default tab through the relay, so leaving these tabs selects STOREFRONT
        // through the normal tab-change path.
        fun onTabSelection() {
            selectedTabRelay.accept(ICTabChangeAction(DEFAULT_TAB_TYPE))
        }

        // Only the storefront tab gets the transition listener and storefront params. Only
        // storefront and departments get collection navigation.
        return when (tabContract) {
            is ICStorefrontTabContract -> currentTabUseCase.storefrontTabFeatureFactory.create(
                tabContract = tabContract,
                configuration = ICStorefrontTabFeatureFactory.Configuration(
                    close = onExit,
                    transitionListener = transitionUpdate,
                    params = storefrontParams,
                    navigateToCollection = navigateToCollection
                )
            )

            is ICDealsTabContract -> currentTabUseCase.storefrontDealsTabFeatureFactory.create(
                tabContract = tabContract,
                configuration = ICStorefrontDealsTabFeatureFactory.Configuration(
                    tabContract.data,
                    onExit
                )
            )

            is ICMealsTabContract -> currentTabUseCase.mealsTabFeatureFactory.create(
                tabContract = tabContract,
                configuration = ICMealsTabFeatureFactory.Configuration(
                    data = tabContract.data,
                    childSlug = (tabData as? TabData.ChildCollectionSlug)?.slug,
                    onExit = onExit
                )
            )

            is ICRecipesTabContract -> currentTabUseCase.recipesTabFeatureFactory.create(
                tabContract = tabContract,
                configuration = ICRecipesTabFeatureFactory.Configuration(
                    onExit = ::onTabSelection,
                    headerText = tabContract.label
                )
            )

            is ICYourItemsTabContract -> with(currentTabUseCase.yourItemsTabIntegration) {
                // Each integration supplies the page's state stream from its configuration and its
                // renderer, which the feature pairs with the contract as key.
                ICTabPageFeature(
                    tabContract,
                    stateObservable(
                        ICYourItemsIntegration.Configuration(
                            onExit = ::onTabSelection
                        )
                    ),
                    this::createRenderer
                )
            }

            is ICBrowseTabContract -> with(currentTabUseCase.browseTabIntegration) {
                // The toolbar model comes from the tab factory and depends on whether home is
                // enabled for this tab.
                ICTabPageFeature(
                    tabContract,
                    stateObservable(
                        ICBrowseTabIntegration.Configuration(
                            toolbarNavigationModel = currentTabUseCase.tabFactory.toolbarModel(tabContract.isHomeEnabled),
                            isHomeEnabled = tabContract.isHomeEnabled,
                            onExit = ::onTabSelection
                        )
                    ),
                    this::createRenderer
                )
            }

            is ICDepartmentsTabContract -> with(currentTabUseCase.departmentTabIntegration) {
                // Departments is built like browse, but can also send collection slugs back to
                // this formula.
                ICTabPageFeature(
                    tabContract,
                    stateObservable(
                        ICDepartmentsIntegration.Configuration(
                            toolbarNavigationModel = currentTabUseCase.tabFactory.toolbarModel(tabContract.isHomeEnabled),
                            isHomeEnabled = tabContract.isHomeEnabled,
                            onExit = ::onTabSelection,
                            navigateToCollection = navigateToCollection,
                        )
                    ),
                    this::createRenderer
                )
            }

            is ICContainerTabContract -> with(currentTabUseCase.tabFactory) {
                // Container tabs are built entirely by the tab factory from the contract and its
                // initial container.
                containerTab(
                    configuration = ContainerTabConfiguration(
                        key = tabContract,
                        isHomeEnabled = tabContract.isHomeEnabled,
                        initialContainer = tabContract.initialContainer,
                        onExit = ::onTabSelection
                    )
                )
            }
        }
    }

    /**
     * Tracking hooks for tab clicks, store views and page views, supplied through the constructor.
     */
    interface Analytics {
        fun trackTabClick(tabInfo: ICTrackingParams)
        fun trackStoreView()
        fun trackStorePageView(url: String)
    }

    companion object {
        /**
         * Used as the first selected tab, the initial bootstrap selection, and the tab that
         * onTabSelection returns to.
         */
        val DEFAULT_TAB_TYPE = ICMainStoreTab.Type.STOREFRONT
    }

    /**
     * Carries everything a container tab needs: its contract, home flag, initial container and
     * exit callback.
     */
    data class ContainerTabConfiguration(
        val key: ICTabContract,
        val isHomeEnabled: Boolean,
        val initialContainer: ICContainer,
        val onExit: () -> Unit
    )

    /**
     * Builds toolbar models for browse and departments tabs, and builds container tab features.
     */
    interface TabFactory {
        fun toolbarModel(isHomeEnabled: Boolean): ICNavigationButton?
        fun containerTab(configuration: ContainerTabConfiguration): ICTabPageFeature
    }
}
