/*
 * The two states passed to the render model's drawer visibility callback.
 */
package com.instacart.client.drawer.model

enum class ICNavigationDrawerVisibility {
  VISIBLE,
  NOT_VISIBLE
}
