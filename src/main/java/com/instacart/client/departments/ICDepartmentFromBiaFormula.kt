package com.instacart.client.departments

import com.instacart.client.apollo.ICApolloApi
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICDepartmentFromBiaFormula(
  val repo: ICApolloApi
) : ICRetryEventFormula<ICDepartmentFromBiaFormula.Input, ICDepartmentFromBiaFormula.Output>() {
  data class Input(
    val cacheKey: String,
    val retailerToken: String,
    val layout: ICDepartmentsLayoutQueryFormula.Output?
  )

  data class Output(val biaDepartment: Department)

  /**
   * The "your items" department: named by the layout's buy-it-again string (empty when missing),
   * with the first items' images, under the fixed "buy_it_again" id, slug and path.
   */
  override fun operation(input: Input): Single<Output> {
    return repo
      .query(
        input.cacheKey,
        YourItemsDefaultCategoryQuery(
          retailerInventorySessionToken = input.retailerToken,
          numberOfItems = 6
        )
      )
      .map { data ->
        val name = input.layout?.buyItAgainString ?: ""
        val images = data.yourItemsCategory.items.map { it.viewSection.itemImage.fragments.imageModel }
        Output(
          biaDepartment = Department("buy_it_again", name, "buy_it_again", null, "buy_it_again", null, images)
        )
      }
  }
}
