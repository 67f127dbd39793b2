/*
 * Names the screens whose layout variant decides the phone input.
 */
package com.instacart.client.phonenumber

enum class ICPhoneNumberLayoutLocationType { ACCOUNT_SETTINGS, CHECKOUT, GIFTING, LOGIN_OR_SIGNUP }
