/*
 * Contract for a departments tab: a Configuration yields a stream of ICDepartmentsRenderModel, and
 * a renderer call builds a page instance typed for that same model.
 */
package com.instacart.client.mainstore.integration

import android.view.ViewGroup
import com.instacart.client.departments.ICDepartmentsRenderModel
import com.instacart.client.mainstore.pager.ICTabPageInstance
import com.instacart.design.organisms.ICNavigationButton
import io.reactivex.rxjava3.core.Observable

interface ICDepartmentsIntegration {

  data class Configuration(
    val toolbarNavigationModel: ICNavigationButton?,
    val isHomeEnabled: Boolean,
    val onExit: () -> Unit,
    val navigateToCollection: (String) -> Unit,
  )

  fun stateObservable(configuration: Configuration): Observable<ICDepartmentsRenderModel>

  fun createRenderer(parent: ViewGroup): ICTabPageInstance<ICDepartmentsRenderModel>
}
