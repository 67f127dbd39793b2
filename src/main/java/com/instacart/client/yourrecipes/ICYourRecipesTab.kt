/*
 * Lists three recipe tabs: All, Favorites and Purchased.
 */
package com.instacart.client.yourrecipes

enum class ICYourRecipesTab {
  All,
  Favorites,
  Purchased
}
