/*
 * Describes the order changes fragment: its parcelable arguments (delivery id and sandbox flag),
 * its tag and its layout. When the layout is inflated, it builds the screen component from the
 * root view. The tag also names the accessibility sink.
 */
package com.instacart.client.orderchanges.v3

import android.view.View
import android.view.ViewGroup
import com.instacart.client.api.orders.v2.ICObfuscatedDeliveryId
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICOrderChangesV3Contract(
    val obfuscatedDeliveryId: ICObfuscatedDeliveryId,
    val isSandboxMode: Boolean,
    override val tag: String = "order changes v3",
    override val layoutId: Int = R.layout.ic__order_changes_screen_v3
) : FragmentContract<ICOrderChangesRenderModel>() {
    override fun createComponent(view: View): FragmentComponent<ICOrderChangesRenderModel> {
        // The cast throws if the layout's root is not a ViewGroup.
        val rootView = view as ViewGroup
        val accessibilitySink = ICAndroidDi.getDependency(rootView.context, ICAccessibilityController::class).toSink(tag)
        val screen =
            ICOrderChangesScreen(
                rootView,
                accessibilitySink
            )
        // The same screen object serves as both the render view and the lifecycle callbacks, and
        // no back-press handler is set.
        return FragmentComponent(
            renderView = screen,
            lifecycleCallbacks = screen,
            onBackPressed = null
        )
    }
}
