/*
 * Defines a toast and shows it through a ToastManager kept as a tag on the root view. On first use
 * the manager is built by configure. configure picks a ContainerStrategy from the container's
 * layout class, wraps both in a ToastManagerImpl and lets the caller adjust it. It then stores the
 * manager on the root, so later show calls on that root reuse the same manager.
 */
package com.instacart.design.organisms

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.instacart.client.starmarket.R
import com.instacart.design.icon.IconResource
import com.instacart.design.organisms.toasts.ContainerStrategy
import com.instacart.design.organisms.toasts.ToastManager
import com.instacart.design.organisms.toasts.ToastManagerImpl
import java.util.UUID

/**
 * A toast message that can be shown inside a view hierarchy.
 */
data class Toast(
    val id: String = UUID.randomUUID().toString(),
    val icon: IconResource? = null,
    val text: CharSequence,
    val textColorStyle: TextColorStyle = TextColorStyle.REGULAR,
    val toastDurationSeconds: Int = 3,
    val action: Action? = null,
    val onDismissed: (() -> Unit)? = null
) {

    data class Action(
        val disappearToast: Disappear = Disappear.Auto,
        val text: CharSequence,
        val onSelected: () -> Unit
    )

    sealed class Disappear {
        object Auto : Disappear()
        object OnActionTap : Disappear()
    }

    /**
     * If the tag is missing or is not a ToastManager, configure runs with root as the container. A
     * root whose layout type has no strategy then throws.
     */
    fun show(root: ViewGroup) {
        return (root.getTag(R.id.ds_toast_state_tag) as? ToastManager
            ?: configure(root)).show(this)
    }

    enum class TextColorStyle {
        REGULAR, DETRIMENT
    }

    companion object {

        /**
         * Creates a toast manager for the container and stores it on the root view.
         */
        fun configure(
            root: ViewGroup,
            container: ViewGroup = root,
            configurator: ToastManager.() -> Unit = {}
        ): ToastManager {
            // The strategy is chosen by runtime class. For example, a LinearLayout container
            // matches no branch and throws IllegalStateException before any manager is stored.
            val strategy: ContainerStrategy = when (container) {
                is FrameLayout -> ContainerStrategy.FrameLayoutStrategy()
                is CoordinatorLayout -> ContainerStrategy.CoordinatorLayoutStrategy()
                is ConstraintLayout -> ContainerStrategy.ConstraintLayoutStrategy()
                is RelativeLayout -> ContainerStrategy.RelativeLayoutStrategy()
                else -> throw IllegalStateException("not supported container type: " + container::class)
            }

            val impl = ToastManagerImpl(container, strategy)
            // The configurator runs before the tag is set. Calling configure again on the same
            // root replaces the manager tagged there.
            configurator(impl)
            root.setTag(R.id.ds_toast_state_tag, impl)
            return impl
        }
    }
}
