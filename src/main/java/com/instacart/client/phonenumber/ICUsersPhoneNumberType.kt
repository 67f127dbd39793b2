/*
 * Selects which phone-number mutation type an update request uses.
 */
package com.instacart.client.phonenumber

enum class ICUsersPhoneNumberType {
    ACCOUNT_SETTINGS, CHECKOUT
}
