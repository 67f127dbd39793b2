/*
 * Declares what the order-ahead feature needs from its host: the outer interface has no members of
 * its own and only scopes the nested Dependencies contract that a host object must implement.
 */
package com.instacart.client.orderahead.di

import com.instacart.client.api.di.WithApi
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.itemdetails.ICItemDetailIdsFeatureFlagCache
import com.instacart.client.itemdetails.footer.ICItemQuantityHost
import com.instacart.client.modules.items.details.ICProductAttributeModuleFormulaFactory

interface ICOrderAheadDI {
  /**
   * Implementers must also satisfy WithApi and WithContext, so one object supplies those members
   * together with the five accessors declared here.
   */
  interface Dependencies : WithApi, WithContext {
    fun resourceLocator(): ICResourceLocator
    fun itemDetailIdsFeatureFlagCache(): ICItemDetailIdsFeatureFlagCache
    fun loggedInContainerFormula(): ICLoggedInContainerFormula
    fun productAttributeModuleFormulaFactory(): ICProductAttributeModuleFormulaFactory
    fun itemQuantityHost(): ICItemQuantityHost
  }
}
