/*
 * Builds the promo code screen's formula input from a promo code key, and binds each callback to
 * either the main router or the main effect relay. The key's promo code seeds the input.
 * Accessibility messages go to the relay, while URL opening, closing and navigation go to the
 * router. Choosing an available promotion copies its view section into promo detail data and
 * routes to the promo detail contract. The promos and credits link routes to a new history key.
 */
package com.instacart.client.main.integrations.promo

import com.instacart.client.core.func.into
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.promo.detail.ICPromoDetailData
import com.instacart.client.promo.detail.ICPromoDetailKey
import com.instacart.client.promo.detail.toFormattedStringSections
import com.instacart.client.promocode.ICPromoCodeFormula
import com.instacart.client.promocode.ICPromoCodeInputFactory
import com.instacart.client.promocode.ICPromoCodeKey
import com.instacart.client.promocode.data.AvailablePromotionsServiceQuery
import com.instacart.client.promosandcreditshistory.ICPromosAndCreditsHistoryKey

/**
 * Holds no state besides the two collaborators, and each create call yields an input whose
 * callbacks forward to them.
 */
class ICPromoCodeInputFactoryImpl(
    private val mainRouter: ICMainRouter,
    private val effectRelay: ICMainEffectRelay
) : ICPromoCodeInputFactory {

    /**
     * The method references are bound to this router and relay instance, so the input keeps
     * calling them after create returns. A new ICPromosAndCreditsHistoryKey is built every time
     * onPromosAndCredits runs.
     */
    override fun create(key: ICPromoCodeKey): ICPromoCodeFormula.Input {
        // The promotion mapping copies the viewSection string fields one to one, but converts the
        // two formatted strings with toFormattedStringSections. exclusiveOrdersFromStringFormatted
        // is read through safe calls, so if it or its fragments are missing, that detail field
        // becomes null. termStringFormatted and logoImage are read without safe calls. The logo is
        // rebuilt as ICPromoDetailData.LogoImage from the image model's alt text, height, width,
        // template URL and URL.
        return ICPromoCodeFormula.Input(
            initialPromoCode = key.promoCode,
            onAccessibilityMessage = effectRelay::onAccessibilityMessage,
            openUrl = mainRouter::openUrl,
            closeTrigger = key.into(mainRouter::close),
            onPromosAndCredits = {
                mainRouter.routeTo(ICPromosAndCreditsHistoryKey())
            },
            onPromotion = { data: AvailablePromotionsServiceQuery.AvailablePromotion ->
                mainRouter.routeTo(
                    ICAppRoute.Contract(
                        contract = ICPromoDetailKey(
                            promotion = ICPromoDetailData(
                                id = data.viewSection.id,
                                titleString = data.viewSection.titleString,
                                headerString = data.viewSection.headerString,
                                orderLimitString = data.viewSection.orderLimitString,
                                expirationDateLongString = data.viewSection.expirationDateLongString,
                                expirationDateShortString = data.viewSection.expirationDateShortString,
                                orderLimitLineItemString = data.viewSection.orderLimitLineItemString,
                                firstOrderLineItemString = data.viewSection.firstOrderLineItemString,
                                pickupOrderLineItemString = data.viewSection.pickupOrderLineItemString,
                                giftOrderLineItemString = data.viewSection.giftOrderLineItemString,
                                exclusiveOrdersFromStringFormatted = data.viewSection.exclusiveOrdersFromStringFormatted?.fragments?.formattedString?.toFormattedStringSections(),
                                applyAnyStoreString = data.viewSection.applyAnyStoreString,
                                expirationDateLineItemString = data.viewSection.expirationDateLineItemString,
                                applyCheckoutLineItemString = data.viewSection.applyCheckoutLineItemString,
                                stackableLineItemString = data.viewSection.stackableLineItemString,
                                detailsTitleString = data.viewSection.detailsTitleString,
                                expirationTitleString = data.viewSection.expirationTitleString,
                                termTitleString = data.viewSection.termTitleString,
                                brandTextString = data.viewSection.brandTextString,
                                maximumDiscountValueString = data.viewSection.maximumDiscountValueString,
                                termStringFormatted = data.viewSection.termStringFormatted.fragments.formattedString.toFormattedStringSections(),
                                logoImage = data.viewSection.logoImage.fragments.imageModel.let {
                                    // Maps the image model field by field.
                                    ICPromoDetailData.LogoImage(
                                        altText = it.altText,
                                        height = it.height,
                                        width = it.width,
                                        templateUrl = it.templateUrl,
                                        url = it.url
                                    )
                                }
                            )
                        )
                    )
                )
            }
        )
    }
}
