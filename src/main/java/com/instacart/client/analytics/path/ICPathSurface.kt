/*
 * Analytics surfaces, each with the name sent as the "surface" property. Names are the lowercase
 * constant names, except the two recipe detail surfaces, which drop the trailing "s".
 */
package com.instacart.client.analytics.path

enum class ICPathSurface(val surfaceName: String) {
  STOREFRONT("storefront"),
  AISLE("aisle"),
  CART("cart"),
  DEPARTMENT("department"),
  EXPLORE("explore"),
  ITEM_DETAILS("item_details"),
  YOUR_ITEMS("your_items"),
  SEARCH("search"),
  CROSS_RETAILER_SEARCH("cross_retailer_search"),
  HOME("home"),
  ORDER_STATUS("order_status"),
  ORDER_CHANGES("order_changes"),
  CHECKOUT("checkout"),
  COLLECTIONS("collections"),
  SUBJECTS("subjects"),
  COLLECTION_HUB("collection_hub"),
  RECIPE_DETAILS("recipe_detail"),
  AGNOSTIC_RECIPE_DETAILS("agnostic_recipe_detail")
}
