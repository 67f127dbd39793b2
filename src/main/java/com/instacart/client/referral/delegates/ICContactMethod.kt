/*
 * A sealed contact address that is either a phone number or an email.
 */
package com.instacart.client.referral.delegates

sealed class ICContactMethod {
    data class Phone(val phone: CharSequence) : ICContactMethod()
    data class Email(val email: CharSequence) : ICContactMethod()
}
