package com.instacart.client.search

/**
 * Turns a search key into the search formula's input, with the callbacks that navigate away.
 */
interface ICSearchInputFactory {
  fun create(key: ICSearchKey): ICSearchFormula.Input
}
