/*
 * Fetches items for a set of product categories with an Apollo query and reshapes the response
 * into a flat Output of item IDs, sideloaded item data and ad featured-product data.
 */
package com.instacart.client.storefront.collections

import com.apollographql.apollo.api.Input as ApolloInput
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.storefront.ProductCategoryItemsQuery
import com.instacart.formula.delegates.ICRetryEventFormula

class ICProductCategoryItemsFormula(
    val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICProductCategoryItemsFormula.Input, ICProductCategoryItemsFormula.Output>() {

  data class Input(
      val cacheKey: String,
      val retailerInventorySessionToken: String,
      val pageViewId: String,
      val productCategoryIds: List<Int>,
      val productLimit: Int,
  )

  data class Output(
      val itemIds: List<String>,
      val sideloadedItems: List<ItemData>,
      val adsFeaturedProductData: List<ICAdsFeaturedProductData>,
  )

  /**
   * productLimit becomes the query's limit and pageViewId is wrapped as an optional Apollo input;
   * the result is mapped so callers never see the raw query Data.
   */
  override fun operation(input: Input) = apolloApi.query(
      cacheKey = input.cacheKey,
      query = ProductCategoryItemsQuery(
          retailerInventorySessionToken = input.retailerInventorySessionToken,
          productCategoryIds = input.productCategoryIds,
          limit = input.productLimit,
          pageViewId = ApolloInput.optional(input.pageViewId)
      )
  ).map { data ->
    val categoryItems = data.productCategoryItems
    /**
     * Each list is mapped element by element in response order, while item IDs pass through
     * untouched.
     */
    Output(
        itemIds = categoryItems.itemIds,
        sideloadedItems = categoryItems.items.map { it.fragments.itemData },
        adsFeaturedProductData = categoryItems.featuredProducts.map { ICAdsFeaturedProductData(it.fragments.adsFeaturedProductData) }
    )
  }
}
