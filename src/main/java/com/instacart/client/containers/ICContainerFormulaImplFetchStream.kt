/*
 * Wraps the container fetch in a stream keyed by the supplied key, which the updates set to the
 * params, so new params give a new stream. With shouldPreserveCurrentStep, the existing
 * container's step is passed to the fetch, or null when there is none.
 */
package com.instacart.client.containers

import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

internal class ICContainerFormulaImplFetchStream<C>(
    private val streamKey: Any,
    private val configuration: ICContainerFormula.Configuration<C>,
    private val impl: ICContainerFormulaImpl<C>,
    private val containerParams: ICContainerParams<C>,
    private val container: ICComputedContainer<C>?
) : RxStream<UCE<ICFetchContainerResult<C>, Throwable>> {
  override fun key(): Any = streamKey

  override fun observable(): Observable<UCE<ICFetchContainerResult<C>, Throwable>> {
    return when {
      configuration.shouldPreserveCurrentStep -> impl.fetchContainerUseCase.fetchContainerResponse(
          containerParams,
          container?.currentStep
      )
      else -> impl.fetchContainerUseCase.fetchContainerResponse(containerParams)
    }
  }
}
