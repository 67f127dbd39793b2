/*
 * Sealed set of three stateless picker changes: Initialize, Increment and Decrement.
 */
package com.instacart.client.items.quantity

sealed class ICQuantityPickerChange {
  object Initialize : ICQuantityPickerChange()
  object Increment : ICQuantityPickerChange()
  object Decrement : ICQuantityPickerChange()
}
