/*
 * Holds the referrals module payload with Jackson mapping from snake_case JSON keys to Kotlin
 * properties. Every property has a default, so a no-argument construction gives an all-empty
 * instance. That instance uses empty strings, false flags, null images, empty collections and the
 * nested EMPTY bundles. The class meets ICModule.Data by overriding the tracking params and event
 * names, and its nested classes group the contact-import state, email-confirmation text and
 * email-preview card text.
 */
package com.instacart.client.api.referral

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.ICPagination
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

/**
 * The top-level email and provider are separate fields from those inside emailConfirmationProps,
 * and nothing here keeps the two pairs in sync.
 */
data class ICReferralsData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("contact_cta")
    val contactCta: String = "",
    @JsonProperty("contact_cta_pressed")
    val contactCtaPressed: String = "",
    @JsonProperty("banner_image")
    val bannerImage: ICImageModel? = null,
    @JsonProperty("background_image")
    val backgroundImage: ICImageModel? = null,
    @JsonProperty("show_email_confirmation")
    val showEmailConfirmation: Boolean = false,
    @JsonProperty("email")
    val email: String = "",
    @JsonProperty("provider")
    val provider: String = "",
    @JsonProperty("provider_icon_sequence")
    val providerIconSequence: List<ICImageModel> = emptyList(),
    @JsonProperty("contact_bundle_data")
    val contactBundle: ContactBundle = ContactBundle.EMPTY,
    @JsonProperty("referral_offer_bundle")
    val referralOffer: ICReferralOffer = ICReferralOffer.EMPTY,
    @JsonProperty("email_icon")
    val emailIcon: ICImageModel? = null,
    @JsonProperty("email_confirmation_props")
    val emailConfirmationProps: EmailConfirmationProps = EmailConfirmationProps.EMPTY,
    @JsonProperty("email_preview_bundle")
    val emailPreviewBundle: EmailPreviewBundle = EmailPreviewBundle.EMPTY
) : ICModule.Data {

  /**
   * All three flags default to false and pagination defaults to ICPagination.EMPTY when nothing
   * else is given.
   */
  data class ContactBundle(
      @JsonProperty("is_import_enabled")
      val isImportEnabled: Boolean = false,
      @JsonProperty("is_authenticated")
      val isAuthenticated: Boolean = false,
      @JsonProperty("is_import_eligible")
      val isImportEligible: Boolean = false,
      @JsonProperty("pagination")
      val pagination: ICPagination = ICPagination.EMPTY
  ) {
    companion object {
      /**
       * A shared instance built from all defaults, used as the contactBundle default.
       */
      val EMPTY = ContactBundle()
    }
  }

  data class EmailConfirmationProps(
      @JsonProperty("email")
      val email: String = "",
      @JsonProperty("header")
      val header: String = "",
      @JsonProperty("disclaimer")
      val disclaimer: String = "",
      @JsonProperty("provider")
      val provider: String = "",
      @JsonProperty("background_image")
      val backgroundImage: ICImageModel? = null,
      @JsonProperty("icon_image")
      val iconImage: ICImageModel? = null
  ) {
    companion object {
      val EMPTY = EmailConfirmationProps()
    }
  }

  /**
   * cardAmount is carried as display text, so no number parsing or currency formatting happens
   * here.
   */
  data class EmailPreviewBundle(
      @JsonProperty("subject")
      val subject: String = "",
      @JsonProperty("content")
      val content: String = "",
      @JsonProperty("card_top")
      val cardTop: String = "",
      @JsonProperty("card_amount")
      val cardAmount: String = "",
      @JsonProperty("card_bottom")
      val cardBottom: String = ""
  ) {
    companion object {
      val EMPTY = EmailPreviewBundle()
    }
  }

  companion object {
    /**
     * Data class equality compares by value, so any instance built with every default equals
     * EMPTY.
     */
    val EMPTY = ICReferralsData()
  }
}
