package com.instacart.client.deeplink

import com.instacart.client.core.di.shared.ICSubcomponentBuilder

/**
 * Subcomponent exposing a single ICAppDeeplinkDelegate, built through the shared subcomponent
 * builder.
 */
interface ICAppDeeplinkDelegateComponent {

    fun delegate(): ICAppDeeplinkDelegate

    interface Builder : ICSubcomponentBuilder<ICAppDeeplinkDelegateComponent>
}
