/*
 * Once start subscribes, each settings map pushed to the relay is sent to the server as a save
 * request; maps pushed earlier are dropped, since a PublishRelay keeps nothing.
 */
package com.instacart.client.user

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.v2.ICInstacartV2Api
import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.logging.ICLog
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

class ICUpdateSettingsWorker(private val server : ICApiServer) : WithLifecycle {
  val relay: PublishRelay<Map<String, Any>> = PublishRelay.create()
  override fun start(): Disposable {
    return relay.flatMap { params ->
      server.createRequest(ICInstacartV2Api::class) {
        saveSettingsSingle(params)
      }.doOnError {
        ICLog.e(it)
      }
        .toObservable()
        .onErrorResumeNext { _ -> Observable.empty() }
    }
      .subscribe()
  }
}
