/*
 * Contract for an overlay view that renders a model, reports visibility and returns a Completable
 * to show or hide itself.
 */
package com.instacart.client.core.modal

import com.instacart.client.core.ICViewProvider
import com.instacart.formula.RenderView
import io.reactivex.rxjava3.core.Completable

interface ICOverlayScreen<RenderModel> : ICViewProvider, RenderView<RenderModel> {

    fun isShown(): Boolean

    fun show(isShowing: Boolean, animated: Boolean): Completable
}
