/*
 * Drives a tray of two notification views, a timed one and a static one, each shown and hidden
 * through its own display delegate as a Completable. Incoming render models are passed to a
 * controller's relay, and the controller holds this component. While the root view's lifecycle is
 * active, every position change of the static view recomputes the timed view's bottom margin so
 * that it sits above the static one. The bottom inset is only stored here and is read when the
 * static view is shown or the offset is recomputed.
 */
package com.instacart.client.browse.notification

import android.view.View
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.views.util.updateMargins
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICNotificationTrayRenderModel
import com.instacart.client.toasts.ICNotificationTrayRenderView
import com.instacart.client.toasts.ICStaticNotificationRenderModel
import com.instacart.client.toasts.ICTransientNotificationRenderModel
import com.instacart.formula.Renderer
import io.reactivex.rxjava3.core.Completable

class ICNotificationTrayViewComponent(
    override val rootView: View
) : ICViewProvider, ICNotificationTrayRenderView {

    internal val timedNotification: ICTransientNotificationView = rootView.findViewById(R.id.ic__notificationstripe_view_timed)
    internal val staticNotification: ICStaticNotificationView = rootView.findViewById(R.id.ic__notificationstripe_view_static)
    private val staticNotificationDisplayDelegate = ICNotificationViewDisplayDelegate(staticNotification)
    private val timedNotificationDisplayDelegate = ICNotificationViewDisplayDelegate(timedNotification)
    private var bottomInset: Int = 0
    private val controller = ICNotificationTrayViewController(this)

    /**
     * Rendering does no view work directly; every model is handed to the controller's relay.
     */
    override val render: Renderer<ICNotificationTrayRenderModel> = Renderer.create { renderModel ->
        controller.relay.accept(renderModel)
    }

    init {
        // The subscription is tied to the root view's lifecycle.
        bindToLifecycle(rootView) {
            // distinctUntilChanged skips margin updates when a position change yields the same
            // offset.
            staticNotificationDisplayDelegate.positionChangeRelay
                .map { getOffset(bottomInset) }
                .distinctUntilChanged()
                .subscribe { offset -> timedNotification.updateMargins(bottomMargin = offset) }
        }
    }

    fun showTimedNotification(model: ICTransientNotificationRenderModel, animated: Boolean): Completable {
        return timedNotificationDisplayDelegate.show(animated)
            .doOnSubscribe {
                // The content is set only once the returned Completable is subscribed, so a
                // Completable that is never subscribed leaves the view unchanged.
                timedNotification.setNotification(model)
            }
    }

    fun hideTimedNotification(animated: Boolean): Completable {
        return timedNotificationDisplayDelegate.hide(animated)
    }

    fun showStaticNotification(model: ICStaticNotificationRenderModel, animated: Boolean): Completable {
        return staticNotificationDisplayDelegate.show(animated)
            .doOnSubscribe {
                // A zero or negative inset leaves the static view's current bottom margin
                // untouched.
                bottomInset.takeIf { it > 0 }?.let { staticNotification.updateMargins(bottomMargin = it) }
                staticNotification.renderer(model)
            }
    }

    fun hideStaticNotification(animated: Boolean): Completable {
        return staticNotificationDisplayDelegate.hide(animated)
    }

    /**
     * Slides in when animated; otherwise the view just appears in place.
     */
    private fun ICNotificationViewDisplayDelegate.show(animated: Boolean): Completable =
        if (animated) show() else noAnimation()

    /**
     * Slides out when animated; otherwise the view is hidden at once.
     */
    private fun ICNotificationViewDisplayDelegate.hide(animated: Boolean): Completable =
        if (animated) hide() else Completable.fromAction { view.visibility = View.GONE }

    /**
     * Bottom margin that moves the timed notification above the static one; 0 while the static
     * notification has no height.
     */
    private fun getOffset(extraBottomMarginDp: Int): Int {
        // Example: with a height of 100 px, an inset of 20 and a density of 2, the offset is (20 +
        // 100 − 8) × −1 = −112.
        return staticNotification.height.takeIf { it > 0 }
            ?.let { (extraBottomMarginDp + it - (4 * staticNotification.resources.displayMetrics.density).toInt()) * -1 }
            ?: 0
    }

    /**
     * Nothing moves here; the new value applies on the next static show or static position change.
     */
    override fun setBottomInset(bottomInset: Int) {
        this.bottomInset = bottomInset
    }

}
