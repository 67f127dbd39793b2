/*
 * Carries one page's identity key, view factory, model to render and tab-reselection event stream.
 */
package com.instacart.client.globalhometabs

import android.view.ViewGroup
import io.reactivex.rxjava3.core.Observable

data class ICPageRenderModel<RenderModel>(
    val key: Any,
    val viewFactory: (ViewGroup) -> ICPageInstance<RenderModel>,
    val model: RenderModel,
    val tabReselectedEvents: Observable<Unit>
)
