/*
 * Runs the departments layout query under the caller's cache key and flattens the response's
 * explore section into an Output of display strings and tracking properties, with missing pieces
 * turned into empty strings.
 */
package com.instacart.client.departments

import com.instacart.client.apollo.ICApolloApi
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICDepartmentsLayoutQueryFormula(val repo: ICApolloApi) : ICRetryEventFormula<ICDepartmentsLayoutQueryFormula.Input, ICDepartmentsLayoutQueryFormula.Output>() {

  data class Input(val cacheKey: String)

  data class Output(
      val trackingProperties: Map<String, Any>,
      val labelString: String,
      val labelLegacyString: String,
      val buyItAgainString: String,
      val searchPlaceholderString: String
  ) {
    companion object {
      val EMPTY = Output(mapOf(), "", "", "", "")
    }
  }

  override fun operation(input: Input): Single<Output> {
    return repo.query(input.cacheKey, DepartmentsLayoutQuery()).map {
      val explore = it.viewLayout.explore
      // A null title leaves both label strings empty.
      val title = explore.title

      // Null-valued tracking entries are dropped before the non-null assertion, so it cannot
      // throw; for example {a=1, b=null} becomes {a=1}.
      ICDepartmentsLayoutQueryFormula.Output(
          trackingProperties = explore.trackingProperties.value.filterValues { value -> value != null }.mapValues { (_, value) -> value!! },
          labelString = title?.labelString ?: "",
          labelLegacyString = title?.labelLegacyString ?: "",
          buyItAgainString = explore.yourItems?.titleString ?: "",
          searchPlaceholderString = explore.search?.placeholderString ?: ""
      )
    }
  }
}
