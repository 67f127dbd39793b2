/*
 * Adapts a main router provider into a group cart router provider by delegating to the module's
 * static provider function on each get.
 */
package com.instacart.client.main.di

import com.instacart.client.groupcart.ICStartGroupCartRouter
import com.instacart.client.main.ICMainRouter
import javax.inject.Provider

class ICMainModule_StartGroupCartRouterFactory(
  private val routerProvider: Provider<ICMainRouter>
) : Provider<ICStartGroupCartRouter> {

  override fun get(): ICStartGroupCartRouter {
    return startGroupCartRouter(routerProvider.get())
  }

  companion object {
    @JvmStatic
    fun startGroupCartRouter(router: ICMainRouter): ICStartGroupCartRouter {
      return ICMainModule.startGroupCartRouter(router)
    }
  }
}
