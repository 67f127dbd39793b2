/*
 * Models the possible outcomes of redeeming a coupon as four sealed result types: an error, a
 * logged-in eligible account, a logged-in ineligible account and a logged-out user. Every variant
 * hands a redemption-result tracking event to the base class, so callers can read it without
 * checking the variant. Styled copy is built as ordered lists of rich-text pieces.
 */
package com.instacart.client.couponredemption.api

import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.design.atoms.Color

sealed class ICCouponRedemptionData(open val redemptionResultTrackingEvent: TrackingEvent?) {
    /**
     * Text lives on the base, so a renderer can join the pieces in order and switch on the subtype
     * only to pick a style.
     */
    sealed class RichTextPiece(open val text: String) {
        data class Regular(override val text: String) : RichTextPiece(text)
        data class Colored(override val text: String, val color: Color) : RichTextPiece(text)
        data class Bold(override val text: String) : RichTextPiece(text)
    }
    data class Text(val pieces: List<RichTextPiece>)

    data class Error(
        val title: Text,
        val body: Text,
        val actionableRowText: String,
        val actionableRowUrl: String,
        val ctaText: String,
        override val redemptionResultTrackingEvent: TrackingEvent?
    ) : ICCouponRedemptionData(redemptionResultTrackingEvent)

    data class LoggedInWithEligibleAccount(
        val title: Text,
        val body: Text,
        val actionableRowText: String,
        val actionableRowUrl: String,
        val ctaText: String,
        val tracking: Tracking
    ) : ICCouponRedemptionData(tracking.redemptionResultTrackingEvent) {
        /**
         * The base's redemptionResultTrackingEvent is taken from this object, alongside events for
         * the modal view and its two taps.
         */
        data class Tracking(
            val redemptionResultTrackingEvent: TrackingEvent?,
            val modalViewed: TrackingEvent?,
            val ctaTapped: TrackingEvent?,
            val actionRowTapped: TrackingEvent?
        ) {
        }
    }

    /**
     * Shows the current account beside the target account, with only a dismissal button instead of
     * a link row and CTA.
     */
    data class LoggedInWithIneligibleAccount(
        val title: String,
        val currentAccount: Account,
        val targetAccount: Account,
        val dismissalButtonText: String,
        val tracking: Tracking
    ) : ICCouponRedemptionData(tracking.redemptionResultTrackingEvent) {
        data class Account(
            val title: String,
            val subtitle: String,
            val userAvatarImage: ImageModel?
        )

        data class Tracking(
            val redemptionResultTrackingEvent: TrackingEvent?,
            val modalViewed: TrackingEvent?,
            val cancelButtonTapped: TrackingEvent?,
            val targetAccountTapped: TrackingEvent?
        ) {
        }
    }

    /**
     * Holds only a prompt and overrides the event directly, without a Tracking bundle.
     */
    data class LoggedOut(
        val targetAccountPromptText: Text,
        override val redemptionResultTrackingEvent: TrackingEvent?
    ) : ICCouponRedemptionData(redemptionResultTrackingEvent)
}
