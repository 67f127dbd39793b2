package com.instacart.client.browse.containers.header

import arrow.core.Option
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.search.ICSearchContext
import com.instacart.client.browse.containers.ICBrowseContainerContext
import com.instacart.client.browse.containers.ICSaveFilterSelection
import com.instacart.client.browse.containers.tabs.data.ICModuleTabsRenderModel
import com.instacart.client.browse.containers.tabs.view.ICModuleTabClick
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.containers.ICContainerParams
import com.instacart.client.containers.ui.ICContainerHeaderButtonRenderModel
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.modules.search.ICNavigateToContainerOfRetailer
import com.instacart.client.modules.search.ICSearchRetailerChooserFormula
import com.instacart.client.modules.search.ICSearchRetailerChooserRenderModel
import com.instacart.client.sort.ICContainerSortButtonFormula
import com.instacart.client.sort.ICSortButtonClick
import com.instacart.client.starmarket.R
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable

/**
 * Builds the container header (links, module tabs, retailer chooser, filter and sort buttons,
 * collections header and cart badge) from the container events of the browse screen.
 */
class ICContainerHeaderFormula internal constructor(
    private val resourceLocator: ICResourceLocator,
    private val retailerChooserFormula: ICSearchRetailerChooserFormula,
    private val navigationLinkFormula: ICNavigationLinkFormula,
    private val sortButtonFormula: ICContainerSortButtonFormula,
    val filterButtonFormula: ICFilterButtonFormula,
    private val collectionsHeaderFormula: ICCollectionsHeaderFormula,
    private val cartBadgeFormula: ICCartBadgeFormula
) : Formula<ICContainerHeaderFormula.Input, ICContainerHeaderFormula.State, ICContainerHeaderRenderModel>() {

    data class Input(
        val containerEvents: Observable<ICContainerEvent<ICBrowseContainerContext>>,
        val actionRouter: ICActionRouter,
        val requestParams: Observable<ICContainerParams<ICBrowseContainerContext>>,
        val onContentLoading: Observable<Unit>,
        val moduleFocusedEvents: Observable<String>,
        val onFiltersSavedEvents: Observable<ICSaveFilterSelection>,
        val onResetFilterEvent: Observable<Unit>,
        val onCollectionTabClick: (ICNavigateToContainerData) -> Unit,
        val onModuleTabClicked: (ICModuleTabClick) -> Unit,
        val onFilterEvent: (ICSearchFilterButtonEvent) -> Unit,
        val onSortButtonClicked: (ICSortButtonClick) -> Unit,
        val onRetailerSelected: (ICNavigateToContainerOfRetailer) -> Unit,
        val onOpenSearch: () -> Unit
    )

    /**
     * The last container event seen; null until the first one arrives.
     */
    data class State(
        val containerEvent: ICContainerEvent<ICBrowseContainerContext>? = null
    )

    override fun initialState(input: Input): State = State()

    fun state(input: Input): Observable<ICContainerHeaderRenderModel> = toObservable(input)

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICContainerHeaderRenderModel> {
        val containerEvent = state.containerEvent
        val container: ICComputedContainer<ICBrowseContainerContext>? = containerEvent?.currentContainer

        // The filter button follows the container stream itself, so it runs from the first
        // evaluation on, with or without a loaded container.
        val filterMode = if (container != null) filterMode(container) else ICFilterMode.NONE
        val filterButton = if (filterMode != ICFilterMode.NONE) {
            context.child(
                filterButtonFormula,
                ICFilterButtonFormula.Input(
                    containerEvents = input.containerEvents.flatMap { event ->
                        event.currentContainer?.let { Observable.just<ICComputedContainer<*>>(it) } ?: Observable.empty()
                    },
                    onResetFilterEvent = input.onResetFilterEvent,
                    requestParamStream = input.requestParams,
                    onFiltersSaved = input.onFiltersSavedEvents,
                    onFilterEvent = input.onFilterEvent
                )
            )
        } else {
            ICContainerHeaderButtonRenderModel(show = false)
        }

        val retailer = container?.params?.context?.retailer
        val retailerChooser = if (containerEvent != null && retailer != null) {
            context.child(
                retailerChooserFormula,
                ICSearchRetailerChooserFormula.Input(
                    retailer = retailer,
                    containerEvent = containerEvent.containerEvent,
                    onRetailerSelected = input.onRetailerSelected
                )
            )
        } else {
            ICSearchRetailerChooserRenderModel.DISABLED
        }

        val renderModel = if (container != null) {
            val searchContext = container.findModuleOfType(ICModules.TYPE_SEARCH_CONTEXT)?.data as ICSearchContext?
            ICContainerHeaderRenderModel(
                containerLinks = context.child(
                    navigationLinkFormula,
                    ICNavigationLinkFormula.Input(input.onContentLoading, container, input.actionRouter)
                ),
                moduleTabs = context.child(
                    ICModuleTabFormula,
                    ICModuleTabFormula.Input(container, input.moduleFocusedEvents, input.onModuleTabClicked)
                ),
                retailerChooser = retailerChooser,
                searchFilterButton = filterButton,
                sortOptionsButton = context.child(
                    sortButtonFormula,
                    ICContainerSortButtonFormula.Input(container, input.onSortButtonClicked)
                ),
                filterMode = filterMode,
                searchHint = searchContext?.searchBarPlaceholderOverride ?: resourceLocator.getString(R.string.ic__core_text_search),
                cartBadgeRenderModel = context.child(cartBadgeFormula),
                onOpenSearch = input.onOpenSearch,
                collectionsHeader = context.child(
                    collectionsHeaderFormula,
                    ICCollectionsHeaderFormula.Input(container, input.onCollectionTabClick)
                )
            )
        } else {
            // Nothing loaded yet: no links, tabs or collections header, and disabled buttons.
            ICContainerHeaderRenderModel(
                containerLinks = emptyList(),
                moduleTabs = ICModuleTabsRenderModel(emptyList(), "", {}),
                retailerChooser = retailerChooser,
                searchFilterButton = filterButton,
                sortOptionsButton = ICContainerHeaderButtonRenderModel(enabled = false),
                filterMode = filterMode,
                searchHint = resourceLocator.getString(R.string.ic__core_text_search),
                cartBadgeRenderModel = context.child(cartBadgeFormula),
                onOpenSearch = input.onOpenSearch,
                collectionsHeader = Option.empty()
            )
        }

        return Evaluation(
            renderModel,
            context.updates {
                events(RxStream.fromObservable { input.containerEvents }) { event ->
                    transition(state.copy(containerEvent = event))
                }
            }
        )
    }

    /**
     * A filters module decides the mode: with visual navigation the filter control moves to the
     * top icon, otherwise it shows in its default place. Without one there is no filter control.
     */
    private fun filterMode(container: ICComputedContainer<*>): ICFilterMode {
        val filters = container.findModuleOfType(ICModules.TYPE_SEARCH_FILTERS_V2)
            ?: container.findModuleOfType(ICModules.TYPE_SEARCH_FILTERS)
            ?: return ICFilterMode.NONE
        return if (filters.data.visualNavigationEnabled) ICFilterMode.TOPICON else ICFilterMode.DEFAULT
    }
}
