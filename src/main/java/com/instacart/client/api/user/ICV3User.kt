/*
 * Maps a user's JSON fields to Kotlin properties through Jackson property names, and derives
 * account and feature flags from its attribute strings and role set. Each flag is a getter
 * computed on every read, and @JsonIgnore keeps the flags out of serialized output.
 */
package com.instacart.client.api.user

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.retailer.ICServiceType

/**
 * Every parameter has a default, so ICV3User() is an empty user with no attributes or roles and
 * the DELIVERY service type; phone number and active address are the only nullable fields.
 */
data class ICV3User(
    @JsonProperty("id")
    val id: String = "",

    @JsonProperty("active_cart")
    val activeCart: ICActiveCart = ICActiveCart(),

    @JsonProperty("attributes")
    val attributes: List<String> = emptyList(),

    @JsonProperty("firestore_refs")
    val firestoreRefs: ICUserFirestoreRefs = ICUserFirestoreRefs.EMPTY,

    @JsonProperty("roles")
    val roles: Set<String> = emptySet(),

    @JsonProperty("first_name")
    val firstName: String = "",

    @JsonProperty("last_name")
    val lastName: String = "",

    @JsonProperty("email")
    val email: String = "",

    @JsonProperty("phone_number")
    val phoneNumber: String? = null,

    @JsonProperty("active_address_id")
    val activeAddressId: String? = null,

    @JsonProperty("active_service_type")
    val activeServiceType: ICServiceType = ICServiceType.DELIVERY
) {
    /**
     * Absence counts as true: with an empty attributes list this returns true, and only the exact
     * string no_password makes it false.
     */
    @JsonIgnore
    fun hasPassword(): Boolean = !attributes.contains("no_password")

    @get:JsonIgnore
    val isAdmin
        get() = roles.contains("admin")

    @get:JsonIgnore
    val isGuest
        get() = attributes.contains("guest")

    @get:JsonIgnore
    val isNewUser
        get() = attributes.contains("new_user")

    @get:JsonIgnore
    val isScanEnabled
        get() = !attributes.contains("barcode_scan_disabled")

    @get:JsonIgnore
    val isBuyGiftCardEnabled
        get() = !attributes.contains("disable_gift_card_link")

    /*
     * An HSA/FSA card is available when the user carries the matching attribute.
     * */
    @get:JsonIgnore
    val isHsaFsaCardAvailable
        get() = attributes.contains("hsa_fsa_account_enabled")

    /**
     * Each flag check is an exact, case-sensitive membership test, and the attributes list is
     * scanned again on each read.
     */
    @get:JsonIgnore
    val isOrderChangesV3
        get() = attributes.contains("checkout_android_order_changes_v3")

    @get:JsonIgnore
    val isOrderStatusV4
        get() = attributes.contains("checkout_android_order_status_v4")

    @get:JsonIgnore
    val isExpressEnabled
        get() = attributes.contains("eligible_for_express")
}
