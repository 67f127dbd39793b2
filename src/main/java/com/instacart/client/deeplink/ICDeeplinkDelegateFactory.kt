/*
 * Implements ICDeeplinkDelegate.Factory. Each create call gets a builder from the provider, sets
 * the activity and listener, builds the subcomponent and returns its deeplink delegate.
 */
package com.instacart.client.deeplink

import androidx.fragment.app.FragmentActivity
import javax.inject.Provider

class ICDeeplinkDelegateFactory(
    private val builder: Provider<ICDeeplinkDelegateComponent.Builder>
) : ICDeeplinkDelegate.Factory {

    override fun create(
        activity: FragmentActivity,
        listener: ICDeeplinkDelegate.Listener): ICDeeplinkDelegate {
        return builder.get()
            .activity(activity)
            .listener(listener)
            .build()
            .deeplinkDelegate()
    }
}
