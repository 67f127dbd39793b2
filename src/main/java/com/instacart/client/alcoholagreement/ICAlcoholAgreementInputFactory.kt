package com.instacart.client.alcoholagreement

/**
 * Deliberately empty; the factory casts to the implementation to create inputs.
 */
interface ICAlcoholAgreementInputFactory {
}
