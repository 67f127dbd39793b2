/*
 * Memberless interface; callers cast it to an implementation to create input.
 */
package com.instacart.client.authv4.phonenumber.verification

interface ICAuthPhoneNumberVerificationInputFactory {
}
