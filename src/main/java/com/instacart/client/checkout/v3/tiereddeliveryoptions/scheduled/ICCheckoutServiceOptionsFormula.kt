/*
 * Turns a tiered delivery checkout step into the render model for the scheduled options screen.
 * evaluate removes times already offered as tiers and drops dates left with no times. It then
 * picks the selected date, or the first one, and builds a flat list: an optional message, a date
 * carousel, a spacer, then time rows or a no-options row. Date clicks, time clicks and message
 * actions become event callbacks that forward to the delivery options delegate or its relay, and
 * choosing a time also calls the input's onClose. The formula keeps no state, so every evaluation
 * rebuilds everything from the input.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions.scheduled

import com.instacart.client.api.action.ICAction
import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptions
import com.instacart.client.checkout.ui.ICCheckoutSimpleTextAdapterDelegate
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.delegate.ICCheckoutNoOptionsFormattedTextAdapterDelegate
import com.instacart.client.checkout.v3.delivery.ICCheckoutDeliveryOptionDateAdapterDelegate
import com.instacart.client.checkout.v3.delivery.ICCheckoutDeliveryOptionDateCarouselAdapterDelegate
import com.instacart.client.checkout.v3.steps.ICTierSelection
import com.instacart.client.checkout.v3.tiereddeliveryoptions.ICTieredDeliveryOptionsActionDelegate
import com.instacart.client.checkout.v3.tiereddeliveryoptions.unavailable.ICNoDeliveryOptionsRenderModel
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.pelvora.lce.orLoading

class ICCheckoutServiceOptionsFormula(
    internal val deliveryOptionsDelegate: ICTieredDeliveryOptionsActionDelegate,
    private val renderModelGenerator: ICCheckoutServiceOptionsRenderModelGenerator,
    internal val analyticsService: ICCheckoutAnalyticsService
) : StatelessFormula<ICCheckoutServiceOptionsFormula.Input, ICCheckoutServiceOptionsRenderModel>() {

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICCheckoutServiceOptionsRenderModel> {
        val snapshot = this
        // These are the service option ids of the tiers already shown. When tiers is null or
        // contentOrNull yields null, the list is empty and no times get filtered out.
        val tierIds = snapshot.input.step.tiers?.contentOrNull()?.map { it.serviceOptionId }.orEmpty()
        // This value is used twice: to pick which date is shown, and to let the generator mark the
        // chosen time row.
        val selectedScheduledOption = snapshot.input.step.selectedScheduledOption

        // The formula keeps no selected date of its own, so the highlighted date changes only when
        // the delegate's update reaches input.step.selectedScheduledOption.
        val onDateClicked = snapshot.context.eventCallback<ICTieredServiceOptions.Date> { date ->
            transition {
                deliveryOptionsDelegate.onSelectScheduledDate(input.step.id, date)
            }
        }
        val onTimeClicked = snapshot.context.eventCallback<ICTieredServiceOptions.Time> { time ->
            transition {
                // A scheduled time is selected on the expandable tier, then the screen closes.
                val scheduledTier = input.step.tiers?.contentOrNull()?.firstOrNull { it.isExpandable }
                // If no tier is expandable, scheduledTier is null and ICTierSelection receives
                // null for the tier.
                deliveryOptionsDelegate.onSelect(input.step.id, ICTierSelection(scheduledTier, time), isScheduled = true)
                input.onClose()
            }
        }
        val onGeneralActionClick = snapshot.context.eventCallback<ICAction> { action ->
            transition {
                // Message actions are not handled here. They are posted to the delegate's relay as
                // a general-action intent.
                deliveryOptionsDelegate.relay.postIntent(ICCheckoutIntent.PerformGeneralAction(action))
            }
        }

        // Drop times already listed as tiers, then dates left without any time.
        val serviceOptions = snapshot.input.step.deliveryOptions
            ?.map { dateServiceOptions ->
                dateServiceOptions
                    .map { serviceOptionDate ->
                        serviceOptionDate.copy(
                            times = serviceOptionDate.times
                                .filter { time -> time.id !in tierIds }
                        )
                    }
                    .filter { it.times.isNotEmpty() }
            }
            .orLoading()

        return Evaluation(
            renderModel = ICCheckoutServiceOptionsRenderModel(
                content = serviceOptions.map { nonEmptyServiceOptionsGroups ->
                    buildList<Any> {
                        // Example: if the selection's dateFull matches the second group, that
                        // group is used. With no selection or no match, the first group is used.
                        // With an empty list, the result is null.
                        val selectedTiers = nonEmptyServiceOptionsGroups.firstOrNull { it.dateFull == selectedScheduledOption?.date?.dateFull } ?: nonEmptyServiceOptionsGroups.firstOrNull()
                        // The message row and its spacer are added only when the chosen date has a
                        // non-empty message.
                        selectedTiers?.message.orEmpty().takeIf { it.isNotEmpty() }?.let { message ->
                            add(
                                ICCheckoutNoOptionsFormattedTextAdapterDelegate.RenderModel(
                                    id = "day message",
                                    formattedLines = message,
                                    onAction = { onGeneralActionClick(it) }
                                )
                            )
                            // A transparent spacer with zero height and a width of 8 dp separates
                            // the message from the carousel.
                            add(
                                ICSpaceAdapterDelegate.RenderModel(
                                    id = "message space",
                                    height = Dimension.Dp(0),
                                    width = Dimension.Dp(8),
                                    color = R.color.ic__transparent
                                )
                            )
                        }
                        // Each date's id comes from its list position ("date 0", "date 1", and so
                        // on). isSelected compares the display date, while the lookup above
                        // matched on dateFull.
                        add(
                            ICCheckoutDeliveryOptionDateCarouselAdapterDelegate.RenderModel(
                                id = "carousel",
                                models = nonEmptyServiceOptionsGroups.mapIndexed { index, model ->
                                    ICCheckoutDeliveryOptionDateAdapterDelegate.RenderModel(
                                        id = "date $index",
                                        title = model.day,
                                        subtitle = model.date,
                                        isSelected = selectedTiers?.date == model.date,
                                        functions = ICCheckoutDeliveryOptionDateAdapterDelegate.Functions(
                                            onClick = { onDateClicked(model) }
                                        )
                                    )
                                }
                            )
                        )

                        add(
                            ICSpaceAdapterDelegate.RenderModel(
                                id = "carousel space",
                                height = Dimension.Dp(0),
                                width = Dimension.Dp(8),
                                color = R.color.ic__transparent
                            )
                        )
                        when {
                            // This case is reached only when the filtered list of dates is empty.
                            selectedTiers == null -> {
                                add(ICNoDeliveryOptionsRenderModel)
                            }
                            selectedTiers.times.isNotEmpty() -> {
                                val subGroupings = selectedTiers.subGroupings
                                when {
                                    // This case shows one no-options row when no subgrouping
                                    // yields any times from getTimes. An empty subGroupings list
                                    // also lands here, because all returns true for an empty
                                    // collection.
                                    subGroupings?.all { !with(selectedTiers) { it.getTimes() }.isNotEmpty() } == true -> {
                                        add(ICNoDeliveryOptionsRenderModel)
                                    }
                                    // Each subgrouping becomes a bold 15sp header followed by its
                                    // own time rows, all flattened into one list.
                                    subGroupings != null -> {
                                        addAll(
                                            subGroupings.flatMap {
                                                val render = ICCheckoutSimpleTextAdapterDelegate.RenderModel(
                                                    id = it.id,
                                                    text = it.title.orEmpty(),
                                                    textSizeSp = 15f,
                                                    textColorId = R.color.ds_system_grayscale_70,
                                                    isBold = true
                                                )
                                                // getTimes is called with selectedTiers in scope as
                                                // its receiver, so each subgrouping's times are
                                                // taken from the chosen date.
                                                listOf(render) + with(selectedTiers) { it.getTimes() }.map {
                                                    renderModelGenerator.buildDeliveryTime(
                                                        time = it,
                                                        deliverySelection = selectedScheduledOption,
                                                        onTimeClicked = onTimeClicked
                                                    )
                                                }
                                            }
                                        )
                                    }
                                    else -> {
                                        // Without subgroupings, every remaining time of the chosen
                                        // date becomes a row, kept in list order.
                                        addAll(
                                            selectedTiers.times.map { model ->
                                                renderModelGenerator.buildDeliveryTime(
                                                    time = model,
                                                    deliverySelection = selectedScheduledOption,
                                                    onTimeClicked = onTimeClicked
                                                )
                                            }
                                        )
                                    }
                                }
                            }
                            else -> {
                                add(ICNoDeliveryOptionsRenderModel)
                            }
                        }
                    }
                }
            )
        )
    }

    /**
     * step supplies the dates, tiers, current selection and the id passed to the delegate. onClose
     * runs right after a time is chosen.
     */
    data class Input(
        val step: ICCheckoutStep.TieredDeliveryOption,
        val onClose: () -> Unit
    )
}
