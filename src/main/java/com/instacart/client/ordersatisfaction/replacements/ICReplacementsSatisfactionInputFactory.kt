/*
 * Turns a navigation key into the input the satisfaction formula starts from.
 */
package com.instacart.client.ordersatisfaction.replacements

interface ICReplacementsSatisfactionInputFactory {
    fun create(key: ICReplacementsSatisfactionKey): ICReplacementsSatisfactionFormula.Input
}
