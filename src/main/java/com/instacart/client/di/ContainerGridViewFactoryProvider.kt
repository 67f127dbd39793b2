/*
 * Hands out the container grid view factory on demand, delegating every invoke to the component's
 * containerGridViewFactory().
 */
package com.instacart.client.di

import com.instacart.client.containers.ui.ICContainerGridViewFactory

internal class ContainerGridViewFactoryProvider(
  private val component: ICAppComponent
) : () -> ICContainerGridViewFactory {
  override fun invoke(): ICContainerGridViewFactory {
    return component.containerGridViewFactory()
  }
}
