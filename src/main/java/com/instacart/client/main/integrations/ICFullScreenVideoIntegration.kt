/*
 * Opens the full-screen video screen. create runs a new ICFullScreenVideoFormula as an Observable,
 * passing it the video URL and playback location taken from the contract key.
 */
package com.instacart.client.main.integrations

import com.instacart.client.core.func.into
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.storefront.content.video.fullscreen.ICFullScreenVideoContract
import com.instacart.client.storefront.content.video.fullscreen.ICFullScreenVideoFormula
import com.instacart.formula.android.Integration
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable

class ICFullScreenVideoIntegration : Integration<ICMainComponent, ICFullScreenVideoContract, Any>() {

  /**
   * onClose is built by passing the key to into together with the main router's close.
   */
  override fun create(component: ICMainComponent, key: ICFullScreenVideoContract): Observable<out Any> {
    return ICFullScreenVideoFormula().toObservable(ICFullScreenVideoFormula.Input(
      videoUrl = key.videoUrl,
      playbackLocation = key.playbackLocation,
      onClose = key.into(component.mainRouter()::close)
    ))
  }
}
