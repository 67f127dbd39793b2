/*
 * Fetches checkout service options for one retailer and turns the GraphQL response into an
 * ICTieredServiceOptions model. operation waits for the first non-empty cart from the cart config
 * use case, maps it to an availability context for the retailer, then runs one ServiceOptionsQuery
 * for pickup or delivery. toServiceOptions then builds the placement banner, the tier list and the
 * per-date groupings of time slots, all linked through service option ids. Prices are left in a
 * loading state in this model.
 */
package com.instacart.client.checkout.serviceoptions.v4

import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.cart.ICCart
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.apollographql.apollo.api.Input as ApolloInput
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.brandpages.ICCartAvailabilityContextMapper
import com.instacart.client.checkout.serviceoptions.ICServiceOptionsCartConfigUseCase
import com.instacart.client.checkout.serviceoptions.ICServiceOptionsCheckoutConfig
import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptions
import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.client.graphql.core.toColor
import com.instacart.client.graphql.core.type.AvailabilityGroupingType
import com.instacart.client.graphql.core.type.Service
import com.instacart.client.logging.ICLog
import com.instacart.client.serviceoptions.ServiceOptionsQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import com.pelvora.lce.Type
import io.reactivex.rxjava3.core.Single

/**
 * Supplies the fetch operation that the ICRetryEventFormula base runs for each Input, emitting
 * ICTieredServiceOptions.
 */
class ICTSOServiceOptionsFetchFormula(
    val apolloApi: ICApolloApi,
    val cartConfigUseCase: ICServiceOptionsCartConfigUseCase
) : ICRetryEventFormula<ICTSOServiceOptionsFetchFormula.Input, ICTieredServiceOptions>() {

    /**
     * The config selects the retailer, address, location and pickup versus delivery.
     */
    data class Input(
        val config: ICServiceOptionsCheckoutConfig,
        val v3Url: String
    )

    override fun operation(input: Input): Single<ICTieredServiceOptions> {
        val config = input.config
        /**
         * Waits for a non-empty cart; if the stream completes before one arrives, firstOrError
         * fails the Single with NoSuchElementException.
         */
        return cartConfigUseCase.stream()
            .filter { it != ICCart.EMPTY }
            .firstOrError()
            .map(ICCartAvailabilityContextMapper(config.retailerId))
            .flatMap { cartContext ->
                // The query runs once per operation (retries come from ICRetryEventFormula); a failure
                // here or in the mapping reaches the Single as an error. Blank ids are sent as absent inputs; results are grouped by date.
                val query = ServiceOptionsQuery(
                    config.retailerId,
                    ApolloInput.optional(config.addressId?.takeIf { it.isNotBlank() }),
                    ApolloInput.optional(config.retailerLocationId.takeIf { it.isNotBlank() }),
                    cartContext,
                    if (config.isPickup) Service.PICKUP else Service.DELIVERY,
                    ApolloInput.optional(AvailabilityGroupingType.DATE),
                )
                apolloApi.query("", query)
                    .map { data -> data.toServiceOptions() }
            }
    }

    /**
     * The response is either an availability result or an error; when only the error is present,
     * tiers and dates are empty lists, placement is null and error is filled, and when neither is
     * present, all of them are empty or null.
     */
    private fun ServiceOptionsQuery.Data.toServiceOptions(): ICTieredServiceOptions {
        val serviceOptions = getServiceOptions
        val serviceOptionAvailability = serviceOptions.asAvailabilityServiceOptions
        val serviceOptionError = serviceOptions.asAvailabilityError
        val tiers = serviceOptionAvailability?.tiers
        // More than one expandable tier is only logged; every tier is still mapped, and each
        // expandable one keeps isExpandable.
        if(tiers != null){
            // Counted only to log the case; nothing below depends on the count.
            val expandableTierCount = tiers.count { it.isExpandable }
            if(expandableTierCount > 1) {
                ICLog.e("Found more than 1 expandable tier coming from Service Options V4. Tiers: $tiers")
            }
        }
        // The message is the concatenation of all section contents with no separator, for example
        // "Free " and "delivery" give "Free delivery"; a missing or empty message yields no
        // placement at all.
        val placement = serviceOptionAvailability?.placement?.let {
            val message = it.viewSection.messageStringFormatted?.sections?.joinToString(
                transform = { section -> section.content }, separator = ""
            ).orEmpty()

            return@let ICTieredServiceOptions.Placement(
                id = it.viewSection.id,
                message = message,
                messageColor = it.viewSection.messageColor?.toColor(),
                backgroundColor = it.viewSection.backgroundColor?.toColor()
            ).takeIf { message.isNotEmpty() }
        }

        // Each tier starts with a loading price modifier (filled in later from pricing) and an
        // empty image; the secondary label is also used as the selected secondary label.
        val tiersOptions = serviceOptionAvailability?.tiers?.map { serviceOptionAvailabilityTier ->
            ICTieredServiceOptions.Tier(
                name = serviceOptionAvailabilityTier.viewSection.tierNameString,
                icon = serviceOptionAvailabilityTier.viewSection.iconString,
                isAvailable = serviceOptionAvailabilityTier.isAvailable,
                serviceOptionId = serviceOptionAvailabilityTier.serviceOptionId.orEmpty(),
                priceModifier = Type.Loading.UnitType,
                priceModifierImage = ICImageModel.EMPTY,
                primaryLabel = serviceOptionAvailabilityTier.viewSection.primaryLabelString,
                secondaryLabel = serviceOptionAvailabilityTier.viewSection.secondaryLabelString,
                selectedSecondaryLabel = serviceOptionAvailabilityTier.viewSection.secondaryLabelString,
                primaryLabelHighlightColor = serviceOptionAvailabilityTier.viewSection.primaryLabelHighlightColor?.toColor(),
                secondaryLabelHighlightColor = serviceOptionAvailabilityTier.viewSection.secondaryLabelHighlightColor?.toColor(),
                iconHighlightColor = serviceOptionAvailabilityTier.viewSection.iconHighlightColor?.toColor(),
                isPreselected = serviceOptionAvailabilityTier.isPreselected,
                isExpandable = serviceOptionAvailabilityTier.isExpandable,
                isFree = false,
                trackingEventSource = serviceOptionAvailabilityTier.trackingEventSource,
                pricePrefixStrikethrough = null
            )
        } ?: emptyList()

        // Groupings whose serviceOptionIds is null are dropped, so each remaining Date has a real
        // id list.
        val dates = serviceOptionAvailability?.serviceOptionGroupings?.filter {
            it.serviceOptionIds != null
        }?.map { rawDate ->
            val orderMethods = rawDate.serviceOptionIds.orEmpty()
            // The id-to-sub-grouping map is rebuilt for every date.
            val subGroups = serviceOptionAvailability.serviceOptionSubGroupings
            // toMap keeps the last pair for a repeated key, so an id listed in two sub-groupings
            // is assigned to the later one.
            val serviceOptionIdToSubOptions = subGroups?.flatMap { subOptions ->
                (subOptions.serviceOptionIds.orEmpty()).map { it to subOptions }
            }?.toMap()
            // Groups this date's option ids by the sub-grouping that lists them; null without sub-groupings
            val idToOption = serviceOptionIdToSubOptions?.let { subOptionsById ->
                orderMethods.groupBy { orderMethodId ->
                    subOptionsById[orderMethodId]
                }
            }

            ICTieredServiceOptions.Date(
                dateFull = rawDate.viewSection.groupingFullString,
                day = rawDate.viewSection.groupingTitleString,
                date = rawDate.viewSection.groupingSubtitleString,
                message = listOf(
                    rawDate.viewSection.groupingMessageLine1StringFormatted?.sections?.map {
                        // Each section becomes one text run; a line with a present but empty
                        // section list still yields an ICFormattedText with no runs.
                        ICFormattedText.Text(it.content)
                    }?.let {
                        // Missing message lines become null and are removed by filterNotNull, so
                        // message holds zero, one or two entries.
                        ICFormattedText(it)
                    },
                    rawDate.viewSection.groupingMessageLine2StringFormatted?.sections?.map {
                        ICFormattedText.Text(it.content)
                    }?.let {
                        ICFormattedText(it)
                    }
                ).filterNotNull(),
                defaultSelection = rawDate.defaultSelection ?: false,
                times = serviceOptionAvailability
                    .serviceOptions
                    .filter { option ->
                        rawDate
                            .serviceOptionIds
                            .orEmpty()
                            .contains(
                                option.id
                            )
                    }.map {
                        // Times keep the order of serviceOptions, not the order of the date's id
                        // list. Each starts with a loading price, no tier price and isAvailable
                        // set to true. Window and description sections are joined with ", ", so
                        // "9am" and "11am" give "9am, 11am".
                        ICTieredServiceOptions.Time(
                            id = it.id,
                            price = Type.Loading.UnitType,
                            tierPrice = null,
                            fullWindow = it.viewSection.windowStringFormatted.sections.joinToString(separator = ", ", transform = { section -> section.content }),
                            timeWindow = it.viewSection.timeWindowStringFormatted.sections.joinToString(separator = ", ", transform = { section -> section.content }),
                            windowSubtitle = "",
                            description = it.viewSection.descriptionStringFormatted?.sections?.joinToString(separator = ", ", transform = { section -> section.content }).orEmpty(),
                            isAvailable = true,
                            serviceTag = null
                        )
                    },
                subGroupings = idToOption?.mapNotNull { (subOption, ids) ->
                    subOption?.run {
                        // Ids absent from every sub-grouping fall under the null key and are
                        // dropped by mapNotNull. Sub-groupings appear in the order their first id
                        // appears in the date's list. A missing title becomes an empty string.
                        ICTieredServiceOptions.SubGrouping(
                            id = subOption.viewSection.id,
                            title = subOption.viewSection.subGroupingTitleString.orEmpty(),
                            timeIds = ids
                        )
                    }
                }
            )
        } ?: emptyList()

        // Shipping options and meta are always empty here. The error, when present, has a single
        // description line and an empty action.
        return ICTieredServiceOptions(
            placement = placement,
            tiers = tiersOptions,
            dates = dates,
            shippingOptions = emptyList(),
            error = if (serviceOptionError == null) null else ICTieredServiceOptions.Error(
                descriptionLines = serviceOptionError.viewSection.descriptionString.let { listOf(it) },
                action = ICLabelledAction.EMPTY,
                title = serviceOptionError.viewSection.titleString,
                image = CoilNonItemImage.GraphImage(serviceOptionError.viewSection.errorStateImage.fragments.imageModel)
            ),
            meta = emptyMap()
        )
    }
}
