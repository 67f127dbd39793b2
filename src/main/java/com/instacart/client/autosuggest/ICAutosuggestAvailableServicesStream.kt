/*
 * Wraps the services fetch as a reactive stream for the autosuggest formula, reducing each fetched
 * result to a list of service id strings through ICAutosuggestServiceIdsMapper.
 */
package com.instacart.client.autosuggest

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICAutosuggestAvailableServicesStream(
  private val formula: ICAutosuggestFormula,
  private val cacheKey: String,
  private val configuration: ICLoggedInAppConfiguration
) : RxStream<UCT<List<String>>> {
  /**
   * The key is always Unit, so it never changes with input.
   */
  override fun key(): Any = Unit

  override fun observable(): Observable<UCT<List<String>>> {
    return formula.servicesRepo.fetch(
      cacheKey = cacheKey,
      postalCode = configuration.currentZipCode.orEmpty(),
    ).map { it.asLceType().asUCT() }.map(ICAutosuggestServiceIdsMapper())
  }
}
