/*
 * Turns the component's checker() accessor into a function value that queries the component again
 * on every invoke.
 */
package com.instacart.client.di

import com.instacart.client.ICChecker

// Checker reference
internal class CheckerProvider(private val component: ICAppComponent) : () -> ICChecker {

  override fun invoke(): ICChecker {
    return component.checker()
  }
}
