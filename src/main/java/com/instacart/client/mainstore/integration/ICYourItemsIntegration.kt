/*
 * Contract for a your-items tab: a Configuration with just an exit callback yields an
 * ICYourItemsRenderModel stream, and createRenderer builds a page instance for that model type.
 */
package com.instacart.client.mainstore.integration

import android.view.ViewGroup
import com.instacart.client.mainstore.pager.ICTabPageInstance
import com.instacart.client.youritems.ICYourItemsRenderModel
import io.reactivex.rxjava3.core.Observable

interface ICYourItemsIntegration {

  data class Configuration(
    val onExit: () -> Unit,
  )

  fun stateObservable(configuration: Configuration): Observable<ICYourItemsRenderModel>

  fun createRenderer(parent: ViewGroup): ICTabPageInstance<ICYourItemsRenderModel>
}
