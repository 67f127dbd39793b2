/*
 * Three delivery stages, declared in order: Initial, Shopping, Shopped.
 */
package com.instacart.client.orderstatus.items.outputs

internal enum class DeliveryState {
  Initial,
  Shopping,
  Shopped
}
