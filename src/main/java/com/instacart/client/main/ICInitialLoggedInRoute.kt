/*
 * Names the first screen the logged-in app opens: home tabs or storefront.
 */
package com.instacart.client.main

enum class ICInitialLoggedInRoute {
   HOME_TABS,
   STOREFRONT,
}
