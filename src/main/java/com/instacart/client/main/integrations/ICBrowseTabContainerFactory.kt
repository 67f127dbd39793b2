/*
 * Builds browse container state streams for tabs, which are not backed by a fragment key. It wraps
 * a browse container formula factory and wires the formula's callbacks to the main router and
 * effect relay. Search and exit are left to the caller.
 */
package com.instacart.client.main.integrations

import com.instacart.client.browse.containers.ICBrowseContainerFormula
import com.instacart.client.browse.containers.ICBrowseContainerFormulaFactory
import com.instacart.client.browse.containers.ICBrowseContainerGridViewFactory
import com.instacart.client.browse.containers.ICBrowseContainerRenderModel
import com.instacart.client.browse.containers.ICContainerState
import com.instacart.client.items.context.ICItemContext
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.storechooser.pickup.ICStoreChooserPickupContract
import com.instacart.design.organisms.ICNavigationButton
import io.reactivex.rxjava3.core.Observable

class ICBrowseTabContainerFactory(
    private val factory: ICBrowseContainerFormulaFactory,
    private val effectRelay: ICMainEffectRelay,
    private val router: ICMainRouter
) {

    /**
     * Passes straight through to the wrapped formula factory. The grid views then come from the
     * same source as the formulas whose render models they show.
     */
    fun gridViewFactory(): ICBrowseContainerGridViewFactory = factory.gridViewFactory()

    /**
     * The state of a new browse container formula for a tab: search and exit go to the given
     * callbacks, everything else goes through the main router and effect relay.
     */
    fun create(
        toolbarModel: ICNavigationButton?,
        basicContainerInitialState: ICContainerState,
        onExit: () -> Unit,
        onSearch: () -> Unit
    ): Observable<ICBrowseContainerRenderModel> {
        // Each call creates a new formula and returns the observable of its render models. Base
        // and contextual query params are omitted, so the input's defaults apply. Showing the cart
        // is always wired. Opening the store chooser routes without closing anything, since there
        // is no key to close. The item context is fixed to the cart context.
        return factory.create().state(
            ICBrowseContainerFormula.Input(
                toolbarNavigationModel = toolbarModel,
                container = basicContainerInitialState,
                actionRouter = router.actionRouter,
                navigateToSearch = { onSearch() },
                showCart = { effectRelay.toggleCart(show = true) },
                onOpenStoreChooser = { router.routeTo(ICStoreChooserPickupContract()) },
                onToastMessage = effectRelay::showAndroidToast,
                onExit = { onExit() },
                itemModuleCallbacks = router.itemModuleCallbacks(),
                itemContext = ICItemContext.Cart
            )
        )
    }
}
