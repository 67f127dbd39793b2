package com.instacart.client.routes.di

import com.instacart.client.main.ICLoggedInViewComponent
import com.instacart.client.routes.ICAppRouter

/**
 * Groups the router's dependency-injection types; the factory creates it for the logged-in view.
 */
interface ICAppRouterComponent {
  fun appRouter(): ICAppRouter

  interface Factory {
    fun create(view: ICLoggedInViewComponent): ICAppRouterComponent
  }
}
