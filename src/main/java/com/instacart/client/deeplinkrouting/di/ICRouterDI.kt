/*
 * Lists what a router feature needs from its host: context, API, V2 API and core UI through the
 * inherited interfaces, plus a server manager, an ICBranchUriSanitizer, a deeplink delegate
 * factory and a main intent provider.
 */
package com.instacart.client.deeplinkrouting.di

import com.instacart.client.api.di.WithApi
import com.instacart.client.api.di.WithV2Api
import com.instacart.client.core.ICMainIntentProvider
import com.instacart.client.deeplink.ICBranchUriSanitizer
import com.instacart.client.deeplink.ICDeeplinkDelegate
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.ui.WithCoreUI
import com.instacart.library.network.ILServerManager

interface ICRouterDI {
  interface Dependencies : WithContext, WithApi, WithV2Api, WithCoreUI {
    fun serverManager(): ILServerManager
    fun branchUriSanitizer(): ICBranchUriSanitizer
    fun deeplinkDelegateFactory(): ICDeeplinkDelegate.Factory
    fun mainIntentProvider(): ICMainIntentProvider
  }
}
