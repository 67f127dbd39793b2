/*
 * Runs the item-detail screens over a navigation stack of container definitions. Each push, pop or
 * replace on the stack is followed by onHistoryChanged, which builds a new screen holder for the
 * top entry (an item detail or alcohol terms screen), hands it to the screen swapper with a
 * direction, and then wires listeners and pending data. The presenterRouter object is given to
 * each item presenter and turns its events into stack changes or calls on the outer router. Before
 * moving forward or replacing, takeLastScreenStateSnapshot writes the visible presenter's list and
 * module state back into the top entry, so going back can rebuild that screen as it was.
 */
package com.instacart.client.itemdetail.container

import android.view.View
import android.view.ViewGroup
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.action.ICOpenDialogConfirmData
import com.instacart.client.api.productreviews.ICShowAllProductReviews
import com.instacart.client.containers.grid.saveState
import com.instacart.client.core.dialog.ICConfirmDialogRenderModel
import com.instacart.client.core.ICNavigationStack
import com.instacart.client.core.dialog.ICDialogButtonRenderModel
import com.instacart.client.core.flow.Direction
import com.instacart.client.core.flow.ICScreenAnimators
import com.instacart.client.core.flow.ICSimpleScreenSwapper
import com.instacart.client.core.flow.ScreenHolder
import com.instacart.client.core.inflate
import com.instacart.client.core.legal.ICAlcoholLegalUserState
import com.instacart.client.core.legal.ICAlcoholTermsScreenPresenter
import com.instacart.client.core.legal.ICLegalScreenHolder
import com.instacart.client.itemdetail.ICIdsItemDetailContainerScreen
import com.instacart.client.itemdetail.ICItemDetailCallbacks
import com.instacart.client.itemdetail.ICNavigateToAddToExistingOrder
import com.instacart.client.itemdetail.actions.ICShareItem
import com.instacart.client.itemdetail.fullscreen.ICItemDetailFlags
import com.instacart.client.items.ICItemViewSelection
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.formula.dialog.ICDialogRenderModel
import java.util.Date

class ICItemDetailFlow(
    val router: ICItemDetailFlowRouter,
    var navigationStack: ICNavigationStack<ICItemDetailContainerDef>,
    val eventCallbacks: ICItemDetailCallbacks,
    val screenHolderFactory: ICItemDetailScreenHolderFactory,
    val screenSwapper: ICSimpleScreenSwapper,
    val stateFactory: ICItemDetailStateFactory,
    val flags: ICItemDetailFlags,
    val onShareItemSelected: (ICShareItem.ActionData) -> Unit
) {
    /**
     * Dependencies that create pulls to build the flow: the presenter factory and alcohol terms
     * presenter go into the screen holder factory, while the callbacks and state factory are
     * passed in directly.
     */
    interface Component {
        fun alcoholTermPresenter(): ICAlcoholTermsScreenPresenter
        fun itemDetailCallbacks(): ICItemDetailCallbacks
        fun presenterFactory(): ICItemDetailPresenterFactory
        fun stateFactory(): ICItemDetailStateFactory
    }

    /**
     * Handles every event raised by the item detail presenters that onHistoryChanged creates, so
     * it is the one place where their events become stack changes or outer router calls.
     */
    val presenterRouter = object : ICItemDetailPresenterFactory.Router {
        override fun onTriggeredAction(action: ICAction) {
            // Empty actions are dropped without reaching the action router.
            if (action.isNotEmpty()) {
                router.actionRouter.route(action)
            }
        }

        override fun onItemViewSelected(selection: ICItemViewSelection.ItemSelection) {
            // The three nulls leave the render model, module caches and module states empty, so
            // the pushed screen starts with no cached content; only screens saved by
            // takeLastScreenStateSnapshot carry those values.
            val container = ICItemDetailContainerDef.ICItemDetail(
                stateFactory.createState(selection, selection.itemAnalytics, null, flags, true),
                null,
                null,
                null
            )
            addItemDetailStateToStack(container)
        }

        override fun onDialog(dialog: ICDialogRenderModel<*>) {
            router.renderDialog(dialog)
        }

        override fun onItemReplaced(action: ICAction?) {
            val data = action?.data
            // The checks run in order. A container navigation whose path contains
            // "next_gen/order_changes/" pops back to order changes instead of being routed.
            // Otherwise the action is routed only if the action router supports it. An unsupported
            // non-empty action is logged as an error, and a null or empty action is ignored.
            if (data is ICNavigateToContainerData && data.path.contains("next_gen/order_changes/")) {
                router.popBackToOrderChanges()
            } else if (action != null && router.actionRouter.isSupported(action)) {
                router.actionRouter.route(action)
            } else {
                if (action != null && action.isNotEmpty()) {
                    ICLog.e("Unsupported action $action")
                }
            }
        }

        override fun navigateToAddToExistingOrderFlow(order: ICNavigateToAddToExistingOrder) {
            router.navigateToAddToExistingOrderFlow(order)
        }

        override fun onItemAdded() {
            router.onExitItemDetailFlow()
        }

        override fun onExitSelected() {
            // Go back one screen, or leave the flow when only one screen is left.
            val wentBack = if (navigationStack.stack.size > 1) {
                navigationStack.stack.pop()
                onHistoryChanged(Direction.BACKWARD)
                true
            } else {
                false
            }

            if (!wentBack) {
                router.onExitItemDetailFlow()
            }
        }

        override fun onShareItemActionSelected(data: ICShareItem.ActionData) {
            onShareItemSelected(data)
        }

        override fun showAlcoholUnattendedDeliveryDialog(
            dataQty: ICOrderStatusAddToOrderDataQty,
            data: ICOpenDialogConfirmData
        ) {
            // A positive click whose affirm action has type "continue_to_add_item" pushes the
            // alcohol terms screen carrying the quantity data. Any other affirm action is routed,
            // and a null affirm action does nothing. The negative button and a user dismissal both
            // clear the dialog by rendering None.
            router.renderDialog(
                ICDialogRenderModel.Shown(
                    state = ICConfirmDialogRenderModel(
                        title = data.header,
                        message = data.subHeader,
                        positiveButton = ICDialogButtonRenderModel(
                            label = data.affirmButtonText,
                            onClick = {
                                data.affirmAction?.let { action ->
                                    if (action.type == "continue_to_add_item") {
                                        addItemDetailStateToStack(ICItemDetailContainerDef.ICAlcoholTerms(dataQty))
                                    } else {
                                        router.actionRouter.route(action)
                                    }
                                }
                            }
                        ),
                        negativeButton = ICDialogButtonRenderModel(
                            label = data.rejectButtonText,
                            onClick = {
                                router.renderDialog(ICDialogRenderModel.None)
                            }
                        )
                    ),
                    onDialogDismissedByUser = {
                        router.renderDialog(ICDialogRenderModel.None)
                    }
                )
            )
        }

        // Pushes the terms screen directly, with no confirmation dialog first.
        override fun routeToAlcoholTerms(dataQty: ICOrderStatusAddToOrderDataQty) {
            addItemDetailStateToStack(ICItemDetailContainerDef.ICAlcoholTerms(dataQty))
        }

        override fun showAllProductReviewsSelected(reviews: ICShowAllProductReviews) {
            router.showProductReviews(reviews)
        }

        override fun replaceItemContainerSelected(event: ICReplaceItemContainerEvent) {
            // Builds a fresh state from a path made from the item id, for example itemId 42 gives
            // "items/42". Because it replaces the top entry rather than pushing, going back skips
            // the replaced item. The REPLACE direction also keeps onItemShown from firing.
            val container = ICItemDetailContainerDef.ICItemDetail(
                stateFactory.createStateFromPath("items/${event.itemId}"),
                null,
                null,
                null
            )
            takeLastScreenStateSnapshot()
            val stack = navigationStack.stack
            stack.pop()
            stack.push(container)
            onHistoryChanged(Direction.REPLACE)
        }
    }

    private fun addItemDetailStateToStack(def: ICItemDetailContainerDef) {
        // The snapshot must come before the push. takeLastScreenStateSnapshot pops and re-pushes
        // the top entry, so running it after the push would overwrite the new definition with the
        // old screen's state.
        takeLastScreenStateSnapshot()
        navigationStack.stack.add(def)
        onHistoryChanged(Direction.FORWARD)
    }

    init {
        // onHistoryChanged peeks the top entry, so an empty stack is rejected here. The top entry
        // is then rendered at once, going forward.
        if (navigationStack.stack.empty()) {
            throw IllegalStateException("navigation stack should have at least 1 entry")
        }
        onHistoryChanged(Direction.FORWARD)
    }

    /**
     * A new presenter, view and holder are built for each change. The earlier screen is never
     * reused, so any state it keeps must already be in the stack entry.
     */
    internal fun onHistoryChanged(direction: Direction) {
        val def = navigationStack.stack.peek()
        val screenHolder: ScreenHolder = when (def) {
            is ICItemDetailContainerDef.ICItemDetail -> {
                val presenterFactory = screenHolderFactory.presenterFactory
                val presenter = presenterFactory.createPresenter(
                    screenHolderFactory.actionRouter,
                    presenterRouter,
                    def
                )
                // IDS-enabled states inflate their own layout and screen class. Both kinds of
                // screen get the saved grid state and the full-bleed image flag, but take them in
                // different argument positions.
                if (def.key.state.isIdsEnabled) {
                    val view = screenHolderFactory.container.inflate<View>(R.layout.ic__itemdetail_container_screen_ids)
                    ICItemContainerScreenHolder(
                        presenter,
                        view,
                        ICIdsItemDetailContainerScreen(
                            view,
                            presenterFactory.component,
                            def.key.presenterState.gridState,
                            def.key.state.showFullBleedImage
                        )
                    )
                } else {
                    val view = screenHolderFactory.container.inflate<View>(R.layout.ic__itemdetail_container_screen)
                    ICItemContainerScreenHolder(
                        presenter,
                        view,
                        ICItemDetailContainerScreen(
                            view,
                            def.key.state.showFullBleedImage,
                            presenterFactory.component,
                            def.key.presenterState.gridState
                        )
                    )
                }
            }

            is ICItemDetailContainerDef.ICAlcoholTerms -> {
                val view = screenHolderFactory.container.inflate<View>(R.layout.ic__add_to_order_screen_legal)
                ICLegalScreenHolder(screenHolderFactory.alcoholTermsPresenter, view)
            }
        }
        // The swap happens before the listeners are attached and before pending data is delivered,
        // so the new screen is already current when those steps run.
        screenSwapper.onScreenChange(screenHolder, direction)

        when (screenHolder) {
            is ICLegalScreenHolder -> {
                // The listener is set again each time a terms screen is shown. Exiting pops the
                // terms entry and shows the entry below it going backward.
                screenHolder.presenter.listener = object : ICAlcoholTermsScreenPresenter.Listener {
                    override fun onExitLegalScreen() {
                        navigationStack.stack.pop()
                        onHistoryChanged(Direction.BACKWARD)
                    }

                    override fun onLegalDocumentAccepted(date: Date) {
                        eventCallbacks.onBirthDateChanged(date)
                        // The popped entry should be the terms screen. If it is something else, an
                        // error is logged and the rebuilt quantity data is null, so the item below
                        // receives no pending add.
                        val poppedDef = navigationStack.stack.pop()
                        val alcoholTerms = poppedDef as? ICItemDetailContainerDef.ICAlcoholTerms
                        if (alcoholTerms == null) {
                            ICLog.e("ICAlcoholTerms expected, found $poppedDef instead")
                        }
                        // Copies the saved quantity data with the accepted date as birthDate. The
                        // copy is stored as pending on the item entry now on top, and the REPLACE
                        // render that follows delivers it to that entry's new presenter.
                        val addToOrderDataQty = alcoholTerms?.dataQty?.run {
                            ICOrderStatusAddToOrderDataQty(
                                data = data,
                                qty = qty,
                                isAdd = isAdd,
                                legacyItemId = legacyItemId,
                                birthDate = date,
                                itemTrackingParams = itemTrackingParams
                            )
                        }
                        replaceCurrentItemDetailKey(navigationStack) {
                            it.copy(pendingAddToOrderData = addToOrderDataQty)
                        }
                        onHistoryChanged(Direction.REPLACE)
                    }

                    override fun onBirthDateChanged(newBirthDate: Date) {
                        eventCallbacks.onBirthDateChanged(newBirthDate)
                    }
                }

                // Binding starts from a new, empty legal user state each time.
                screenHolder.presenter.bind(ICAlcoholLegalUserState())
            }

            is ICItemContainerScreenHolder -> {
                if (def is ICItemDetailContainerDef.ICItemDetail) {
                    // Pending data is sent to the formula once and then cleared in the stack
                    // entry, so a later render of the same entry, such as coming back to it, does
                    // not send it again.
                    def.pendingAddToOrderData?.let {
                        screenHolder.presenter.formula.onInteraction(it)
                        replaceCurrentItemDetailKey(
                            stack = navigationStack,
                            transform = { state ->
                                state.copy(pendingAddToOrderData = null)
                            }
                        )
                    }

                    // Forward and backward changes report the item as shown, but replacements do
                    // not.
                    if (direction != Direction.REPLACE) {
                        eventCallbacks.onItemShown(def.key.state.itemId)
                    }
                }
            }
        }
    }

    // Saves the current screen's list and module state into the top stack entry.
    fun takeLastScreenStateSnapshot() {
        // Nothing is saved unless the current holder is an item container screen; for example,
        // while the terms screen is showing, the call is a no-op.
        getCurrentPresenter()?.let { presenter ->
            val stack = navigationStack.stack
            // The list state is read only while the view is attached. Otherwise the presenter
            // keeps whatever state it already had.
            if (presenter.isViewAttached) {
                presenter.state = ICItemDetailPresenterState(null, presenter.view.listState)
            }
            val formula = presenter.formula
            val containerFormula = formula.containerFormula
            val containerState = ICItemDetailContainerFormula.State(
                containerFormula.key,
                containerFormula.lastRenderModel,
                containerFormula.moduleCaches,
                containerFormula.savedStates()?.saveState()
            )
            // The container formula's key goes into the item state, and the presenter's state goes
            // alongside it, so the rebuilt entry has everything needed to restore the screen.
            val itemDetailState = formula.state.copy(containerState = containerState.key)
            val def = ICItemDetailContainerDef.ICItemDetail(
                ICItemDetailContainerState(itemDetailState, presenter.state),
                containerState.renderModel,
                containerState.moduleCaches,
                containerState.moduleStates
            )
            // Pop and push swap out the top entry. This relies on the top entry belonging to the
            // presenter that is currently visible.
            stack.pop()
            stack.push(def)
        }
    }

    fun getCurrentPresenter(): ICItemDetailContainerPresenter? {
        // Returns null when the current holder is a legal screen or when no screen has been set.
        return (screenSwapper.currentScreenHolder as? ICItemContainerScreenHolder)?.presenter
    }

    fun replaceCurrentItemDetailKey(
        stack: ICNavigationStack<ICItemDetailContainerDef>,
        transform: (ICItemDetailContainerDef.ICItemDetail) -> ICItemDetailContainerDef.ICItemDetail
    ) {
        // The transform runs only when the top entry is an item detail. If a terms entry is on
        // top, the call changes nothing.
        val key = stack.stack.peek()
        if (key is ICItemDetailContainerDef.ICItemDetail) {
            stack.replaceCurrentWith(transform(key))
        }
    }

    companion object {
        /**
         * Builds the flow in the fragment's container view: screens slide in from the right, and
         * a shared item opens the system share sheet.
         */
        fun create(
            component: Component,
            container: ViewGroup,
            navigationStack: ICNavigationStack<ICItemDetailContainerDef>,
            flags: ICItemDetailFlags,
            router: ICItemDetailFlowRouter
        ): ICItemDetailFlow {
            // The screen holder factory and the swapper both get the same container, so every
            // inflated screen lives in the ViewGroup that the swapper animates.
            return ICItemDetailFlow(
                router = router,
                navigationStack = navigationStack,
                eventCallbacks = component.itemDetailCallbacks(),
                screenHolderFactory = ICItemDetailScreenHolderFactory(
                    component.presenterFactory(),
                    component.alcoholTermPresenter(),
                    router.actionRouter,
                    container
                ),
                screenSwapper = ICSimpleScreenSwapper(container, ICScreenAnimators.rightToLeftAnimator()),
                stateFactory = component.stateFactory(),
                flags = flags,
                onShareItemSelected = ShareItemChooser(container)
            )
        }
    }
}
