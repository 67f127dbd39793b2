/*
 * Builds the render model for the return item selection page from query layout data, the order's
 * delivery items and the caller's edited item states. Rows are built in display order: a title
 * section, one card per item that still has quantity left to return, a reason row under each
 * selected card and dividers between cards. Then come a section of already returned items and a
 * bottom spacer. The formula keeps no state of its own: item edits are merged into a copy of the
 * input state and handed back through onItemSelectionChanged, so the rows only change once the
 * caller passes a new Input. Touch-down events from the activity are forwarded to the quantity
 * picker controller.
 */
package com.instacart.client.returns.v4

import android.view.MotionEvent
import android.view.View
import com.instacart.client.returns.core.mergeNonNullValues
import com.instacart.client.api.items.ICV3QtyAttributes
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.ICMotionEvent
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.func.into
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.views.util.toV3Image
import com.instacart.client.orderreturns.GetOrderDeliveryByIdQuery
import com.instacart.client.orderreturns.GetOrderIssuesReturnItemSelectionLayoutQuery
import com.instacart.client.returns.ICReturnItemsState
import com.instacart.client.returns.core.ICReturnItem
import com.instacart.client.returns.core.ICReturnItemQtyPickerController
import com.instacart.client.returns.core.ICReturnItemStateChange
import com.instacart.client.returns.core.ICReturnsFooterState
import com.instacart.client.returns.core.delegates.ICReturnsItemAdapterDelegate
import com.instacart.client.returns.core.delegates.ICReturnsItemReasonAdapterDelegate
import com.instacart.client.returns.core.reason.ICReturnReasonSelectorConfig
import com.instacart.client.returns.isValid
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.molecules.Section
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.instacart.formula.Stream
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Stateless: everything shown is derived from Input on each evaluation, and user actions leave
 * only through the Input callbacks or the quantity picker controller.
 */
class ICReturnItemsPageFormulaV4(
    private val resourceLocator: ICResourceLocator,
    private val itemQtyPickerController: ICReturnItemQtyPickerController,
    private val activityDelegate: ICActivityDelegate,
) : StatelessFormula<ICReturnItemsPageFormulaV4.Input, ICReturnsPageRenderModel>() {

    /**
     * Runs again for each new Input and rebuilds the full row list every time, so the rows never
     * carry anything over from an earlier evaluation.
     */
    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICReturnsPageRenderModel> {
        val orderIssuesItemSelectionLayout = input.returnDataAndLayout.itemSelectionLayoutData.viewLayout.orderIssuesReturnItemSelection

        // Copies editedItemStates, merges the change into whatever entry already exists for that
        // order item id (possibly none) and writes the result back under the same id.
        val itemStateChange = context.eventCallback<ICReturnItemStateChange> {
            val state = input.itemSelectionState
            val editedItemStates = state.editedItemStates.toMutableMap()
            val updatedItemState = editedItemStates[it.orderItemId].mergeNonNullValues(it)
            editedItemStates[it.orderItemId] = updatedItemState
            transition {
                // The formula holds nothing itself, so the updated map only shows on screen when
                // the caller feeds it back as itemSelectionState.
                input.onItemSelectionChanged(state.copy(
                    editedItemStates = editedItemStates
                ))
                // at this point we want to automatically show the reason selector
                if (it.selected == true && updatedItemState.reason == null) {
                    // Opens only when this change selects the item and the merged state still has
                    // no reason. Deselecting, changing quantity or reselecting an item that
                    // already has a reason does not open the selector.
                    input.onShowReturnReason(createReturnReasonSelectorOptions(updatedItemState, orderIssuesItemSelectionLayout))
                }
            }
        }

        // The quantity picker is shown for the given View, and its result callback does nothing.
        val showQtyPicker = context.eventCallback<View> {
            transition {
                itemQtyPickerController.show(it) {
                    // the qty picker result is ignored
                }
            }
        }

        // Passes the item's current state, so the selector opens with its existing reason and
        // other-reason text already filled in.
        val onChangeReason = context.eventCallback<ICReturnItemStateChange> {
            transition {
                input.onShowReturnReason(createReturnReasonSelectorOptions(it, orderIssuesItemSelectionLayout))
            }
        }

        // Holds render models of several unrelated types, so it is typed as Any; the order of the
        // adds is the order on screen.
        val itemSelectionRow = ArrayList<Any>()

        // Choose items to return
        val itemSelectionTitle = orderIssuesItemSelectionLayout.itemSelection?.titleString.orEmpty()
        // The section id is the title itself, which is empty when the layout has no itemSelection
        // block.
        itemSelectionRow.add(Section(
            id = itemSelectionTitle,
            titleTextStyle = R.style.ds_title_medium,
            title = itemSelectionTitle,
            spacing = Section.Spacing.CLASSIC
        ))

        // Unfiltered list, reused further down for the returned-items section.
        val orderItems = input.returnDataAndLayout.orderDeliveryItemsData.orderDelivery.orderItems
        // Keeps items whose returned quantity is below the picked quantity. For example, picked 3
        // with 1 returned is kept, and picked 3 with 3 returned is dropped. Missing values count
        // as 0.0, so an item with no picked quantity is always dropped.
        val filteredOrderItems = orderItems
            .filter { item ->
                val returnedItemsQty = input.returnedItems[item.id]?.returnedQuantity?.quantity ?: 0.0
                val originalQty = item.pickedQuantityValue ?: 0.0
                returnedItemsQty < originalQty
            }

        filteredOrderItems.forEachIndexed { index, item ->
            val itemState = input.itemSelectionState.editedItemStates[item.id]
            // Both maps are keyed by order item id, the same key used for editedItemStates.
            val pendingItemData = input.pendingItems[item.id]
            val returnedItemsData = input.returnedItems[item.id]
            // The initial quantity is the pending expected quantity if there is one, else the
            // picked quantity, else 1. The maximum is picked minus returned: picked 3 with 1
            // returned gives 2.0. BigDecimal is built from the double's string so it gets the
            // short decimal form rather than the exact binary expansion.
            itemSelectionRow.add(
                ICReturnsItemAdapterDelegate.RenderModel(
                    id = "returnable order item ${item.id}",
                    name = item.currentItem.name,
                    price = item.currentItem.viewSection.customerPriceString,
                    image = item.currentItem.viewSection.primaryImage.fragments.imageModel.toV3Image(),
                    quantityAttributes = ICV3QtyAttributes(
                        initial = pendingItemData?.expectedQuantity?.quantity?.toBigDecimal() ?: BigDecimal((item.pickedQuantityValue ?: 1.0).toString()),
                        max = BigDecimal(((item.pickedQuantityValue ?: 1.0) - (returnedItemsData?.returnedQuantity?.quantity ?: 0.0)).toString()),
                    ),
                    selectedQty = itemState?.qty ?: BigDecimal.ONE,
                    isSelected = itemState?.selected ?: false,
                    onItemChanged = { selected, qty ->
                        itemStateChange(
                            ICReturnItemStateChange(
                                item = ICReturnItem(
                                    id = item.id,
                                    name = item.currentItem.name,
                                    price = item.currentItem.viewSection.customerPriceString,
                                    image = item.currentItem.viewSection.primaryImage.fragments.imageModel.toV3Image(),
                                ),
                                orderItemId = item.id,
                                selected = selected,
                                qty = qty,
                            )
                        )
                    },
                    showQtyPicker = showQtyPicker,
                    isEditable = true,
                    statusLabel = null,
                    isCompleted = false,
                )
            )
            // A reason row is added only for selected items. Its label uses the layout's template
            // with {selected_reason} replaced by the reason label, or a resource string when the
            // layout has no template. With no reason, it uses the layout's not-selected text or a
            // resource fallback.
            itemState?.takeIf { it.selected == true }?.let { selectedItemState ->
                val selectedText: String = selectedItemState.reason?.let { reason ->
                    orderIssuesItemSelectionLayout.itemSelection?.reasonSelectedTextString?.replace("{selected_reason}", reason.label)
                        ?: resourceLocator.getString(
                            R.string.ic__returns_reason,
                            reason.label
                        )
                }
                    ?: orderIssuesItemSelectionLayout.itemSelection?.reasonNotSelectedTextString
                    ?: resourceLocator.getString(R.string.ic__returns_no_reason)

                // The action label depends only on whether a reason exists, and each case has its
                // own layout text and resource fallback.
                val actionText: String = if (selectedItemState.reason != null) {
                    orderIssuesItemSelectionLayout.itemSelection?.reasonSelectedActionTextString
                        ?: resourceLocator.getString(R.string.ic__returns_change)
                } else {
                    orderIssuesItemSelectionLayout.itemSelection?.reasonNotSelectedActionTextString
                        ?: resourceLocator.getString(R.string.ic__returns_choose)
                }

                itemSelectionRow.add(
                    ICReturnsItemReasonAdapterDelegate.RenderModel(
                        id = "return reason ${item.id}",
                        label = selectedText,
                        actionLabel = actionText,
                        onAction = {
                            onChangeReason(selectedItemState)
                        }
                    )
                )
            }

            // Dividers go between rows. The index and the bound both come from the filtered list.
            if (index < filteredOrderItems.lastIndex) {
                // With three filtered items this adds two dividers, and none after the last card
                // or its reason row.
                itemSelectionRow.add(ICDividerRenderModel.SubSection())
            }
        }

        // Item can not be added into pending state below
        if (input.returnedItems.isNotEmpty()) {
            // A full section divider separates returnable cards from returned ones, and it appears
            // only when at least one item has a return record.
            itemSelectionRow.add(ICDividerRenderModel.Section())

            // following items are in return state
            val returnedTitle = orderIssuesItemSelectionLayout.itemSelection?.returnedTitleString.orEmpty()
            itemSelectionRow.add(Section(
                id = returnedTitle,
                titleTextStyle = R.style.ds_subtitle_large,
                title = returnedTitle,
                spacing = Section.Spacing.CLASSIC
            ))

            // map items that are returned
            orderItems.filter { item ->
                input.returnedItems[item.id] != null
            }.forEach { item ->
                    itemSelectionRow.add(
                        ICReturnsItemAdapterDelegate.RenderModel(
                            id = "returned item ${item.id}",
                            name = item.currentItem.name,
                            price = item.currentItem.viewSection.customerPriceString,
                            image = item.currentItem.viewSection.primaryImage.fragments.imageModel.toV3Image(),
                            quantityAttributes = ICV3QtyAttributes.EMPTY,
                            selectedQty = (input.returnedItems[item.id]?.returnedQuantity?.quantity ?: 0.0).toString().toBigDecimal(),
                            isSelected = true,
                            onItemChanged = null,
                            showQtyPicker = null,
                            isEditable = false,
                            statusLabel = null,
                            isCompleted = true,
                        )
                    )
                }
        }

        // add bottom space
        itemSelectionRow.add(
            ICSpaceAdapterDelegate.RenderModel(
                id = "bottom space returnable items",
                width = Dimension.Dp(0),
                height = Dimension.Dp(86),
                color = R.color.ic__transparent
            )
        )

        // The footer is always visible, and it is enabled according to isValid() on the edited
        // item states. Its action passes the step name "return_details" to onNavigateToStep.
        return Evaluation(
            ICReturnsPageRenderModel(
                rows = itemSelectionRow,
                title = orderIssuesItemSelectionLayout.page?.titleString.orEmpty(),
                footerState = ICReturnsFooterState(
                    enabled = input.itemSelectionState.editedItemStates.isValid(),
                    text = orderIssuesItemSelectionLayout.page?.buttonTextString.orEmpty(),
                    visible = true,
                    onAction = "return_details".into(input.onNavigateToStep)
                )
            ),
            updates = context.updates {
                // Each throttled touch-down event is handed to the picker controller inside a
                // transition.
                events(motionEventStream) { event ->
                    transition { itemQtyPickerController.onMotionEvent(event) }
                }
            }
        )
    }

    /**
     * Created once per formula instance. Only ACTION_DOWN events pass. throttleFirst lets the
     * first one through and drops any further downs within the next 400 ms. Results are delivered
     * on the Android main thread.
     */
    internal val motionEventStream: Stream<ICMotionEvent> = RxStream.fromObservable {
        activityDelegate.activityTouchEvents
            // we only care for down events
            .filter { it.action == MotionEvent.ACTION_DOWN }
            .throttleFirst(400L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Title and button text fall back to "" when returnReasonsPage is null. Every reason from the
     * layout is mapped with isOther set to false, in the layout's order. The selected reason and
     * other text come from the state change.
     */
    private fun createReturnReasonSelectorOptions(
        stateChange: ICReturnItemStateChange,
        itemSelectionLayout: GetOrderIssuesReturnItemSelectionLayoutQuery.OrderIssuesReturnItemSelection,
    ): ICReturnReasonSelectorConfig {
        return ICReturnReasonSelectorConfig(
            title = itemSelectionLayout.returnReasonsPage?.titleString ?: "",
            item = stateChange.item,
            selectedReason = stateChange.reason,
            reasons = itemSelectionLayout.returnReasons.map { reason ->
                ICReturnReasonSelectorConfig.Reason(
                    value = reason.valueString,
                    label = reason.labelString,
                    isOther = false
                )
            },
            buttonText = itemSelectionLayout.returnReasonsPage?.buttonTextString ?: "",
            otherText = stateChange.otherReasonText,
        )
    }

    /**
     * All maps are keyed by order item id. The three callbacks are the only way this formula
     * reports selection changes, reason-selector requests and navigation.
     */
    data class Input(
        val returnDataAndLayout: ICOrderReturnsUseCase.DataAndLayout,
        val itemSelectionState: ICReturnItemsState,
        val pendingItems: Map<String, GetOrderDeliveryByIdQuery.ReturnUnit>,
        val returnedItems: Map<String, GetOrderDeliveryByIdQuery.ReturnUnit>,
        val onItemSelectionChanged: (ICReturnItemsState) -> Unit,
        val onShowReturnReason: (ICReturnReasonSelectorConfig) -> Unit,
        val onNavigateToStep: (String) -> Unit,
    )
}
