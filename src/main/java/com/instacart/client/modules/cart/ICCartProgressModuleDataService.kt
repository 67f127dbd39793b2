/*
 * Wraps an ICModuleDataService, which the cart progress section provider uses to fetch its data.
 */
package com.instacart.client.modules.cart

import com.instacart.client.modules.network.ICModuleDataService

class ICCartProgressModuleDataService(val moduleDataService: ICModuleDataService)
