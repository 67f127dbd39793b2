/*
 * Sets an ImageView caret to one of three poses (hidden, collapsed at 0°, expanded at -180°) from
 * render models pushed through `render`. Each model goes into an observable property whose change
 * hooks do the view work. A model with the same id as the previous one animates from the view's
 * current alpha and rotation, canceling the running animation first. A model with a different id
 * sets the final pose at once, so a caret reused for another item never animates from that item's
 * state.
 */
package com.instacart.client.checkout.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.widget.ImageView
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ICCheckoutCaretRenderer(
    private val expandImageView: ImageView
) : RenderView<ICCheckoutCaretRenderer.RenderModel> {
    /**
     * Holds the last animation started by a same-id change. Only that branch cancels and replaces
     * it.
     */
    internal var animator: Animator? = null

    /**
     * Every render only assigns the property, and the property's hooks decide whether and how the
     * view changes.
     */
    override val render: Renderer<RenderModel> = Renderer {
        model = it
    }

    private var model by object : ObservableProperty<RenderModel>(RenderModel.EMPTY) {
        // Only react when the model actually changes
        override fun beforeChange(property: KProperty<*>, oldValue: RenderModel, newValue: RenderModel): Boolean {
            // RenderModel is a data class, so equality is structural and an identical id and state
            // skips afterChange entirely.
            return oldValue != newValue
        }

        override fun afterChange(property: KProperty<*>, oldModel: RenderModel, model: RenderModel) {
            if (oldModel.id == model.id) {
                // Canceling stops two animators from fighting over alpha and rotation. Each new
                // single-value ofFloat then starts from wherever the view currently sits.
                animator?.cancel()

                when (model.state) {
                    CaretState.INVISIBLE -> {
                        // Only alpha fades here and rotation is left as is, so a later EXPANDED
                        // after COLLAPSED→INVISIBLE rotates from 0 to -180.
                        val fadeOutAnimator = ObjectAnimator.ofFloat(expandImageView, "alpha", 0f)
                        fadeOutAnimator.start()
                        animator = fadeOutAnimator
                    }
                    CaretState.COLLAPSED -> {
                        val animatorSet = AnimatorSet()
                        // Separate play calls with no ordering make both animations run together.
                        animatorSet.play(ObjectAnimator.ofFloat(expandImageView, "rotation", 0f))
                        animatorSet.play(ObjectAnimator.ofFloat(expandImageView, "alpha", 1f))
                        animatorSet.start()
                        animator = animatorSet
                    }
                    CaretState.EXPANDED -> {
                        val animatorSet = AnimatorSet()
                        animatorSet.play(ObjectAnimator.ofFloat(expandImageView, "rotation", -180f))
                        animatorSet.play(ObjectAnimator.ofFloat(expandImageView, "alpha", 1f))
                        animatorSet.start()
                        animator = animatorSet
                    }
                }
            } else {
                // no animation
                when (model.state) {
                    CaretState.INVISIBLE -> {
                        expandImageView.alpha = 0f
                    }
                    CaretState.COLLAPSED -> {
                        expandImageView.rotation = 0f
                        expandImageView.alpha = 1f
                    }
                    CaretState.EXPANDED -> {
                        expandImageView.rotation = -180f
                        expandImageView.alpha = 1f
                    }
                }
            }
        }
    }

    enum class CaretState {
        INVISIBLE,
        COLLAPSED,
        EXPANDED
    }

    data class RenderModel(
        val id: String = "",
        val state: CaretState = CaretState.INVISIBLE
    ) {
        companion object {
            /**
             * The property's initial value, before any model has been rendered.
             */
            val EMPTY = RenderModel("", CaretState.INVISIBLE)
        }
    }
}
