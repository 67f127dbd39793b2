package com.instacart.client.autosuggest

/**
 * What kind of suggestion a term is; it picks the row's icon and spoken description.
 */
enum class ICAutosuggestTermLabelType {
  TERM,
  POPULAR,
  RECENT_FREQUENT,
  RELATED,
  COMPLEMENTARY,
  TOPIC,
  DEPARTMENT,
  AISLE,
  RETAILER,
}
