package com.instacart.client.autosuggest

/**
 * Where the user opened search from; [value] is what analytics reports.
 */
enum class ICAutosuggestSource(val value: String) {
  HOME("home"),
  STOREFRONT("storefront"),
  EXPLORE("explore"),
  ORDER("order"),
  DEEPLINK("deeplink"),
}
