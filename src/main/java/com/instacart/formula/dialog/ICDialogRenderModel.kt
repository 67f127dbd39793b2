/*
 * Describes whether a dialog should be visible: None hides it, while Shown carries the model plus
 * callbacks for when the dialog appears and when the user dismisses it. The or operations keep the
 * first Shown value, so several optional dialog sources can be merged into one.
 */
package com.instacart.formula.dialog

sealed class ICDialogRenderModel<out RenderModel> {
    object None : ICDialogRenderModel<Nothing>() {
        override fun or(other: ICDialogRenderModel<*>): ICDialogRenderModel<*> {
            return other
        }

        override fun orNull(): Shown<Nothing>? {
            return null
        }
    }

    data class Shown<out RenderModel>(
        val state: RenderModel,
        val onDialogShown: () -> Unit = {},
        val onDialogDismissedByUser: () -> Unit
    ) : ICDialogRenderModel<RenderModel>() {
        constructor(state: RenderModel, onDismiss: () -> Unit) : this(state, {}, onDismiss)

        override fun or(other: ICDialogRenderModel<*>): ICDialogRenderModel<*> {
            return this
        }

        override fun orNull(): Shown<RenderModel> {
            return this
        }
    }

    abstract fun or(other: ICDialogRenderModel<*>): ICDialogRenderModel<*>

    abstract fun orNull(): Shown<RenderModel>?
}

/**
 * The first shown dialog of the two; null counts as None.
 */
infix fun ICDialogRenderModel<*>?.or(other: ICDialogRenderModel<*>?): ICDialogRenderModel<*> {
    // For example, None or Shown(a) gives Shown(a), Shown(a) or Shown(b) gives Shown(a), and null
    // or null gives None.
    return (this ?: ICDialogRenderModel.None).or(other ?: ICDialogRenderModel.None)
}
