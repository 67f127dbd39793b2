package com.instacart.client.product

/**
 * Turns the screen's key into its formula's input, with the callbacks that navigate away.
 */
interface ICProductPageInputFactory {
  fun create(key: ICProductPageKey): ICProductPageFormula.Input
}
