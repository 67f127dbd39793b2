/*
 * Holds one referral offer as read from JSON, with each property tied to a snake_case key through
 * Jackson's JsonProperty. Every field has a default: empty strings, zero counts, or the EMPTY
 * image objects. The fields hold banner, email, SMS, Twitter, Facebook and mailer text, share and
 * terms links, and referral counts. The EMPTY companion value gives callers an all-default offer
 * to use or compare against.
 */
package com.instacart.client.api.referral

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.images.ICBackendImage
import com.instacart.client.api.images.ICImageModel

/**
 * Every parameter has a default, so ICReferralOffer() is a valid call and EMPTY relies on it. The
 * two Int counts default to 0, so a cap of 0 from the payload looks the same as an unset one.
 */
data class ICReferralOffer(
    @JsonProperty("id") val id: String = "",
    @JsonProperty("banner_heading") val bannerHeading: String = "",
    @JsonProperty("banner_heading_alt") val bannerHeadingAlt: String = "",
    @JsonProperty("banner_image") val bannerImage: ICBackendImage = ICBackendImage.EMPTY,
    @JsonProperty("banner_image_alt") val bannerImageAlt: ICBackendImage = ICBackendImage.EMPTY,
    @JsonProperty("banner_background") val bannerBackground: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("banner_subheading") val bannerSubheading: String = "",
    @JsonProperty("copy_url") val copyUrl: String = "",
    @JsonProperty("earned_summary") val earnedSummary: String = "",
    @JsonProperty("email_content") val emailContent: String = "",
    @JsonProperty("email_heading") val emailHeading: String = "",
    @JsonProperty("email_subject") val emailSubject: String = "",
    @JsonProperty("facebook_url") val facebookUrl: String = "",
    @JsonProperty("mailer_outbound_heading") val mailerOutboundHeading: String = "",
    @JsonProperty("mailer_outbound_subheading") val mailerOutboundSubHeading: String = "",
    @JsonProperty("max_referral_count_cap") val maxReferralCountCap: Int = 0,
    @JsonProperty("navigation_label") val navigationLabel: String = "",
    @JsonProperty("share_code") val shareCode: String = "",
    @JsonProperty("sms_content") val smsContent: String = "",
    @JsonProperty("total_converted_count") val totalConvertedCount: Int = 0,
    @JsonProperty("twitter_content") val twitterContent: String = "",
    @JsonProperty("twitter_url") val twitterUrl: String = "",

    @JsonProperty("hero_background_image_path")
    val heroBackgroundImagePath: String = "",

    @JsonProperty("terms_url")
    val termsUrl: String = "",

    @JsonProperty("rewards_earned_text")
    val rewardsEarnedText: String = "",

    @JsonProperty("referral_offer_layout")
    val referralOfferLayout: String = "",
) {
    companion object {
        /**
         * EMPTY is one shared, read-only instance. Data class equality means any ICReferralOffer()
         * built with no arguments equals EMPTY, so callers can use == to detect an offer with
         * every field at its default.
         */
        val EMPTY = ICReferralOffer()
    }
}
