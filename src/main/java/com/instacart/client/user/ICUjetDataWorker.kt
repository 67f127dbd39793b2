package com.instacart.client.user

import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.core.user.ICUserBundleManager

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * This keeps a subscription to the logged-in configuration alive for the session's lifecycle.
 */
class ICUjetDataWorker(private val userManager: ICUserBundleManager) : WithLifecycle {

  /**
   * Each emission only reads the current user id. Errors go to RxJava's missing-error handler, and
   * completion does nothing.
   */
  override fun start(): Disposable {
    return userManager.loggedInAppConfigurationStream()
        .subscribe({
          // Only reads the current user id; the value is not used further.
          it.bundle.currentUser.id
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
  }
}
