package com.instacart.client.authv4.verificationcode

/**
 * Implementations build the formula input for a key; the feature factory casts to the concrete
 * type to call create.
 */
interface ICAuthVerificationCodeInputFactory {
}
