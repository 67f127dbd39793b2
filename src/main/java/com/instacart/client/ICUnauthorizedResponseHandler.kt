package com.instacart.client

import android.content.Context
import com.instacart.client.api.ICUnauthorizedInterceptor
import com.instacart.client.core.ICStartSignedOutFlowAction
import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.logging.ICLog
import com.instacart.client.user.ICClearUserDataUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * While a user is signed in, a 401 from the server means the session is gone: the user's data is
 * cleared and the signed-out flow starts.
 */
class ICUnauthorizedResponseHandler(
  private val context: Context,
  private val unauthorizedInterceptor: ICUnauthorizedInterceptor,
  private val clearUserDataUseCase: ICClearUserDataUseCase,
  private val startSignedOutFlowAction: ICStartSignedOutFlowAction
) : WithLifecycle {

  override fun start(): Disposable {
    return unauthorizedInterceptor.onUnauthorizedEvents()
      // Several requests may fail together; the first one ends the session.
      .take(1)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { event ->
        ICLog.w("Unauthorized response from ${event.response.request.url}, signing out")
        clearUserDataUseCase.clear()
        startSignedOutFlowAction.startSignedOutActivity(context.applicationContext)
      }
  }
}
