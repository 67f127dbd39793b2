package com.instacart.client.alcoholagreement

/**
 * Turns the screen's key into its formula's input, with the callbacks that navigate away.
 */
interface ICAlcoholAgreementInputFactory {
  fun create(key: ICAlcoholAgreementKey): ICAlcoholAgreementFormula.Input
}
