/*
 * Declares what group cart detail code can obtain from its container: context and API access, plus
 * the dialog router, account service and user bundle manager.
 */
package com.instacart.client.groupcart

import com.instacart.client.account.ICAccountService
import com.instacart.client.api.di.WithApi
import com.instacart.client.api.di.WithV2Api
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.di.dependencies.WithContext

object ICGroupCartDetailDI {
  interface Dependencies : WithContext, WithApi, WithV2Api {
    fun groupCartDialogRouter(): ICGroupCartDialogRouter
    fun accountService(): ICAccountService
    fun userBundleManager(): ICUserBundleManager
  }
}
