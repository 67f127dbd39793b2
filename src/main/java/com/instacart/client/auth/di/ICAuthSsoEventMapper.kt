/*
 * Maps an activity result to at most one social sign-in event, keyed by the SSO request codes that
 * ICAuthEffectSend starts activities with.
 */
package com.instacart.client.auth.di

import android.app.Activity
import com.instacart.client.auth.ICSocialSignInEvent
import com.instacart.formula.android.events.ActivityResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ICAuthSsoEventMapper : Function<ActivityResult, Observable<ICSocialSignInEvent>> {
  override fun apply(result: ActivityResult): Observable<ICSocialSignInEvent> {
    val denied = result.resultCode == 928
    // Result code 928 sets denied, and canceled is set only for RESULT_CANCELED; any other code,
    // such as RESULT_OK, leaves both false.
    val canceled = result.resultCode == Activity.RESULT_CANCELED && !denied
    // Missing result data or a missing extra gives a null tokenOrId.
    val tokenOrId = result.data?.getStringExtra("token_or_id")
    val event = when (result.requestCode) {
      282 -> {
        ICSocialSignInEvent(type = "google", denied = denied, canceled = canceled, tokenOrId = tokenOrId)
      }
      281 -> {
        ICSocialSignInEvent(type = "facebook", denied = denied, canceled = canceled, tokenOrId = tokenOrId)
      }
      283 -> {
        ICSocialSignInEvent(type = "pbi", denied = denied, canceled = canceled, tokenOrId = tokenOrId)
      }
      else -> {
        null
      }
    }
    // Unknown request codes give an empty stream, so the flatMap emits nothing for them.
    return if (event != null) {
      Observable.just(event)
    } else {
      Observable.empty()
    }
  }
}
