/*
 * Declares a component that injects the router activity and exposes its scope manager through
 * WithScope.
 */
package com.instacart.client.deeplinkrouting.di

import com.instacart.client.core.WithScope
import com.instacart.client.deeplinkrouting.ICRouterActivity
import com.instacart.client.deeplinkrouting.ICRouterActivityScopeManager

internal interface ICRouterActivityComponent : WithScope<ICRouterActivityScopeManager> {
  fun inject(activity: ICRouterActivity)
}
