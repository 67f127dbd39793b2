package com.instacart.client.barcodescanner

/**
 * Turns the screen's key into its formula's input, with the callbacks that navigate away.
 */
interface ICBarcodeScannerInputFactory {
  fun create(key: ICBarcodeScannerKey): ICBarcodeScannerFormula.Input
}
