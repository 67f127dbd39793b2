/*
 * Turns a returns module's data into a list of render models. The list holds a header section, one
 * editable row per entry in `data.items` with an optional reason row and dividers, a read-only
 * block for items already returned, and bottom spacing. The formula keeps no state of its own (its
 * state is `Unit`), so selection is read from `Input` on every evaluation. Item edits are merged
 * into a copy of the caller's edited states and sent back through `onItemSelectionChanged`, with a
 * footer enabled by `isValid`. Selecting an item with no reason also asks the caller to show the
 * reason selector, and filtered activity touches are forwarded to the qty picker controller.
 */
package com.instacart.client.returns.v3

import android.view.MotionEvent
import android.view.View
import com.instacart.client.returns.core.mergeNonNullValues
import com.instacart.client.api.items.ICV3QtyAttributes
import com.instacart.client.api.returns.ICReturnItemsData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.ICMotionEvent
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.modules.sections.ICModuleFormula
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
import com.instacart.formula.Effects
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Produces output only; the render models' callbacks lead back into the event callbacks built in
 * `evaluate`.
 */
class ICReturnItemsModuleFormula(
    private val resourceLocator: ICResourceLocator,
    private val itemQtyPickerController: ICReturnItemQtyPickerController,
    private val activityDelegate: ICActivityDelegate
) : ICModuleFormula.CustomStateless<ICReturnItemsData, ICReturnItemsModuleFormula.Input>() {

    /**
     * The caller owns `itemSelectionState`. A row only changes after the caller passes back the
     * state it got from `onItemSelectionChanged`, because nothing here stores it.
     */
    data class Input(
        val itemSelectionState: ICReturnItemsState,
        val onItemSelectionChanged: (ICReturnItemsState) -> Unit,
        val onShowReturnReason: (ICReturnReasonSelectorConfig) -> Unit,
    )

    /**
     * Event callbacks are made first so that the render models built below can capture them.
     */
    override fun Snapshot<ICModuleFormula.CustomModuleInput<ICReturnItemsData, Input>, Unit>.evaluate(): Evaluation<List<Any>> {
        val data = input.module.data
        val itemStateChange = context.eventCallback<ICReturnItemStateChange> { change ->
            val itemSelectionState = input.input.itemSelectionState
            // The map is copied so the state held in `Input` is never mutated; the copy becomes
            // the new `editedItemStates`.
            val editedItemStates = itemSelectionState.editedItemStates.toMutableMap()
            // The previous entry for this item, which is null on the first edit, is combined with
            // the incoming change. The merged result is what gets stored and what the reason check
            // below reads, not the raw change.
            val newChange = editedItemStates[change.item.id].mergeNonNullValues(change)
            editedItemStates[change.item.id] = newChange
            // Caller callbacks run as effects of the transition instead of directly inside the
            // event handler.
            transition(Effects {
                // The footer is enabled only when `isValid` holds for the whole edited map, not
                // just the item that changed.
                val valid = editedItemStates.isValid()
                // The footer always takes its label and action from `data.primaryButton` and is
                // always visible, even when disabled.
                input.input.onItemSelectionChanged.invoke(itemSelectionState.copy(
                    footerState = ICReturnsFooterState(
                        text = data.primaryButton.label,
                        enabled = valid,
                        visible = true,
                        action = data.primaryButton.action
                    ),
                    editedItemStates = editedItemStates
                ))

                // The prompt appears only when this change selects the item and the merged state
                // still has no reason. Tapping an unselected item with no reason opens the
                // selector; deselecting, or selecting an item that already has a reason, does not.
                if (change.selected == true && newChange.reason == null) {
                    input.input.onShowReturnReason.invoke(
                        createReturnReasonSelectorOptions(newChange, input.module)
                    )
                }
            })
        }
        /**
         * Fired from the reason row with the item state captured at render time, so the selector
         * opens with that item's current reason and other-reason text.
         */
        val onChangeReason = context.eventCallback<ICReturnItemStateChange> { change ->
            transition(Effects {
                input.input.onShowReturnReason.invoke(
                    createReturnReasonSelectorOptions(change, input.module)
                )
            })
        }
        val showQtyPicker = context.eventCallback<View> { anchorView ->
            transition(Effects {
                // The picker is anchored to the tapped view. Its callback is empty, so no result
                // is handled here.
                itemQtyPickerController.show(view = anchorView) { }
            })
        }
        /**
         * Output order matters to the list: header, editable items, the returned section, then the
         * spacer.
         */
        return Evaluation(
            output = buildList {
                add(Section(
                    id = data.header,
                    titleTextStyle = R.style.ds_title_medium,
                    title = data.header,
                    spacing = Section.Spacing.CLASSIC
                ))
                // The index is used only to decide where dividers go.
                data.items.forEachIndexed { index, viewModel ->
                    val item = viewModel.item
                    val itemChange = input.input.itemSelectionState.editedItemStates[item.id]

                    // The module id prefix keeps row ids distinct when several return modules list
                    // the same item.
                    val id = "module ${input.module.id}-${item.id}"
                    // Selected qty falls back from the edited qty, to `qtyAttributes.max`, to 1.
                    // For example, an unedited item with max 3 shows 3, and one with no attributes
                    // shows 1.
                    add(ICReturnsItemAdapterDelegate.RenderModel(
                        id = id,
                        name = item.name,
                        price = item.pricing.price ?: "",
                        image = item.image,
                        quantityAttributes = item.qtyAttributes ?: ICV3QtyAttributes.EMPTY,
                        selectedQty = itemChange?.qty ?: item.qtyAttributes?.max ?: BigDecimal.ONE,
                        isSelected = itemChange?.selected ?: false,
                        statusLabel = itemChange?.reason?.label,
                        onItemChanged = { selected, qty ->
                            itemStateChange(
                                ICReturnItemStateChange(
                                    item = ICReturnItem(
                                        id = item.id,
                                        name = item.name,
                                        price = item.pricing.price ?: "",
                                        image = item.image
                                    ),
                                    orderItemId = viewModel.orderItemId,
                                    selected = selected,
                                    qty = qty
                                )
                            )
                        },
                        isEditable = true,
                        showQtyPicker = showQtyPicker,
                        isCompleted = false
                    ))

                    // Only selected items get a reason row; deselecting an item drops it.
                    if (itemChange?.selected == true) {
                        // The action label depends on whether a reason already exists: change
                        // versus choose.
                        val message = resourceLocator.getString(
                            if (itemChange.reason != null) {
                                R.string.ic__returns_change
                            } else {
                                R.string.ic__returns_choose
                            }
                        )
                        // Shows the chosen reason's label in the reason string, or the no-reason
                        // string when none is set.
                        val label = itemChange.reason?.let { reason ->
                            resourceLocator.getString(R.string.ic__returns_reason, reason.label)
                        } ?: resourceLocator.getString(R.string.ic__returns_no_reason)

                        // The "return reason" prefix keeps this id from clashing with the item row
                        // id built from the same module and item ids.
                        val reasonId = "return reason ${input.module.id}-${item.id}"
                        add(ICReturnsItemReasonAdapterDelegate.RenderModel(
                            id = reasonId,
                            label = label,
                            actionLabel = message,
                            onAction = { onChangeReason(itemChange) }
                        ))
                    }

                    // Dividers go only between items, so three items give two dividers and a
                    // single item gives none.
                    if (index < data.items.lastIndex) {
                        add(ICDividerRenderModel.SubSection())
                    }
                }

                val returnedItemsSection = data.returnedItems
                // The block is skipped when there are no returned items, so no stray section
                // divider or header appears.
                if (returnedItemsSection != null && returnedItemsSection.items.isNotEmpty()) {
                    add(ICDividerRenderModel.Section())
                    add(Section(
                        id = returnedItemsSection.header,
                        titleTextStyle = R.style.ds_subtitle_large,
                        title = returnedItemsSection.header,
                        spacing = Section.Spacing.CLASSIC
                    ))

                    // Returned rows have their own id prefix, so an item that appears in both
                    // lists keeps distinct ids.
                    returnedItemsSection.items.forEach { viewModel ->
                        val item = viewModel.item
                        val id = "returned item ${input.module.id}-${item.id}"
                        // Returned rows are read-only: no change or picker callbacks, always shown
                        // selected, with the returned quantity and status label.
                        add(ICReturnsItemAdapterDelegate.RenderModel(
                            id = id,
                            name = item.name,
                            price = item.pricing.price ?: "",
                            image = item.image,
                            quantityAttributes = item.qtyAttributes ?: ICV3QtyAttributes.EMPTY,
                            selectedQty = viewModel.returnedQuantity,
                            isSelected = true,
                            statusLabel = viewModel.returnStatus,
                            onItemChanged = null,
                            isEditable = false,
                            showQtyPicker = null,
                            isCompleted = true
                        ))
                    }
                }

                // bottom space
                add(
                    ICSpaceAdapterDelegate.RenderModel(
                        "bottom space ${input.module.id}",
                        width = Dimension.Dp(0),
                        height = Dimension.Dp(86),
                        color = R.color.ic__transparent
                    )
                )
            },
            updates = context.updates {
                // Each throttled touch is passed on to the qty picker controller.
                events(motionEventStream) { event ->
                    transition { itemQtyPickerController.onMotionEvent(event) }
                }
            }
        )
    }

    /**
     * Maps the module's return reason data plus one item's state into the selector config,
     * carrying that item's current reason and other-reason text.
     */
    private fun createReturnReasonSelectorOptions(
        change: ICReturnItemStateChange,
        module: ICComputedModule<ICReturnItemsData>
    ): ICReturnReasonSelectorConfig {
        // The reason list comes from the module data, so every item is offered the same reasons.
        val returnReasons = module.data.returnReasons
        return ICReturnReasonSelectorConfig(
            title = returnReasons.header,
            item = change.item,
            selectedReason = change.reason,
            reasons = returnReasons.reasons.map { ICReturnReasonSelectorConfig.Reason(it.value, it.label, it.isOther) },
            buttonText = returnReasons.buttonText,
            otherText = change.otherReasonText
        )
    }

    /**
     * Only `ACTION_DOWN` events pass, and only the first in each 400 ms window, delivered on the
     * main thread. Downs at 0, 150 and 450 ms pass at 0 and 450. The stream is created once per
     * formula instance and subscribed through `context.updates`.
     */
    private val motionEventStream: Stream<ICMotionEvent> = RxStream.fromObservable {
        activityDelegate.activityTouchEvents
            .filter { event -> event.action == MotionEvent.ACTION_DOWN }
            .throttleFirst(400L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
