/*
 * Bundles the section providers the product page installs; the details one comes through a
 * Provider.
 */
package com.instacart.client.product

import javax.inject.Provider

class ICProductPageRowFactory(
  val productDetailSectionProvider: Provider<ICProductDetailsSectionProvider>,
  val productAttributeSectionProvider: ICProductPageProductAttributeSectionProvider
)
