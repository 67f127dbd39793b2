/*
 * Wraps a server error module that one of the mappers has identified as a maintenance signal.
 */
package com.instacart.client.core.network.maintenance

import com.instacart.client.api.meta.ICErrorModule

class ICMaintenanceModule(
  val errorModule: ICErrorModule
)
