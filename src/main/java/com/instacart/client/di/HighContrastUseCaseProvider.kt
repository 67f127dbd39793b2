/*
 * Each invoke returns the high contrast use case from the app component's highContrastUseCase()
 * accessor.
 */
package com.instacart.client.di

import com.instacart.client.core.accessibility.ICHighContrastUseCase

internal class HighContrastUseCaseProvider(private val component: ICAppComponent) : () -> ICHighContrastUseCase {
  override fun invoke(): ICHighContrastUseCase {
    return component.highContrastUseCase()
  }
}
