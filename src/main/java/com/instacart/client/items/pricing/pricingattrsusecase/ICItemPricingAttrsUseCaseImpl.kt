/*
 * Turns fetch requests for item ids into per-item pricing display models, keeping one relay and
 * one request-store node per caller key. onNewPrices creates both for a new key and returns the
 * relay flat-mapped through the node's sendAndFollow. The resulting stream emits one list per
 * response state: loading models while a request is in flight, and built models or a placeholder
 * price once it settles. fetchPrices only feeds an existing relay, so it has effect only after
 * onNewPrices has run for that key. The attributes context selects the request path suffix and
 * whether preview pricing is used. It also selects whether price details are left out, as they are
 * for Grocery.
 */
package com.instacart.client.items.pricing.pricingattrsusecase

import android.text.TextUtils
import com.instacart.client.api.analytics.ICItemPriceAnalytics
import com.instacart.client.api.items.price.ICFetchItemViewAttributesResponse
import com.instacart.client.api.items.price.ICPriceApi
import com.instacart.client.api.store.ICRequestStore
import com.instacart.client.api.store.ICRequestTypeNode
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.items.ICItemAttributesContext
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.icon.Icon
import com.instacart.design.itemcard.DynamicPropLabel
import com.instacart.design.itemcard.ExpressLabel
import com.instacart.design.itemcard.Price
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ICItemPricingAttrsUseCaseImpl(
    private val requestStore: ICRequestStore,
    private val resourceLocator: ICResourceLocator,
) : ICItemPricingAttrsUseCase {
    /**
     * Holds one relay per key. A PublishRelay delivers only to observers subscribed at accept
     * time, so requests pushed before the stream is subscribed reach no one.
     */
    private val relayMap = mutableMapOf<String, PublishRelay<ItemAttributesRequest>>()
    /**
     * Holds one request node per key, filled together with relayMap in onNewPrices.
     */
    private val requestNodeMap = mutableMapOf<String, ICRequestTypeNode<ItemAttributesRequest, ICFetchItemViewAttributesResponse>>()

    override fun fetchPrices(
        key: String,
        itemIds: List<String>
    ) {
        // With no relay for the key, the ids are dropped and only an error is logged.
        val relay = relayMap[key]
        if (relay != null) {
            relay.accept(ItemAttributesRequest(itemIds))
        } else {
            ICLog.e("Subscribe to price updates in [onNewPrices] prior to calling [fetchPrices]")
        }
    }

    override fun onNewPrices(
        key: String,
        includeSale: Boolean,
        itemAttributesContext: ICItemAttributesContext
    ): Observable<List<ICPricingAttributes>> {
        // The node is built only on the first call for a key. Its request factory captures that
        // call's context, so later calls with a different context reuse the first one.
        if (requestNodeMap[key] == null) {
            requestNodeMap[key] = requestStore.node(
                apiClass = ICPriceApi::class,
                tag = key,
                policy = ICRequestStore.Policy.RUN_ALL,
                requestFactory = { priceApi, request: ItemAttributesRequest ->

                    val contextString = when (itemAttributesContext) {
                        ICItemAttributesContext.Deals -> "api_v3/item_attributes_context/deals"
                        ICItemAttributesContext.FlashSale -> "api_v3/item_attributes_context/flash_sale"
                        else -> null
                    }

                    priceApi.itemViewAttributesUpdates(
                        pathPrefix = TextUtils.join(",", request.itemIds),
                        itemAttributesContext = contextString.orEmpty()
                    )
                }
            )
            relayMap[key] = PublishRelay.create()
        }

        fun createItemPricingAttrs(
            itemIdV3: String,
            preview: ICFetchItemViewAttributesResponse.Pricing?,
            defaultPricing: ICFetchItemViewAttributesResponse.Pricing
        ): ICPricingAttributes? {
            // A non-null preview replaces the default pricing for every field below.
            val pricing = preview
                ?: defaultPricing

            val primary = pricing.price
            val secondary = pricing.priceAffix
            val fullPrice = pricing.fullPrice
            val isExpressMemberDiscount = pricing.badge?.isExpressMemberDiscount() ?: false
            val isExpressNonMember = pricing.badge?.isExpressNonMember() ?: false
            val discountType = if (isExpressMemberDiscount) {
                Price.Sale.DiscountType.EXPRESS
            } else {
                Price.Sale.DiscountType.SALE
            }

            // Branches are tried in order. A null price gives the "$-.--" placeholder. A fullPrice
            // that differs from the price gives a sale: price "$2.00" with fullPrice "$3.00"
            // yields salePrice "$2.00" and suffix "$3.00". Otherwise an affix is formatted into
            // the label, and the plain price is the last case. A fullPrice equal to the price
            // falls through to the affix or plain case.
            val priceModel = when {
                primary == null -> {
                    Price.Regular("$-.--")
                }
                fullPrice != null && fullPrice != primary -> {
                    val contentDescription = resourceLocator.getString(
                        R.string.ic__browse_price_sale_content_description,
                        primary,
                        fullPrice
                    )
                    Price.Sale(
                        salePrice = primary,
                        salePriceSuffix = fullPrice,
                        contentDescription = contentDescription,
                        discountType = discountType
                    )
                }
                secondary != null -> {
                    val label = resourceLocator.getString(R.string.ic__browse_price_with_affix, primary, secondary)
                    Price.Regular(label)
                }
                else -> {
                    Price.Regular(primary)
                }
            }

            val labelModelSale = pricing.badge?.isSale() ?: false

            // The suppression case wins over every badge type: it applies to a sale badge when
            // includeSale is false and to either express badge. Flash-sale states are then checked
            // as starts soon, ends soon and ended, each with its own color. Any other badge gets
            // the promotion icon, and no badge gives no label.
            val labelModel = when {
                (labelModelSale && !includeSale) || isExpressMemberDiscount || isExpressNonMember -> {
                    null
                }
                pricing.badge?.isFlashSaleStartsSoon() == true -> {
                    val label = pricing.badge?.label
                    DynamicPropLabel(
                        text = label.orEmpty(),
                        icon = Icon.TIME,
                        textColor = ResourceColor(
                            R.color.ds_content_primary,
                        )
                    )
                }
                pricing.badge?.isFlashSaleEndsSoon() == true -> {
                    val label = pricing.badge?.label
                    DynamicPropLabel(
                        text = label.orEmpty(),
                        icon = Icon.TIME,
                        textColor = ResourceColor(
                            R.color.ds_brand_loyalty_regular,
                        )
                    )
                }
                pricing.badge?.isFlashSaleEnded() == true -> {
                    val label = pricing.badge?.label
                    DynamicPropLabel(
                        text = label.orEmpty(),
                        textColor = ResourceColor(
                            R.color.ds_system_detrimental_regular,
                        )
                    )
                }
                pricing.badge != null -> {
                    DynamicPropLabel(
                        text = pricing.badge?.label.orEmpty(),
                        icon = Icon.PROMOTION,
                        textColor = ResourceColor(
                            R.color.ds_brand_promotional_regular,
                        )
                    )
                }
                else -> {
                    null
                }
            }

            // Only express badges produce an express label. Grocery uses the plain badge label,
            // and other contexts prefer labelWithPrice, falling back to label. A null label gives
            // no express label.
            val expressLabel = if (isExpressMemberDiscount || isExpressNonMember) {
                if (pricing.badge != null) {
                    val label = when (itemAttributesContext) {
                        ICItemAttributesContext.Grocery -> {
                            pricing.badge?.label
                        }

                        else -> {
                            pricing.badge?.labelWithPrice
                                ?: pricing.badge?.label
                        }
                    }
                    label?.let { ExpressLabel(it, isExpressMemberDiscount) }
                } else {
                    null
                }
            } else {
                null
            }

            // Grocery output carries only the express label, with no price, size or sale label.
            // Every other context carries the full model.
            val pricingAttrs = when (itemAttributesContext) {
                ICItemAttributesContext.Grocery -> {
                    ICPricingAttributes(
                        itemIdV3 = itemIdV3,
                        price = null,
                        expressLabel = expressLabel
                    )
                }
                else -> {
                    ICPricingAttributes(
                        itemIdV3 = itemIdV3,
                        price = priceModel,
                        size = pricing.pricingUnit,
                        supportivePrice = pricing.pricingUnitSecondary,
                        label = labelModel,
                        analytics = ICItemPriceAnalytics.fromItemViewAttributes(pricing),
                        expressPlacement = pricing.badge?.expressPlacement,
                        expressLabel = expressLabel
                    )
                }
            }

            return pricingAttrs
        }

        // flatMap subscribes to each request's follow stream without cancelling earlier ones, so
        // lists from several fetches can interleave. A missing relay or node yields an empty
        // stream.
        return relayMap[key]?.flatMap({ request ->
            requestNodeMap[key]?.sendAndFollow(request)?.map { result ->
                val items = result.request.data.itemIds.map { itemId ->
                    val contentMaybe = result.response
                        .run {
                            when {
                                // While loading, non-Grocery items show Price.Loading, and Grocery
                                // items get a null price.
                                isLoading() -> {
                                    val loadingPriceModel =
                                        if (itemAttributesContext != ICItemAttributesContext.Grocery) {
                                            Price.Loading
                                        } else {
                                            null
                                        }
                                    ICPricingAttributes(
                                        itemIdV3 = itemId,
                                        price = loadingPriceModel
                                    )
                                }
                                else -> {
                                    // Each id is matched by itemIdV3 in the response view. No
                                    // content or no matching entry gives null here.
                                    contentOrNull()
                                        ?.view
                                        ?.find { it.itemIdV3 == itemId }
                                        ?.let { itemViewAttributes ->
                                            createItemPricingAttrs(
                                                itemIdV3 = itemViewAttributes.itemIdV3,
                                                preview = if (itemAttributesContext == ICItemAttributesContext.FlashSale) {
                                                    itemViewAttributes.previewPricing
                                                } else {
                                                    null
                                                },
                                                defaultPricing = itemViewAttributes.pricing,
                                            )
                                        }
                                }
                            }
                        }

                    // Any item without a built model falls back to the "$-.--" placeholder price,
                    // so no id is left out of the list.
                    contentMaybe
                        ?: ICPricingAttributes(
                            itemIdV3 = itemId,
                            price = Price.Regular("$-.--"),
                            size = null,
                        )
                }
                items
            } ?: Observable.empty()
        }) ?: Observable.empty()
    }
}
