/*
 * Holds the app configuration read from JSON, binding each snake_case key to a constructor
 * property that defaults to an empty string, an empty collection or a nested EMPTY object. The
 * derived flags below only look up strings in enabledFeatures, and @JsonIgnore leaves them out of
 * serialized output.
 */
package com.instacart.client.api.config

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class ICAppConfigurationServerModel(
  @param:JsonProperty("branded_name")
  val name: String = "",

  @param:JsonProperty("external_password_reset_url")
  val passwordResetUrl: String = "",

  @param:JsonProperty("styles")
  val styles: ICAppStylesServerInfo = ICAppStylesServerInfo.EMPTY,

  @param:JsonProperty("enabled_features")
  val enabledFeatures: Set<String> = emptySet(),

  @param:JsonProperty("sign_in_methods")
  val signInMethods: List<ICSignInMethod> = emptyList(),

  @param:JsonProperty("unavailable_zip_code_return_button")
  val unavailableZipCodeReturnButton: ICUnavailableZipCodeReturnButton = ICUnavailableZipCodeReturnButton.EMPTY,

  @param:JsonProperty("facebook_api_scopes")
  val facebookApiScopes: String = ""
) {

  /**
   * Each flag is true only when the server lists its exact feature string.
   */
  @get:JsonIgnore
  val areLoyaltyCardEnabled: Boolean
    get() = enabledFeatures.contains("enable_loyalty_card_entry")

  @get:JsonIgnore
  val areReferralsEnabled: Boolean
    get() = enabledFeatures.contains("enable_referrals")

  @get:JsonIgnore
  val isBranchEnabled: Boolean
    get() = enabledFeatures.contains("branch")

  @get:JsonIgnore
  val facebookPermissions: List<String> by lazy(LazyThreadSafetyMode.NONE) {
    // Computed once on first read, without locking. For example, "email, public_profile" becomes
    // [email, public_profile], and a blank scope string gives a single empty entry.
    facebookApiScopes.split(",").map { it.trim() }
  }

  companion object {
    /**
     * Shared all-default instance.
     */
    val EMPTY = ICAppConfigurationServerModel()
  }
}
