package com.instacart.client.search

import arrow.core.Option
import arrow.core.toOption
import com.apollographql.apollo.api.Input as GraphInput
import com.instacart.formula.delegates.ICOptionalFormula
import io.reactivex.rxjava3.core.Observable

/**
 * The search results page layout (its strings and item card layout); a failed fetch gives an
 * empty Option.
 */
class ICSearchLayoutFormula(
  private val searchRepo: ICSearchRepo
) : ICOptionalFormula<ICSearchLayoutFormula.Input, SearchResultLayoutQuery.Data>() {

  data class Input(
    val cacheKey: String,
    val pageViewId: String,
    val isCartShared: Boolean,
  )

  override fun observable(input: Input): Observable<Option<SearchResultLayoutQuery.Data>> {
    return searchRepo.apolloApi
      .query(input.cacheKey, SearchResultLayoutQuery(GraphInput.fromNullable(input.pageViewId), GraphInput.fromNullable(input.isCartShared)))
      .map { it.toOption() }
      .onErrorReturnItem(Option.empty())
      .toObservable()
  }
}
