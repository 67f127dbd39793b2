/*
 * Feeds step names from the configuration into the step transition. The stream's key never changes
 * between evaluations.
 */
package com.instacart.client.containers

import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

internal class ICContainerFormulaImplStepChangesStream(
    private val configuration: ICContainerFormula.Configuration<*>
) : RxStream<String> {
  override fun key(): Any = Unit

  override fun observable(): Observable<String> {
    return configuration.stepChanges
  }
}
