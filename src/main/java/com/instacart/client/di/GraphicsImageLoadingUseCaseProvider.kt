/*
 * Lets callers obtain the banner graphics image loading use case by invoking this function, which
 * asks the component's graphicsImageLoadingUseCase().
 */
package com.instacart.client.di

import com.instacart.client.containers.banners.ICGraphicsImageLoadingUseCase

internal class GraphicsImageLoadingUseCaseProvider(
  private val component: ICAppComponent
) : () -> ICGraphicsImageLoadingUseCase {
  override fun invoke(): ICGraphicsImageLoadingUseCase {
    return component.graphicsImageLoadingUseCase()
  }
}
