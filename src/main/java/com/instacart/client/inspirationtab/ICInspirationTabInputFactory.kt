package com.instacart.client.inspirationtab

/**
 * Builds the inspiration tab formula's input from the tab's key.
 */
interface ICInspirationTabInputFactory {
    fun create(inspirationTabKey: ICInspirationTabKey): ICInspirationTabFormula.Input
}
