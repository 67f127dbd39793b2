/*
 * A dependency-injection subcomponent that yields ICDeeplinkDelegateImpl. Its builder takes the
 * activity and the listener that the delegate is built for.
 */
package com.instacart.client.deeplink

import androidx.fragment.app.FragmentActivity
import com.instacart.client.core.di.shared.ICSubcomponentBuilder

interface ICDeeplinkDelegateComponent {

     fun deeplinkDelegate(): ICDeeplinkDelegateImpl

     interface Builder : ICSubcomponentBuilder<ICDeeplinkDelegateComponent> {
          fun activity(activity: FragmentActivity): Builder
          fun listener(listener: ICDeeplinkDelegate.Listener): Builder
     }
}
