package com.instacart.client.departments

import com.google.android.gms.internal.clearcut.zzag
import com.instacart.client.apollo.ICApolloApi
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICDepartmentFromBiaFormula(
  val repo: zzag
) : ICRetryEventFormula<ICDepartmentFromBiaFormula.Input, ICDepartmentFromBiaFormula.Output>() {
  data class Input(
    val cacheKey: String,
    val retailerToken: String,
    val layout: ICDepartmentsLayoutQueryFormula.Output?
  )

  data class Output(val biaDepartment: Department)

  /**
   * The result uses only the query's cachedTargetId; the department comes from the first matching
   * default container of the layout.
   */
  override fun operation(input: Input): Single<Output> {
    // the repo holds the Apollo API that runs the query
    return (repo.zzdy as ICApolloApi)
      .query(
        input.cacheKey,
        YourItemsDefaultCategoryQuery(
          retailerInventorySessionToken = input.retailerToken,
          limit = 6
        )
      )
      .map { coreQuery ->
        Output(
          biaDepartment = checkNotNull(
            input.layout
              ?.defaultContainers
              ?.firstOrNull { container ->
                container.targetId == coreQuery.cachedTargetId
              }
              ?.asDepartmentsContainer
              ?.departments
              ?.firstOrNull()
          )
        )
      }
  }
}
