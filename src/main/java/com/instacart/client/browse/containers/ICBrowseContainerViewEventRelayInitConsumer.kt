/*
 * Implements the view event consumer by forwarding each call to a relay or a callback. Both
 * onContainerReplaced and a search original-term action become an ICContainerReplacedEvent on the
 * same relay. Opening another retailer's container emits an ICChangeRetailerIntent and then asks
 * the change-retailer use case to switch retailers. Leaving the screen works out whether the
 * retailer changed and passes that to onExit.
 */
package com.instacart.client.browse.containers

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.containers.ICContainer
import com.instacart.client.modules.search.ICNavigateToContainerOfRetailer
import com.jakewharton.rxrelay3.PublishRelay

class ICBrowseContainerViewEventRelayInitConsumer(
    private val containerReplacedEventRelay: PublishRelay<ICContainerReplacedEvent>,
    private val onChangeRetailerSelectedRelay: PublishRelay<ICChangeRetailerIntent>,
    private val viewEventRelay: ICBrowseContainerViewEventRelay,
    private val onExit: (ICBrowseContainerExitEvent) -> Unit,
    private val onToastMessage: (String) -> Unit
): ICBrowseContainerViewEventRelay.Consumer {

    override fun onContainerReplaced(container: ICContainer) {
        containerReplacedEventRelay.accept(ICContainerReplacedEvent(container))
    }

    override fun onExitContainerScreen(state: ICBrowseContainerState) {
        // True only when both retailers are present and their ids differ: initial id 1 and new id
        // 2 gives true, while a null newRetailer gives false even if initialRetailer is set.
        val retailersChanged = state.initialRetailer != null && state.newRetailer != null && state.newRetailer.id != state.initialRetailer.id

        onExit(
            ICBrowseContainerExitEvent(
                retailersChanged
            )
        )
    }

    override fun onOpenContainerOfRetailer(navigateToRetailer: ICNavigateToContainerOfRetailer) {
        onChangeRetailerSelectedRelay.accept(ICChangeRetailerIntent(navigateToRetailer.retailer, navigateToRetailer.container))
        // Runs after the intent is emitted, so subscribers see the intent before the use case is
        // invoked.
        viewEventRelay.changeRetailerUseCase.fireAndForget(navigateToRetailer.retailer.id)
    }

    override fun onSearchOriginalTermSelected(action: ICAction) {
        val data = action.data
        // Actions carrying any other data type are ignored and emit nothing.
        if (data is ICNavigateToContainerData) {
            containerReplacedEventRelay.accept(ICContainerReplacedEvent(data.container))
        }
    }
}
