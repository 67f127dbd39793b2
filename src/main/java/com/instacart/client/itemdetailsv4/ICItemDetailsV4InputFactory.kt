package com.instacart.client.itemdetailsv4

/**
 * Turns the screen's key into its formula's input, with the callbacks that navigate away.
 */
interface ICItemDetailsV4InputFactory {
  fun create(key: ICItemDetailsV4Key): ICItemDetailsV4Formula.Input
}
