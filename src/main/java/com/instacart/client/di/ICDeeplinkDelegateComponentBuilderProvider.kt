/*
 * Adapts the generated app graph into a javax.inject Provider that asks the graph for a deeplink
 * delegate component builder on every get call.
 */
package com.instacart.client.di

import com.instacart.client.deeplink.ICDeeplinkDelegateComponent
import javax.inject.Provider

@Suppress("ClassName")
class ICDeeplinkDelegateComponentBuilderProvider(
    private val component: DaggerICAppComponent
) : Provider<ICDeeplinkDelegateComponent.Builder> {
    override fun get(): ICDeeplinkDelegateComponent.Builder {
        return component.ICDeeplinkDelegateComponentBuilder()
    }
}
