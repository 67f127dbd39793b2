package com.instacart.client.winddown

/**
 * Builds the wind down formula input for a contract.
 */
interface ICWindDownInputFactory {
    fun create(contract: ICWindDownContract): ICWindDownFormula.Input
}
