package com.instacart.client.deeplink

import androidx.fragment.app.FragmentActivity
import com.instacart.client.core.di.shared.ICSubcomponentBuilder

/**
 * Subcomponent exposing a single ICAppDeeplinkDelegate, built through the shared subcomponent
 * builder.
 */
interface ICAppDeeplinkDelegateComponent {

    fun delegate(): ICAppDeeplinkDelegate

    interface Builder : ICSubcomponentBuilder<ICAppDeeplinkDelegateComponent> {
        /**
         * Activity and listener must both be set before build, as the deeplink delegate it holds
         * takes them.
         */
        fun activity(activity: FragmentActivity): Builder
        fun listener(listener: ICDeeplinkDelegate.Listener): Builder
    }
}
