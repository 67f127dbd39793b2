/*
 * Holds a per-activity component factory plus maps from activity to string key and from key to
 * scope.
 */
package com.instacart.client.di.scopes

import android.app.Activity

@PublishedApi
internal class ICActivityComponentManager(
  val componentFactory: (Activity) -> DisposableScope<Any>?
) {
  val activityToKeyMap = mutableMapOf<Activity, String>()
  val componentMap = mutableMapOf<String, DisposableScope<Any>>()
}
