package com.instacart.client.routes.di

/**
 * Groups the router's dependency-injection types; the factory is declared with no members.
 */
interface ICAppRouterComponent {

  interface Factory
}
