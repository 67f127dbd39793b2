/*
 * Turns a screen config into formula input; ComponentDelegate.state calls it first.
 */
package com.instacart.client.orderhistory

interface ICOrderHistoryInputFactory {
    fun createInput(config: ICOrderHistoryConfig): ICOrderHistoryFormula.Input
}
