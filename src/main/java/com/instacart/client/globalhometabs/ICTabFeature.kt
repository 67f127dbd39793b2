package com.instacart.client.globalhometabs

import android.view.ViewGroup
import io.reactivex.rxjava3.core.Observable

/**
 * A tab's running page: its render model stream and the factory that builds its view.
 */
class ICTabFeature(
  val state: Observable<*>,
  val viewFactory: (ViewGroup) -> ICPageInstance<*>
)
