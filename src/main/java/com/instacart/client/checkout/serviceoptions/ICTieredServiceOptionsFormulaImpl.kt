/*
 * Builds the tiered service-options render model from one of two fetch paths, chosen by
 * `input.config.useV4`. The legacy path runs one child fetch and maps its delivery options into
 * tiers, dates, shipping options and an error. The v4 path runs a service-options fetch first.
 * Once that has content, it runs a pricing child keyed by the time ids of all dates, then merges
 * the returned fees into tiers and times. Loading and error states from the first fetch pass
 * through unchanged, and a pricing error turns the whole result into an error.
 */
package com.instacart.client.checkout.serviceoptions

import com.instacart.client.checkout.serviceoptions.legacy.ICTSOV3FetchFormula
import com.instacart.client.checkout.serviceoptions.legacy.toTsoTime
import com.instacart.client.checkout.serviceoptions.v4.ICTSOPricingFetchFormula
import com.instacart.client.checkout.serviceoptions.v4.ICTSOServiceOptionsFetchFormula
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.client.graphql.core.toColor
import com.instacart.client.graphql.core.type.ViewColor
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Color
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

/**
 * The three child formulas do the fetching; the resource locator only supplies localized strings
 * for the legacy tier titles and the free label.
 */
internal class ICTieredServiceOptionsFormulaImpl(
    private val v3ServiceOptionsFormula: ICTSOV3FetchFormula,
    private val v4ServiceOptionsFormula: ICTSOServiceOptionsFetchFormula,
    private val pricingFormula: ICTSOPricingFetchFormula,
    private val resourceLocator: ICResourceLocator,
) : ICTieredServiceOptionsFormula() {

    /**
     * Runs on every snapshot, and only the child for the current `useV4` value is declared, so
     * flipping the flag switches which fetch formula runs.
     */
    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<UCT<ICTieredServiceOptions>> {
        val uct = if (!input.config.useV4) {
            // The child event is converted with `asLceType`; only unit loading, error and content
            // are handled below, and any other variant throws.
            val legacyResponse = context.child(v3ServiceOptionsFormula, ICTSOV3FetchFormula.Input(
                v3Url = input.v3Url
            )).event.asLceType()

            val newLce = when (legacyResponse) {
                is Type.Loading.UnitType -> legacyResponse
                is Type.Error -> legacyResponse
                is Type.Content -> {
                    val response = legacyResponse.value

                    // A null `deliveryOptions` yields empty tiers, dates and shipping options and
                    // a null error. In dates only index 0 gets `defaultSelection`, and a blank
                    // error image becomes a null image.
                    val newOptions = ICTieredServiceOptions(
                        tiers = response.deliveryOptions?.tiers?.map { tier ->
                            val time = response.deliveryOptions?.dates?.flatMap { it.times }?.firstOrNull { it.id == tier.optionId }

                            // Order matters here. A non-blank `priceModifier` wins and is never
                            // free, so "$2.99" with a free time still gives ("$2.99", false). Only
                            // a blank modifier with a matching free time gets the localized free
                            // text and true; anything else is an empty label.
                            val (label, isFree) = when {
                                tier.priceModifier.isNotBlank() -> {
                                    tier.priceModifier to false
                                }
                                time?.isFree == true -> {
                                    resourceLocator.getString(R.string.ic__checkout_service_options_free) to true
                                }
                                else -> {
                                    "" to false
                                }
                            }

                            // Title comes from the raw type string; any type other than the three
                            // listed gets an empty title.
                            val title = when (tier.type) {
                                "priority" -> {
                                    resourceLocator.getString(R.string.ic__checkout_service_options_tier_priority)
                                }
                                "scheduled" -> {
                                    resourceLocator.getString(R.string.ic__checkout_service_options_tier_scheduled)
                                }
                                "standard" -> {
                                    resourceLocator.getString(R.string.ic__checkout_service_options_tier_standard)
                                }
                                else -> ""
                            }

                            // On this path the price modifier is always plain content with no
                            // color, so legacy tiers never show a loading price. Highlight colors
                            // and expandability follow `isTypePriority()` and `isTypeScheduled()`,
                            // and the selected secondary label falls back to `secondaryLabel` when
                            // blank.
                            ICTieredServiceOptions.Tier(
                                name = title,
                                icon = tier.icon,
                                isAvailable = tier.isAvailable,
                                serviceOptionId = tier.optionId,
                                priceModifier = Type.Content(
                                    ICTieredServiceOptions.Label(
                                        text = label,
                                        color = null,
                                    )
                                ),
                                priceModifierImage = tier.priceModifierImage,
                                primaryLabel = tier.primaryLabel,
                                primaryLabelHighlightColor = if (tier.isTypePriority()) Color.BRAND else null,
                                secondaryLabel = tier.secondaryLabel,
                                selectedSecondaryLabel = tier.selectedLabels.secondaryLabel.ifBlank { tier.secondaryLabel },
                                secondaryLabelHighlightColor = if (tier.isTypeScheduled()) Color.BRAND else null,
                                iconHighlightColor = null,
                                isExpandable = tier.isTypeScheduled(),
                                isPreselected = tier.isPreselected,
                                isFree = isFree,
                                trackingEventSource = tier.type,
                                pricePrefixStrikethrough = tier.pricePrefixStrikethrough,
                            )
                        } ?: emptyList(),
                        dates = response.deliveryOptions?.dates?.mapIndexed { index, day ->
                            ICTieredServiceOptions.Date(
                                dateFull = day.dateFull,
                                message = day.message,
                                day = day.day,
                                date = day.date,
                                times = day.times.map { time ->
                                    toTsoTime(time)
                                },
                                subGroupings = null,
                                defaultSelection = index == 0
                            )
                        } ?: emptyList(),
                        shippingOptions = response.deliveryOptions?.shippingOptions?.map { toTsoTime(it) } ?: emptyList(),
                        error = response.deliveryOptions?.error?.let { error ->
                            ICTieredServiceOptions.Error(
                                descriptionLines = error.descriptionLines,
                                action = error.action,
                                title = error.title,
                                image = error.image.takeIf { it.isNotEmpty() }?.let { image ->
                                    CoilNonItemImage.V3Image(image)
                                }
                            )
                        },
                        meta = response.meta,
                        placement = null,
                    )
                    // Only the content branch builds a new model; the loading and error branches
                    // above return the original value.
                    Type.Content(newOptions)
                }
                else -> throw IllegalStateException("this should not happen: $legacyResponse")
            }

            // Both branches end in a `Type`, so the same conversion produces the UCT for either
            // path.
            newLce.asUCT()
        } else {
            // The v4 fetch receives the whole config plus `v3Url`.
            val newResponse = context.child(v4ServiceOptionsFormula, ICTSOServiceOptionsFetchFormula.Input(
                config = input.config,
                v3Url = input.v3Url,
            )).event.asLceType()

            val newLce = when (newResponse) {
                is Type.Loading.UnitType -> newResponse
                is Type.Error -> newResponse
                is Type.Content -> {
                    val response = newResponse.value

                    // The pricing child is declared only while the v4 response has content. Its
                    // ids are the time ids flattened across dates in order: dates with times [a,
                    // b] and [c] give [a, b, c].
                    val output = context.child(pricingFormula, ICTSOPricingFetchFormula.Input(
                        config = input.config,
                        serviceOptionIds = response.dates.flatMap { date ->
                            date.times.map { time ->
                                time.id
                            }
                        }
                    ))

                    // Any pricing error replaces the entire model with a throwable error,
                    // discarding the already fetched service options.
                    val pricingError = output.event.errorOrNull()
                    // Without a pricing error, pricing may still be loading; the tier and time
                    // mapping below then shows loading prices instead of failing.
                    if (pricingError != null) {
                        Type.Error.ThrowableType(pricingError)
                    } else {
                        val newOptions = ICTieredServiceOptions(
                            tiers = response.tiers.map { tier ->
                                val tierContent = if (tier.isExpandable && output.event.contentOrNull()?.scheduledTierResponse != null) {
                                    // The `!!` below relies on the null check in the condition
                                    // above, which reads the same `output.event`.
                                    val scheduledTierResponse = output.event.contentOrNull()?.scheduledTierResponse
                                    tier.copy(
                                        priceModifier = Type.Content(
                                            ICTieredServiceOptions.Label(
                                                text = scheduledTierResponse!!.tierFee,
                                                color = ViewColor.safeValueOf(scheduledTierResponse.tierFeeColor).toColor()
                                            )
                                        ),
                                    )
                                } else if (!tier.isExpandable && tier.serviceOptionId.isNotBlank()) {
                                    // Non-expandable tiers with an option id take their fee and
                                    // color from that option's pricing. While pricing has no
                                    // content, this stays loading and `isFree` is false.
                                    val priceOf = output.priceOf(tier.serviceOptionId)
                                    // `priceOf` only yields content or unit loading; the `else`
                                    // branch throws if anything else appears.
                                    val tierContent = when (val c = priceOf.asLceType()) {
                                        is Type.Content -> {
                                            val option = c.value
                                            Type.Content(
                                                ICTieredServiceOptions.Label(
                                                    text = option.tierFee,
                                                    color = ViewColor.safeValueOf(option.tierFeeColor).toColor()
                                                )
                                            )
                                        }
                                        is Type.Loading.UnitType -> c
                                        else -> throw  IllegalStateException("this should not happen: $c")
                                    }
                                    // `isFree` is overwritten only in this branch; the other two
                                    // branches keep the tier's own value through `copy`.
                                    tier.copy(
                                        priceModifier = tierContent,
                                        isFree = priceOf.contentOrNull()?.isFree ?: false
                                    )
                                } else {
                                    // This covers expandable tiers without a scheduled tier
                                    // response and tiers with a blank option id; they get an
                                    // empty, uncolored label instead of loading.
                                    tier.copy(
                                        priceModifier = Type.Content(
                                            ICTieredServiceOptions.Label(
                                                text = "",
                                                color = null,
                                            )
                                        )
                                    )
                                }
                                // The branch result is assigned to a local named like the inner
                                // one, and that local becomes the mapped tier.
                                tierContent
                            },
                            dates = response.dates.map { date ->
                                date.copy(
                                    times = date.times.map { time ->
                                        val priceOf = output.priceOf(time.id)
                                        // Times show the option fee as their price, while
                                        // `tierPrice` below uses the tier fee and is null until
                                        // pricing has content.
                                        val priceOfLce = when (val c = priceOf.asLceType()) {
                                            is Type.Content -> {
                                                val option = c.value
                                                Type.Content(
                                                    ICTieredServiceOptions.Label(
                                                        text = option.optionFee,
                                                        color = ViewColor.safeValueOf(option.optionFeeColor).toColor()
                                                    )
                                                )
                                            }
                                            is Type.Loading.UnitType -> c
                                            else -> throw  IllegalStateException("this should not happen: $c")
                                        }

                                        // Each time is rebuilt from the fetched fields plus the
                                        // looked-up pricing, so no other fields of the fetched
                                        // time carry over.
                                        ICTieredServiceOptions.Time(
                                            id = time.id,
                                            price = priceOfLce,
                                            tierPrice = priceOf.contentOrNull()?.let { option ->
                                                ICTieredServiceOptions.Label(
                                                    text = option.tierFee,
                                                    color = ViewColor.safeValueOf(option.tierFeeColor).toColor()
                                                )
                                            },
                                            fullWindow = time.fullWindow,
                                            timeWindow = time.timeWindow,
                                            windowSubtitle = time.windowSubtitle,
                                            description = time.description,
                                            isAvailable = time.isAvailable,
                                            serviceTag = time.serviceTag
                                        )
                                    }
                                )
                            },
                            shippingOptions = response.shippingOptions,
                            error = response.error,
                            meta = response.meta,
                            placement = response.placement
                        )
                        // Shipping options, error, meta and placement pass through from the v4
                        // response unchanged.
                        Type.Content(newOptions)
                    }
                }
                else -> throw IllegalStateException("this should not happen: $newResponse")
            }
            // Converted the same way as the legacy branch.
            newLce.asUCT()
        }
        // The evaluation carries only the render model, with no actions.
        return Evaluation(
            renderModel = uct
        )
    }
}
