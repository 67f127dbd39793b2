/*
 * Holds the API server whose error stream the maintenance listener subscribes to.
 */
package com.instacart.client.core.network.maintenance

import com.instacart.client.api.ICApiServer

class ICMaintenanceModeUseCase(
  val apiServer: ICApiServer
)
