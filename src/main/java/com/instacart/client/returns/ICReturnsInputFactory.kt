/*
 * Declares a factory contract that maps an ICReturnsKey to ICReturnsFormula input.
 */
package com.instacart.client.returns

import com.instacart.client.returns.core.ICReturnsKey

interface ICReturnsInputFactory {
    fun create(key: ICReturnsKey): ICReturnsFormula.Input
}
