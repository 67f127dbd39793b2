/*
 * Maps the cross retailer products to the results shown on the brand page screen, pairing each
 * product with its retailer's services and keeping the page's title and legal disclaimer.
 */
package com.instacart.client.brandpages

import com.instacart.client.core.randomUUID
import com.instacart.client.crossretailerproductimages.ICCrossRetailerResults
import com.instacart.client.graphql.retailers.ICRetailerServices
import io.reactivex.rxjava3.functions.Function

class ICCrossRetailerScreenInfoMapper(
  val page: CrossRetailerBrandPageQuery.RetailerAgnosticBrandPage,
  val retailerServices: List<ICRetailerServices>,
) : Function<CrossRetailerBrandPageProductsQuery.Data, ICBrandPagesRetailerScreenInfo> {

  override fun apply(data: CrossRetailerBrandPageProductsQuery.Data): ICBrandPagesRetailerScreenInfo {
    // Each result gets a new random id every time it is mapped, so mapping the same data twice
    // gives different ids. Its index is its position in the response, so the third product gets
    // index 2.
    val results = data.crossRetailerBrandPageProducts.crossRetailerProducts.mapIndexed { index, product ->
      val id = randomUUID()
      // Products whose retailer is not among the available services get empty services.
      val services = retailerServices.firstOrNull { product.retailerId == it.id } ?: ICRetailerServices.EMPTY
      ICCrossRetailerResults(id, index, services, product.retailerProductIds)
    }
    val viewSection = page.viewSection
    return ICBrandPagesRetailerScreenInfo(viewSection.titleString, viewSection.legalDisclaimerString, results)
  }
}
