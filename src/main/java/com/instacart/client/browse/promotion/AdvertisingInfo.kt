/*
 * Pairs an advertising enabled flag with an id; instances come from create, including the disabled
 * EMPTY and ERROR values.
 */
package com.instacart.client.browse.promotion

data class AdvertisingInfo internal constructor(
  val isEnabled: Boolean,
  val id: String
) {
  companion object {
    fun create(isEnabled: Boolean, id: String): AdvertisingInfo {
      return AdvertisingInfo(isEnabled, id)
    }

    val EMPTY = create(isEnabled = false, id = "empty")

    val ERROR = create(isEnabled = false, id = "error")
  }
}
