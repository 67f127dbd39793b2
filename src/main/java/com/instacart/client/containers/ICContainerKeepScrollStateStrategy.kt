/*
 * Decides, when a newer computed container replaces an earlier one, whether scroll state is kept.
 * The three companion factories give fixed or step-based answers to the single keepState method.
 */
package com.instacart.client.containers

interface ICContainerKeepScrollStateStrategy<C> {
  companion object {
    fun <C> default(): ICContainerKeepScrollStateStrategy<C> = object : ICContainerKeepScrollStateStrategy<C> {
      override fun keepState(previousContainer: ICComputedContainer<C>, container: ICComputedContainer<C>): Boolean = true
    }

    fun <C> scrollToTop(): ICContainerKeepScrollStateStrategy<C> = object : ICContainerKeepScrollStateStrategy<C> {
      override fun keepState(previousContainer: ICComputedContainer<C>, container: ICComputedContainer<C>): Boolean = false
    }

    /**
     * Keeps state only while both containers report an equal currentStep, so moving from one step
     * to another yields false.
     */
    fun <C> scrollToTopOnNewStep(): ICContainerKeepScrollStateStrategy<C> = object : ICContainerKeepScrollStateStrategy<C> {
      override fun keepState(previousContainer: ICComputedContainer<C>, container: ICComputedContainer<C>): Boolean {
        return previousContainer.currentStep == container.currentStep
      }
    }
  }

  fun keepState(previousContainer: ICComputedContainer<C>, container: ICComputedContainer<C>): Boolean
}
