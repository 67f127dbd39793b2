package com.instacart.client.autosuggest

/**
 * Turns the screen's key into its formula's input, with the callbacks that navigate away.
 */
interface ICAutosuggestInputFactory {
  fun create(key: ICAutosuggestKey): ICAutosuggestFormula.Input
}
