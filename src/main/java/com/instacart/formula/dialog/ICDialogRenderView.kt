/*
 * Renders an ICDialogRenderModel by creating, updating or dismissing one Android dialog at a time.
 * The Builder maps each state class to a contract. On render, a Shown model reuses the current
 * component when its state class matches; otherwise the old dialog is dropped and a new component
 * is created, rendered and shown. dialogPair holds the live component and the model that last
 * drove it, and isRendering tells dismissals caused by rendering apart from ones the user
 * triggers.
 */
package com.instacart.formula.dialog

import android.app.Activity
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import kotlin.reflect.KClass

class ICDialogRenderView private constructor(val activity: Activity, val bindings: Map<KClass<*>, ICDialogContract<*>>) :
    RenderView<ICDialogRenderModel<*>> {
    class Builder(val activity: Activity) {
        val bindings = mutableMapOf<KClass<*>, ICDialogContract<*>>()

        fun <RenderModel : Any> register(type: KClass<RenderModel>, contract: ICDialogContract<RenderModel>) {
            bindings[type] = contract
        }

        fun build() = ICDialogRenderView(activity, bindings)
    }

    /**
     * This is null when no dialog is active, and clearDialog nulls it before dismissing, so the
     * dismiss listener then finds no match.
     */
    var dialogPair: Pair<ICDialogComponent<*>, ICDialogRenderModel.Shown<*>>? = null
    var isRendering = false

    override val render: Renderer<ICDialogRenderModel<*>> = Renderer.create {
        isRendering = true
        val shown = it.orNull()
        if (shown == null) {
            clearDialog(dismiss = false)
            return@create
        } else {
            var component = dialogPair
            @Suppress("UNCHECKED_CAST")
            val type = shown.state!!::class as KClass<Any>
            // A different state class needs a different contract, so the old dialog is dropped
            // without calling the user-dismiss callback.
            if (component != null && component.second.state!!::class != type) {
                clearDialog(dismiss = false)
                component = null
            }

            val binding: ICDialogComponent<Any>
            // getValue throws if no contract was registered for this exact state class.
            if (component == null) {
                @Suppress("UNCHECKED_CAST")
                binding = bindings.getValue(type).createComponent(activity) as ICDialogComponent<Any>
                binding.dialog.setOnShowListener {
                    binding.onShow()
                    shown.onDialogShown()
                }
                binding.dialog.setOnDismissListener {
                    binding.onDismiss()

                    //render cycle triggered the dismiss
                    val component = binding.dialog
                    // This is true only for a user close: dismissals during render, or after
                    // clearDialog has nulled dialogPair, come from code and are ignored.
                    val isUserCanceled = component == dialogPair?.first?.dialog && !isRendering
                    if (isUserCanceled) {
                        clearDialog(dismiss = true)
                        render(ICDialogRenderModel.None)
                    }
                }
                binding.renderView.render(shown.state!!)
                binding.dialog.show()
            } else {
                @Suppress("UNCHECKED_CAST")
                binding = component.first as ICDialogComponent<Any>
                binding.renderView.render(shown.state!!)
            }
            @Suppress("UNCHECKED_CAST")
            dialogPair = binding to shown
        }
        isRendering = false
    }

    /**
     * Forgets the active dialog and dismisses it if it is still showing; when dismiss is true, it
     * also tells the model that the user closed it.
     */
    fun clearDialog(dismiss: Boolean) {
        val pair = dialogPair
        dialogPair = null
        if (pair != null && pair.first.dialog.isShowing) {
            pair.first.dialog.dismiss()
        }
        if (dismiss && pair != null) {
            pair.second.onDialogDismissedByUser()
        }
    }

    /**
     * Rendering None dismisses any showing dialog without invoking the user-dismiss callback.
     */
    fun dispose() {
        render(ICDialogRenderModel.None)
    }
}
