/*
 * Declares what an item-detail screen view must offer: a renderer for the container render model,
 * the image viewer overlay with its start and end rects, the root view and saved list state, and
 * calls that switch among full-screen loading, an error with a retry callback, and content, plus
 * an entry animation returned as a Completable and a visibility callback.
 */
package com.instacart.client.itemdetail.container

import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Parcelable
import android.view.View
import com.instacart.client.core.widgets.ICItemImageViewerOverlay
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.formula.Renderer
import io.reactivex.rxjava3.core.Completable

interface ICItemDetailScreenInterface {
    val render: Renderer<ICItemDetailContainerRenderModel>
    val viewerOverlay: ICItemImageViewerOverlay
    val rootView: View
    val startRectForOverlay: RectF
    val endRectForOverlay: RectF
    val listState: Parcelable?

    fun showLaunchOverlay(show: Boolean)
    fun setNavigation(button: ICNavigationButton)
    fun showFullScreenLoading()
    fun showError(retry: () -> Unit, message: CharSequence?)
    fun showContent(showLoading: Boolean)
    fun hideLoadingErrorContainer()
    fun runEntryAnimation(
        bitmap: Bitmap,
        animateIn: Boolean,
        launchRect: RectF,
    ): Completable

    fun setOnVisibilityChanged(callback: (ICItemDetailViewVisibilityState) -> Unit)
}
