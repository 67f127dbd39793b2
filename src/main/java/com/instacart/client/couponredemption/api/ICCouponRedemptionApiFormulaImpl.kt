/*
 * Runs a click-to-redeem coupon GraphQL query as the operation of an ICRetryEventFormula and turns
 * the response into one of the coupon redemption screen models. operation sends the query under
 * the input's cache key and dispatches on the returned result variant to a success,
 * ineligible-account, logged-out or error mapper. It fails the Single when no mapper applies. The
 * mappers share parseFormattedText for styled text and redemptionResultTrackingEvent for the
 * result event. Any failure or Error model clears the pending coupon deeplink held in the injected
 * store.
 */
package com.instacart.client.couponredemption.api

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.couponredemption.store.ICCouponRedemptionPendingDeeplinkStore
import com.instacart.client.graphql.core.fragment.FormattedString
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.core.type.CouponsRedemptionResultVariant
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.ResourceColor
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

/**
 * The deeplink store is written only to clear it, and only from the failure path of operation.
 */
class ICCouponRedemptionApiFormulaImpl(
    private val apolloApi: ICApolloApi,
    private val couponRedemptionPendingDeeplinkStore: ICCouponRedemptionPendingDeeplinkStore
) : ICRetryEventFormula<ICCouponRedemptionApiFormula.Input, ICCouponRedemptionData>(), ICCouponRedemptionApiFormula {

    override fun operation(input: ICCouponRedemptionApiFormula.Input): Single<ICCouponRedemptionData> {
        // The query is built from the input's coupon token, and the cache key is passed through to
        // apolloApi as-is.
        return apolloApi.query(input.cacheKey, RedeemClickToRedeemCouponQuery(input.couponToken))
            .flatMap { response ->
                val result = mapResponse(response.redeemClickToRedeemCoupon)
                // A null result means the variant was not one of the four handled ones. Turning it
                // into Single.error sends subscribers down the error path, and the doOnEvent below
                // then clears the deeplink.
                if (result == null) {
                    Single.error(RuntimeException("Failed to parse coupon redemption API response."))
                } else {
                    Single.just(result)
                }
            }
            .doOnEvent { result: ICCouponRedemptionData?, error: Throwable? ->
                if (error != null || result is ICCouponRedemptionData.Error) {
                    clearPendingCouponDeeplinkStore()
                }
            }
    }

    /**
     * Sets the store's deeplink to null, so no pending coupon deeplink remains after a failed
     * redemption.
     */
    private fun clearPendingCouponDeeplinkStore() {
        couponRedemptionPendingDeeplinkStore.deeplink = null
    }

    private fun mapResponse(redeemClickToRedeemCoupon: RedeemClickToRedeemCouponQuery.RedeemClickToRedeemCoupon): ICCouponRedemptionData? {
        val viewSection = redeemClickToRedeemCoupon.viewSection
        // Each handled variant maps to exactly one model type. Anything else, including values the
        // enum gains later, is logged as a warning and returns null.
        return when (redeemClickToRedeemCoupon.redemptionResultVariant) {
            CouponsRedemptionResultVariant.SUCCESS -> mapSuccess(viewSection)
            CouponsRedemptionResultVariant.INCORRECTACCOUNT -> mapIneligibleAccount(viewSection)
            CouponsRedemptionResultVariant.LOGGEDOUT -> mapLoggedOut(viewSection)
            CouponsRedemptionResultVariant.ERROR -> mapError(viewSection)
            else -> {
                ICLog.w(
                    IllegalStateException(
                        "Failed to parse coupon redemption API response to any of the supported types. Redemption result type: " +
                            redeemClickToRedeemCoupon.redemptionResultVariant
                    )
                )
                null
            }
        }
    }

    /**
     * Returns null when the redemption detail carries no result tracking event; every mapper
     * passes that null through into its model.
     */
    private fun redemptionResultTrackingEvent(viewSection: RedeemClickToRedeemCouponQuery.ViewSection): TrackingEvent? {
        val eventFragment = viewSection.redemptionDetail.redemptionResultTrackingEvent?.fragments?.trackingEvent
        return eventFragment
    }

    /**
     * The title is the redemption error string as a single Regular piece, or an empty string when
     * absent. The call to action uses the secondary button text, whereas mapSuccess uses the
     * primary one.
     */
    private fun mapError(viewSection: RedeemClickToRedeemCouponQuery.ViewSection): ICCouponRedemptionData.Error {
        val valueProps: RedeemClickToRedeemCouponQuery.PromotionDetail = viewSection.promotionDetail

        return ICCouponRedemptionData.Error(
            title = ICCouponRedemptionData.Text(
                listOf(
                    ICCouponRedemptionData.RichTextPiece.Regular(
                        viewSection.redemptionDetail.redemptionErrorString ?: ""
                    )
                )
            ),
            body = parseFormattedText(
                valueProps.promotionDescriptionStringFormatted?.fragments?.formattedString
            ),
            actionableRowText = valueProps.textLinkString,
            actionableRowUrl = valueProps.textLinkUrlString,
            ctaText = valueProps.secondaryButtonString ?: "",
            redemptionResultTrackingEvent = redemptionResultTrackingEvent(viewSection)
        )
    }

    /**
     * A missing current or redemption account does not fail the mapping. It yields an Account with
     * empty title and subtitle and a null avatar. The current account's subtitle comes from
     * signedInString, the target's from redemptionString.
     */
    private fun mapIneligibleAccount(viewSection: RedeemClickToRedeemCouponQuery.ViewSection): ICCouponRedemptionData.LoggedInWithIneligibleAccount {
        val accountPicker = viewSection.accountPicker

        return ICCouponRedemptionData.LoggedInWithIneligibleAccount(
            title = accountPicker.headerString ?: "",
            currentAccount = ICCouponRedemptionData.LoggedInWithIneligibleAccount.Account(
                title = accountPicker.currentAccount?.identifierString ?: "",
                subtitle = accountPicker.currentAccount?.signedInString ?: "",
                userAvatarImage = accountPicker.currentAccount?.avatarImage?.fragments?.imageModel
            ),
            targetAccount = ICCouponRedemptionData.LoggedInWithIneligibleAccount.Account(
                title = accountPicker.redemptionAccount?.identifierString ?: "",
                subtitle = accountPicker.redemptionAccount?.redemptionString ?: "",
                userAvatarImage = accountPicker.redemptionAccount?.avatarImage?.fragments?.imageModel
            ),
            dismissalButtonText = accountPicker.secondaryButtonString ?: "",
            tracking = ICCouponRedemptionData.LoggedInWithIneligibleAccount.Tracking(
                redemptionResultTrackingEvent = redemptionResultTrackingEvent(viewSection),
                modalViewed = accountPicker.modalViewTrackingEvent?.fragments?.trackingEvent,
                cancelButtonTapped = accountPicker.secondaryButtonClickTrackingEvent?.fragments?.trackingEvent,
                targetAccountTapped = accountPicker.redemptionAccountButtonClickTrackingEvent?.fragments?.trackingEvent
            )
        )
    }

    /**
     * The logged-out model carries only the login prompt text and the result event; no button text
     * or link is mapped here.
     */
    private fun mapLoggedOut(viewSection: RedeemClickToRedeemCouponQuery.ViewSection): ICCouponRedemptionData.LoggedOut {
        val valueProps: RedeemClickToRedeemCouponQuery.PromotionDetail = viewSection.promotionDetail

        return ICCouponRedemptionData.LoggedOut(
            targetAccountPromptText = parseFormattedText(
                valueProps.promotionLoginScreenStringFormatted?.fragments?.formattedString
            ),
            redemptionResultTrackingEvent = redemptionResultTrackingEvent(viewSection)
        )
    }

    /**
     * All four tracking events are optional. A missing text link leaves actionableRowText and
     * actionableRowUrl null, while a missing primary button string becomes an empty ctaText.
     */
    private fun mapSuccess(viewSection: RedeemClickToRedeemCouponQuery.ViewSection): ICCouponRedemptionData.LoggedInWithEligibleAccount {
        val valueProps: RedeemClickToRedeemCouponQuery.PromotionDetail = viewSection.promotionDetail

        return ICCouponRedemptionData.LoggedInWithEligibleAccount(
            title = parseFormattedText(
                valueProps.headerStringFormatted?.fragments?.formattedString
            ),
            body = parseFormattedText(
                valueProps.promotionDescriptionStringFormatted?.fragments?.formattedString
            ),
            actionableRowText = valueProps.textLinkString,
            actionableRowUrl = valueProps.textLinkUrlString,
            ctaText = valueProps.primaryButtonString ?: "",
            tracking = ICCouponRedemptionData.LoggedInWithEligibleAccount.Tracking(
                redemptionResultTrackingEvent = redemptionResultTrackingEvent(viewSection),
                modalViewed = valueProps.modalViewTrackingEvent?.fragments?.trackingEvent,
                ctaTapped = valueProps.primaryButtonClickTrackingEvent?.fragments?.trackingEvent,
                actionRowTapped = valueProps.textLinkClickTrackingEvent?.fragments?.trackingEvent
            )
        )
    }

    /**
     * Maps each section by name, in order. For example, sections ("promo_highlight", "5 off") and
     * ("other", "eggs") become Bold("5 off") followed by Regular("eggs"). "header_highlight"
     * becomes Colored with the promotional brand color, "account_email" becomes Bold, and any
     * unknown name falls back to Regular.
     */
    private fun parseFormattedText(formattedString: FormattedString?): ICCouponRedemptionData.Text {
        val mappedElements = formattedString?.sections?.map { section ->
            when (section.name) {
                "promo_highlight" -> ICCouponRedemptionData.RichTextPiece.Bold(section.content)
                "header_highlight" -> ICCouponRedemptionData.RichTextPiece.Colored(
                    text = section.content,
                    color = ResourceColor(R.color.ds_brand_promotional_regular)
                )
                "account_email" -> ICCouponRedemptionData.RichTextPiece.Bold(section.content)
                else -> ICCouponRedemptionData.RichTextPiece.Regular(section.content)
            }
        }

        // A null formatted string or null sections list yields a Text with no pieces rather than
        // null, so callers never need a null check.
        return ICCouponRedemptionData.Text(
            pieces = mappedElements.orEmpty()
        )
    }
}
