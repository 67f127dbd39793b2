package com.instacart.client.departments

import com.google.android.gms.internal.clearcut.zzag
import com.instacart.client.apollo.ICApolloApi
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

/**
 * Each call of operation runs one query; the retry behaviour comes from ICRetryEventFormula, not
 * from this class.
 */
class ICDepartmentsFromCollectionsFormula(val repo: zzag) : ICRetryEventFormula<ICDepartmentsFromCollectionsFormula.Input, ICDepartmentsFromCollectionsFormula.Output>() {

  data class Input(val cacheKey: String, val retailerToken: String)

  data class Output(val departments: List<Department>)

  override fun operation(input: Input): Single<Output> {
    /**
     * The cast to ICApolloApi throws ClassCastException if repo.zzdy holds any other type.
     */
    return (repo.zzdy as ICApolloApi).query(input.cacheKey, DepartmentCollectionsQuery(input.retailerToken)).map(ICDepartmentCollectionsMapper)
  }
}
