/*
 * Turns a delivery-option checkout step into the flat list of recycler render models that draws
 * it. The list is a header, then content only while the step is expanded, then a divider.
 * buildCheckoutStep picks one content path: loading placeholders, a retryable fetch error, a
 * server-described error, an empty state, or options. The options path is express placement,
 * simple placement, disclaimer, then either a date carousel with that date's time rows or a flat
 * list of times. buildDeliveryTime makes one selectable row per time slot with its price label.
 * Taps are wired as closures that capture the step and call the injected action delegates or
 * intent relays, so no state lives in this builder.
 */
package com.instacart.client.checkout.v3.delivery

import android.content.Context
import android.view.Gravity
import com.instacart.client.api.checkout.v3.placements.ICExpressPlacement
import com.instacart.client.api.checkout.v3.placements.ICExpressPlacementCta
import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptions
import com.instacart.client.checkout.ui.ICCheckoutErrorAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutFormattedTextAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutHelper
import com.instacart.client.checkout.ui.ICCheckoutStepFactory
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory
import com.instacart.client.checkout.ui.placement.ICCheckoutSimplePlacementRenderModel
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate
import com.instacart.client.checkout.v3.ICCheckoutStepModelBuilder
import com.instacart.client.checkout.v3.delegate.ICCheckoutDeliveryDisclaimerAdapterDelegate
import com.instacart.client.checkout.v3.delegate.ICCheckoutDeliveryOptionErrorAdapterDelegate
import com.instacart.client.checkout.v3.delegate.ICCheckoutExpressPlacementAdapterDelegate
import com.instacart.client.checkout.v3.delegate.ICCheckoutExpressPlacementCheckboxAdapterDelegate
import com.instacart.client.checkout.v3.delegate.ICCheckoutFlatButtonAdapterDelegate
import com.instacart.client.checkout.v3.delegate.ICCheckoutNoOptionsFormattedTextAdapterDelegate
import com.instacart.client.checkout.v3.steps.ICDeliveryOptionDateTime
import com.instacart.client.checkout.v3.tiereddeliveryoptions.unavailable.ICNoDeliveryOptionsRenderModel
import com.instacart.client.checkout.v3.totals.ICExpressPlacementActionDelegate
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.order.changes.R as OrderChangesR
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.ResourceColor
import com.pelvora.lce.Type

/**
 * Builds render models for ICCheckoutStep.DeliveryOption only. It holds just injected
 * collaborators and no mutable fields, so each build depends only on its arguments and what those
 * collaborators return.
 */
class ICCheckoutDeliveryOptionModelBuilder(
    private val context: Context,
    private val stepActions: ICCheckoutStepActionDelegate,
    private val deliveryOptionActions: ICDeliveryOptionActionDelegate,
    private val expressPlacementActions: ICExpressPlacementActionDelegate,
    private val headerFactory: ICCheckoutStepTextHeaderFactory,
    private val stepFactory: ICCheckoutStepFactory,
    private val analyticsService : ICCheckoutAnalyticsService
) : ICCheckoutStepModelBuilder<ICCheckoutStep.DeliveryOption> {
    /**
     * Lets a caller holding mixed step data pick this builder; it is true only for DeliveryOption
     * steps.
     */
    override fun isForObject(data: Any): Boolean {
        return data is ICCheckoutStep.DeliveryOption
    }

    /**
     * The result always starts with the header models and always ends with a divider. Everything
     * between them is added only when isExpanded is true. total is passed to the header as its
     * incompleteStepIndex.
     */
    override fun buildCheckoutStep(
        step: ICCheckoutStep.DeliveryOption,
        index: Int,
        total: Int,
        isExpanded: Boolean
    ): List<Any> {
        return buildList {
            // buildTitle runs with the step as receiver. It shows the confirmed time's full
            // window, or an empty string when nothing is confirmed, so the header follows
            // confirmedValue and not the unconfirmed selectedValue used for highlighting below.
            addAll(headerFactory.buildHeader(
                ICCheckoutStepTextHeaderFactory.Model(
                    step = step,
                    index = index,
                    incompleteStepIndex = total,
                    isExpanded = isExpanded,
                    buildTitle = { this.confirmedValue?.time?.fullWindow.orEmpty() },
                    onHeaderClick = stepActions::onHeaderClick
                )
            ))

            if (isExpanded) {
                // While the step is loading, none of the description, error or option models are
                // built; the else branch adds stepFactory's default loading models instead.
                if (!step.loadingState.isLoading) {
                    val formattedDescription = step.module.formattedDescription
                    if (formattedDescription != null) {
                        // Actions tapped inside the formatted description are posted to
                        // stepFactory's relay as PerformGeneralAction intents. The 8dp spacer is
                        // added only when a formatted description exists.
                        add(ICCheckoutFormattedTextAdapterDelegate.RenderModel(
                            id = "formatted text ${step.id}",
                            text = formattedDescription,
                            functions = ICCheckoutFormattedTextAdapterDelegate.Functions(
                                { stepFactory.relay.postIntent(ICCheckoutIntent.PerformGeneralAction(it)) }
                            )
                        ))
                        add(ICSpaceAdapterDelegate.RenderModel(
                            id = "formatted text space ${step.id}",
                            height = Dimension.Dp(8),
                            color = R.color.ic__transparent
                        ))
                    }

                    // Each description line gets its own text row and a 4dp spacer. Ids mix the
                    // line index and step id, so two lines on step "s1" give "description line0
                    // s1", "space0 s1", "description line1 s1", "space1 s1", and none of them
                    // repeat.
                    step.module.descriptionLines.forEachIndexed { index, line ->
                        add(ICTextDelegate.RenderModel(id = "description line$index ${step.id}", line))
                        add(ICSpaceAdapterDelegate.RenderModel(
                            id = "space$index ${step.id}",
                            height = Dimension.Dp(4),
                            color = R.color.ic__transparent
                        ))
                    }

                    // contentOrNull plus orEmpty turn a missing or non-content state into an empty
                    // list. The emptiness checks below therefore treat a loading or failed list
                    // the same as one with no options.
                    val dates = step.deliveryOptions?.contentOrNull().orEmpty()
                    val times = step.shippingOptions?.contentOrNull().orEmpty()

                    // The fields are nullable, so the comparison with true makes a missing field
                    // count as no error rather than failing.
                    val hasTimesError = step.shippingOptions?.isError() == true
                    val hasDatesError = step.deliveryOptions?.isError() == true
                    val hasError = hasTimesError || hasDatesError
                    val error = step.error

                    // Order of precedence: a fetch error on either list wins over step.error, and
                    // step.error wins over showing options. The generic error's tap re-fetches
                    // options for this step id.
                    if (hasError) {
                        add(ICCheckoutErrorAdapterDelegate.RenderModel(
                            id = "error ${step.id}",
                            text = context.getString(R.string.il__text_generic_error),
                            functions = ICCheckoutErrorAdapterDelegate.Functions(onClick = {
                                deliveryOptionActions.reFetchDeliveryOptions(step.id)
                            })
                        ))
                    } else if (error != null) {
                        // A server-described error brings its own image, title, lines and button.
                        // Its button forwards error.action.action as a general intent through
                        // intentRelay; it does not re-fetch.
                        add(
                            ICCheckoutDeliveryOptionErrorAdapterDelegate.RenderModel(
                                id = "${step.id} error",
                                imageModel = error.image,
                                title = error.title,
                                description = error.descriptionLines,
                                buttonText = error.action.label,
                                functions = ICCheckoutDeliveryOptionErrorAdapterDelegate.Functions {
                                    deliveryOptionActions.relay.intentRelay.accept(
                                        ICCheckoutIntent.PerformGeneralAction(error.action.action)
                                    )
                                }
                            )
                        )
                    } else {
                        // The empty state appears only when both lists are empty. With no dates
                        // but some times, the times are still listed flat further down.
                        if (dates.isEmpty() && times.isEmpty()) {
                            add(ICNoDeliveryOptionsRenderModel)
                        } else {
                            // The nested buildList blocks fix the order of express placement,
                            // simple placement, disclaimer, then dates or times. They are
                            // flattened into the outer list by addAll.
                            addAll(buildList {
                                addAll(buildList {
                                    val expressPlacement = step.module.expressPlacement
                                    // The when has no else branch, so a value that matches neither
                                    // placement type, null included, adds nothing.
                                    when (expressPlacement) {
                                        is ICExpressPlacement -> {
                                            // The checkbox variant shows
                                            // step.isExpressPlacementChecked as given. A tap
                                            // passes the module's tracking params and the
                                            // placement to expressPlacementActions and does not
                                            // change the checked state here.
                                            add(
                                                ICCheckoutExpressPlacementCheckboxAdapterDelegate.RenderModel(
                                                    id = "express ${step.id}",
                                                    placement = expressPlacement,
                                                    isChecked = step.isExpressPlacementChecked,
                                                    functions = ICCheckoutExpressPlacementCheckboxAdapterDelegate.Functions(
                                                        onClick = {
                                                            expressPlacementActions.onPlacementClick(
                                                                moduleParams = step.module.trackingParams,
                                                                placement = expressPlacement
                                                            )
                                                        }
                                                    )
                                                )
                                            )

                                            // A 16dp gap separates the express checkbox from what
                                            // follows.
                                            add(
                                                ICSpaceAdapterDelegate.RenderModel(
                                                    id = "express space ${step.id}",
                                                    height = Dimension.Dp(16),
                                                    color = R.color.ic__transparent
                                                )
                                            )
                                        }

                                        is ICExpressPlacementCta -> {
                                            // The CTA variant uses the same click handler as the
                                            // checkbox. When the placement is shown, it reports a
                                            // fixed tag through analyticsService.trackUnexpected.
                                            add(
                                                ICCheckoutExpressPlacementAdapterDelegate.RenderModel(
                                                    id = "express cta ${step.id}",
                                                    placement = expressPlacement,
                                                    functions = ICCheckoutExpressPlacementAdapterDelegate.Functions(
                                                        onClick = {
                                                            expressPlacementActions.onPlacementClick(
                                                                moduleParams = step.module.trackingParams,
                                                                placement = expressPlacement
                                                            )
                                                        },
                                                        onShowPlacement = {
                                                            analyticsService.trackUnexpected("ICCheckoutDeliveryOptionModelBuilder.ICExpressPlacement")
                                                        }
                                                    )
                                                )
                                            )

                                            // A 16dp gap follows the CTA, matching the checkbox
                                            // branch.
                                            add(
                                                ICSpaceAdapterDelegate.RenderModel(
                                                    id = "express cta space ${step.id}",
                                                    height = Dimension.Dp(16),
                                                    color = R.color.ic__transparent
                                                )
                                            )
                                        }
                                    }
                                })

                                // A simple placement adds a 4dp spacer and the placement row, with
                                // a null message shown as an empty string. Without a placement,
                                // orEmpty adds nothing.
                                addAll(
                                    step.placement?.let { simplePlacement ->
                                        listOf(
                                            ICSpaceAdapterDelegate.RenderModel(
                                                id = "simple placement space ${step.id}",
                                                height = Dimension.Dp(4),
                                                color = R.color.ic__transparent
                                            ),

                                            ICCheckoutSimplePlacementRenderModel(
                                                id = simplePlacement.id,
                                                message = simplePlacement.message.orEmpty(),
                                                messageColor = simplePlacement.messageColor,
                                                backgroundColor = simplePlacement.backgroundColor
                                            )
                                        )
                                    }.orEmpty()
                                )

                                // The disclaimer is a single row and is added only when the module
                                // has one.
                                addAll(
                                    step.module.deliveryDisclaimer?.let { disclaimer ->
                                        listOf(
                                            ICCheckoutDeliveryDisclaimerAdapterDelegate.RenderModel(
                                                id = "${step.id} disclaimer",
                                                text = disclaimer
                                            )
                                        )
                                    }.orEmpty()
                                )

                                if (dates.isNotEmpty()) {
                                    // The selected date is the one whose dateFull matches the
                                    // selected value's date. If there is no match, the first date
                                    // is used. Example: dates [Mon, Tue] with Tue selected gives
                                    // Tue; a selection missing from the list gives Mon.
                                    val selectedDate = dates.firstOrNull { date ->
                                        date.dateFull == step.selectedValue?.let { value -> value.date?.dateFull }
                                    } ?: dates.firstOrNull()

                                    // The time rows come from the selected date's own times and
                                    // not from step.shippingOptions. The times list is only used
                                    // when there are no dates.
                                    val filteredTimes = selectedDate?.times.orEmpty()

                                    // Highlighting in the carousel compares the date field, while
                                    // the lookup above compares dateFull. A tap calls onSelect,
                                    // not onConfirm, with a copy of the current selection (or a
                                    // fresh ICDeliveryOptionDateTime) whose date is replaced and
                                    // whose time is kept.
                                    add(
                                        ICCheckoutDeliveryOptionDateCarouselAdapterDelegate.RenderModel(
                                            id = "dates ${step.id}",
                                            models = dates.mapIndexed { index, date ->
                                                ICCheckoutDeliveryOptionDateAdapterDelegate.RenderModel(
                                                    id = "${step.id} $index",
                                                    title = date.day,
                                                    subtitle = date.date,
                                                    isSelected = selectedDate?.date == date.date,
                                                    functions = ICCheckoutDeliveryOptionDateAdapterDelegate.Functions(
                                                        onClick = {
                                                            deliveryOptionActions.onSelect(
                                                                step.id,
                                                                (step.selectedValue ?: ICDeliveryOptionDateTime())
                                                                    .copy(date = date)
                                                            )
                                                        }
                                                    )
                                                )
                                            }
                                        )
                                    )

                                    // An 8dp gap always follows the carousel, whether or not a day
                                    // message or times come next.
                                    add(
                                        ICSpaceAdapterDelegate.RenderModel(
                                            id = "carousel space ${step.id}",
                                            height = Dimension.Dp(8),
                                            color = R.color.ic__transparent
                                        )
                                    )

                                    // A non-empty message on the selected date is shown as
                                    // formatted lines. Its actions go out as general intents. It
                                    // also stops the empty state from showing below.
                                    val hasDayMessage = !selectedDate?.message.isNullOrEmpty()
                                    if (hasDayMessage) {
                                        add(
                                            ICCheckoutNoOptionsFormattedTextAdapterDelegate.RenderModel(
                                                id = "day message ${step.id}",
                                                formattedLines = selectedDate?.message.orEmpty(),
                                                onAction = { action ->
                                                    deliveryOptionActions.relay.intentRelay.accept(ICCheckoutIntent.PerformGeneralAction(action))
                                                }
                                            )
                                        )

                                        // The 8dp gap after the day message is added only together
                                        // with the message.
                                        add(
                                            ICSpaceAdapterDelegate.RenderModel(
                                                id = "message space ${step.id}",
                                                height = Dimension.Dp(8),
                                                color = R.color.ic__transparent
                                            )
                                        )
                                    }

                                    // Once showFullList is set on the step, every time for the
                                    // selected date is listed. Otherwise the list is capped at
                                    // DEFAULT_ITEM_LIMIT.
                                    val shownTimes = if (step.showFullList) {
                                        filteredTimes
                                    } else {
                                        // coerceAtMost keeps the subList end within bounds. With
                                        // 12 times the first 5 are shown; with 3 times all 3 are
                                        // shown.
                                        filteredTimes.subList(0, DEFAULT_ITEM_LIMIT.coerceAtMost(filteredTimes.size))
                                    }

                                    // Each time may add its row through buildDeliveryTime, and the
                                    // rows keep the order of the selected date's times.
                                    shownTimes.forEach { time ->
                                        addAll(buildDeliveryTime(time, step))
                                    }

                                    // The no-options model appears here only when the selected
                                    // date has no times and no day message; a day message alone
                                    // stands in as the explanation.
                                    if (filteredTimes.isEmpty() && !hasDayMessage) {
                                        add(ICNoDeliveryOptionsRenderModel)
                                    } else if (shownTimes.size < filteredTimes.size) {
                                        // The "more times" button appears only when rows were cut.
                                        // shownTimes then holds exactly DEFAULT_ITEM_LIMIT
                                        // entries, so last() has an element. It passes the fifth
                                        // time to onExpandTimesClick.
                                        add(
                                            ICCheckoutFlatButtonAdapterDelegate.RenderModel(
                                                id = "more times ${step.id}",
                                                text = context.getString(R.string.ic__checkout_v3_more_times),
                                                gravity = Gravity.CENTER,
                                                iconRes = R.drawable.snacks_arrow_down_small,
                                                functions = ICCheckoutFlatButtonAdapterDelegate.Functions(
                                                    onClick = {
                                                        deliveryOptionActions.onExpandTimesClick(step.id, shownTimes.last())
                                                    }
                                                )
                                            )
                                        )
                                    }
                                } else {
                                    // Without dates, every time is listed with no limit and no
                                    // expand button.
                                    times.forEach { time ->
                                        addAll(buildDeliveryTime(time, step))
                                    }
                                }
                            })
                        }
                    }

                } else {
                    // While loading, stepFactory's default loading models take the place of all
                    // content.
                    addAll(stepFactory.defaultLoading(step))
                }

                // An 8dp bottom gap closes the expanded area for both the loading and the loaded
                // paths.
                add(
                    ICSpaceAdapterDelegate.RenderModel(
                        id = "space ${step.id}",
                        height = Dimension.Dp(8),
                        color = R.color.ic__transparent
                    )
                )
            }

            // The divider is added even when the step is collapsed, so collapsed steps still stay
            // separated.
            add(ICDividerAdapterDelegate.RenderModel("divider ${step.id}"))
        }
    }

    /**
     * Builds the list of models for one time slot, using the step for the row id, the selection
     * check and the confirm action.
     */
    private fun buildDeliveryTime(
        deliveryTime: ICTieredServiceOptions.Time,
        step: ICCheckoutStep.DeliveryOption
    ): List<Any> {
        return buildList {
            // Yields the price text and its color as a pair. An available time takes both from its
            // price state; an unavailable time gets the fixed "unavailable" text in the tertiary
            // color, whatever its price.
            val (priceText, priceColor) = if (deliveryTime.isAvailable) {
                // The price is read as an LCE type. Loading passes through unchanged so the row
                // can show a loading label. Content is unwrapped to its label text. Any other
                // state throws IllegalStateException.
                val priceText = when (val price = deliveryTime.price.asLceType()) {
                    is Type.Loading.UnitType -> {
                        price
                    }
                    is Type.Content -> {
                        // The content must hold an ICTieredServiceOptions.Label; the cast takes
                        // that as given.
                        Type.Content((price.value as ICTieredServiceOptions.Label).text)
                    }
                    else -> throw IllegalStateException("this should not happen: $price")
                }

                // The label's color is used when the price has loaded and carries one. Otherwise,
                // for example while loading, the success color is the fallback.
                val color = deliveryTime.price.contentOrNull()?.color
                    ?: ResourceColor(R.color.ic__success)

                priceText to color
            } else {
                // Unavailable rows are also built with isEnabled false below, so the text and the
                // disabled state match.
                Type.Content(context.getString(R.string.ic__checkout_v3_unavailable)) to
                    ResourceColor(R.color.ic__checkout_text_color_tertiary)
            }

            // The row id joins the step id and the time id, so it is unique within this step.
            // isSelected compares the time id against selectedValue, not confirmedValue. The chip
            // pairs the service tag's label with the result of parseColor. A tap confirms at once
            // through onConfirm, keeping the selected date and replacing the time, while a date
            // tap only selects.
            add(
                ICCheckoutHelper.simpleListItem(
                    id = "${step.id} ${deliveryTime.id}",
                    title = deliveryTime.timeWindow,
                    subtitle = deliveryTime.windowSubtitle,
                    description = deliveryTime.description,
                    buttonText = context.getString(R.string.ic__checkout_v3_delivery_time_confirm),
                    infoText = priceText,
                    infoTextColor = priceColor,
                    isEnabled = deliveryTime.isAvailable,
                    isSelected = step.selectedValue?.time?.id == deliveryTime.id,
                    chip = deliveryTime.serviceTag?.let { tag ->
                        tag.label to OrderChangesR.string.parseColor(tag)
                    },
                    onClick = {
                        stepActions.onConfirm(
                            stepId = step.id,
                            value = (step.selectedValue ?: ICDeliveryOptionDateTime())
                                .copy(time = deliveryTime)
                        )
                    },

                    analyticsId = deliveryTime.id
                )
            )
        }
    }

    companion object {
        /**
         * The most time rows shown for a date before the "more times" button is needed.
         */
        private const val DEFAULT_ITEM_LIMIT = 5
    }
}
