/*
 * Holds the user bundle read from and written to JSON, with each property bound to a snake_case
 * key through @JsonProperty. Every constructor parameter has a default, so ICV3Bundle() builds an
 * all-empty instance, which EMPTY shares. The @get:JsonIgnore getters derive convenience values
 * from the current postal code, retailer and user, and Jackson does not write them as properties.
 */
package com.instacart.client.api.user

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.firebase.ICFirebaseAppConfiguration
import com.instacart.client.api.postal.ICPostalCode
import com.instacart.client.api.retailer.ICRetailer
import com.instacart.client.api.retailer.ICServiceType
import com.instacart.client.core.time.Milliseconds
import java.util.Locale

/**
 * Some sections are nullable and others default to an EMPTY or blank value, so callers must
 * null-check currentConfiguration, currentPostalCode, currentRetailer, expressLandingDirective and
 * tabSections, but not the rest.
 */
data class ICV3Bundle(
        @JsonProperty("legacy_attributes") val legacyAttributes: ICLegacyAttributes = ICLegacyAttributes.EMPTY,
        @JsonProperty("app_modules") val appModules: ICAppModules = ICAppModules.EMPTY,
        @JsonProperty("cache_key") val cacheKey: String = "",
        @JsonProperty("retailer_inventory_session_token") val retailerInventorySessionToken: ICRetailerInventorySessionToken = ICRetailerInventorySessionToken.Invalid,
        @JsonProperty("container_paths") val containerPaths: List<String> = emptyList(),
        @JsonProperty("countries") val countries: List<ICCountry> = emptyList(),
        @JsonProperty("current_configuration") val currentConfiguration: ICAppConfigurationServerModel? = null,
        @JsonProperty("current_postal_code") val currentPostalCode: ICPostalCode? = null,
        @JsonProperty("current_retailer") val currentRetailer: ICRetailer? = null,
        @JsonProperty("current_user") val currentUser: ICV3User = ICV3User(),
        @JsonProperty("express_landing_directive") val expressLandingDirective: ICLandingDirective? = null,
        @JsonProperty("firebase_configuration") val firebaseConfiguration: ICFirebaseAppConfiguration = ICFirebaseAppConfiguration.EMPTY,
        @JsonProperty("initial_container_path") val initialContainerPath: String = "",
        @JsonProperty("tab_sections") val tabSections: List<ICTabSection>? = null,
        @JsonProperty("tracking_params") val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
        @JsonProperty("public_keys") val publicKeys: ICPublicKeys = ICPublicKeys.EMPTY,
        @JsonProperty("serialized_at_ms") val serializedAtMs: Milliseconds = Milliseconds(0),
        @JsonProperty("shop") val shop: Shop = Shop.EMPTY
) {
    // Holds the shop selection as three plain strings, each blank when absent. serviceType stays a
    // raw string here, while activeServiceType is read from currentUser.
    data class Shop(
            @JsonProperty("retailer_id") val retailerId: String = "",
            @JsonProperty("retailer_location_id") val retailerLocationId: String = "",
            @JsonProperty("service_type") val serviceType: String = ""
    ) {
        companion object {
            val EMPTY = Shop()
        }
    }

    // Turns a missing postal code into an empty string, so callers get a String rather than null.
    @get:JsonIgnore val zipCode: String get() = currentPostalCode?.code ?: ""
    // Lowercases with Locale.ROOT so the result does not depend on the device locale; for example,
    // a slug "Costco" becomes "costco", and a missing retailer gives "".
    @get:JsonIgnore val currentSlug: String get() = currentRetailer?.slug?.lowercase(Locale.ROOT) ?: ""
    @get:JsonIgnore val currentRetailerId: String get() = currentRetailer?.id ?: ""
    // Has no blank fallback, unlike the getters above, and reads straight through currentUser,
    // which defaults to ICV3User().
    @get:JsonIgnore val activeCartId: String get() = currentUser.activeCart.id
    @get:JsonIgnore val activeServiceType: ICServiceType get() = currentUser.activeServiceType

    companion object {
        val EMPTY = ICV3Bundle()
    }
}
