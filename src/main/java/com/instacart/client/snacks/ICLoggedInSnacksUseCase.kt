/*
 * Pushes the user's current styles into the snacks style delegate whenever the styles or the
 * high-contrast setting emits. The returned subscription has to be disposed by the lifecycle owner
 * to stop these updates.
 */
package com.instacart.client.snacks

import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.charity.ICBeamInterfaceConsumer
import com.instacart.client.core.ICSnacksStyleDelegate
import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.core.user.ICUserBundleManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

class ICLoggedInSnacksUseCase(
  private val userBundleManager: ICUserBundleManager,
  private val snacksStyleDelegate: ICSnacksStyleDelegate,
  private val accessibilityManager: ICAccessibilityManager,
) : WithLifecycle {
  override fun start(): Disposable {
    return Observable.combineLatest(
      userBundleManager.stylesStream(),
      accessibilityManager.isHighContrastEnabledStream(),
      ({ styles, _ -> styles })
    )
        .subscribe(ICBeamInterfaceConsumer(snacksStyleDelegate))
  }
}
