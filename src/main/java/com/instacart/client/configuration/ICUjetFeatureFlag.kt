/*
 * A three-state flag in which only NEW enables the Ujet deeplink.
 */
package com.instacart.client.configuration

enum class ICUjetFeatureFlag {
  DISABLED, DEFAULT, NEW;

  val isUjetDeeplinkEnabled: Boolean
    get() = this == NEW
}
