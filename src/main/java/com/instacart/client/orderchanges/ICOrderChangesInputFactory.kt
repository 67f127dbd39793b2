package com.instacart.client.orderchanges

/**
 * Made by the host of the order changes screen: the screen's input for a key, with the host's own
 * toasts and navigation behind the callbacks.
 */
interface ICOrderChangesInputFactory {
    fun create(key: ICOrderChangesKey): ICOrderChangesFormula.Input
}
