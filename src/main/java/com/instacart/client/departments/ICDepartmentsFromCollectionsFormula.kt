package com.instacart.client.departments

import com.instacart.client.apollo.ICApolloApi
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

/**
 * Each call of operation runs one query; the retry behaviour comes from ICRetryEventFormula, not
 * from this class.
 */
class ICDepartmentsFromCollectionsFormula(val repo: ICApolloApi) : ICRetryEventFormula<ICDepartmentsFromCollectionsFormula.Input, ICDepartmentsFromCollectionsFormula.Output>() {

  data class Input(val cacheKey: String, val retailerToken: String)

  data class Output(val departments: List<Department>)

  override fun operation(input: Input): Single<Output> {
    /**
     * One department per collection, in the response's order; a missing name, slug or path becomes
     * an empty string and the primary image, when there is one, the only image.
     */
    return repo.query(input.cacheKey, DepartmentCollectionsQuery(input.retailerToken)).map { data ->
      Output(
        data.collections.map { collection ->
          Department(
            id = collection.id,
            name = collection.name.orEmpty(),
            slug = collection.slug.orEmpty(),
            legacyId = collection.legacyId,
            legacyPath = collection.legacyPath.orEmpty(),
            collectionType = collection.collectionType,
            images = listOfNotNull(collection.viewSection.primaryImage?.fragments?.imageModel)
          )
        }
      )
    }
  }
}
