/*
 * Contract for a browse tab: a Configuration yields a stream of ICBrowseTabRenderModel, and a
 * separate renderer call builds a page instance typed for that same model.
 */
package com.instacart.client.mainstore.integration

import android.view.ViewGroup
import com.instacart.client.browse.tabs.ICBrowseTabRenderModel
import com.instacart.client.mainstore.pager.ICTabPageInstance
import com.instacart.design.organisms.ICNavigationButton
import io.reactivex.rxjava3.core.Observable

interface ICBrowseTabIntegration {

  data class Configuration(
    val toolbarNavigationModel: ICNavigationButton?,
    val isHomeEnabled: Boolean,
    val onExit: () -> Unit,
  )

  fun stateObservable(configuration: Configuration): Observable<ICBrowseTabRenderModel>

  fun createRenderer(parent: ViewGroup): ICTabPageInstance<ICBrowseTabRenderModel>
}
