/*
 * Shows the item-notes edit dialog from an ICCartItemInstructionsRenderModel. render passes the
 * model's UCT content to an LCE renderer. That renderer switches between the progress view and the
 * edit-text dialog. When content arrives, it fills in the title, hint, text and save/cancel
 * callbacks. The last content rendered is kept so that onDismiss can call its cancel callback, and
 * before any content has rendered a dismiss does nothing.
 */
package com.instacart.client.cart.drawer.instructions

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.dialog.ICEditTextDialogView
import com.instacart.client.core.views.util.getString
import com.instacart.client.core.views.util.requireEditText
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils
import com.pelvora.lce.UCT

class ICCartItemInstructionsDialogView(
    override val rootView: View,
    val axSink: ICAccessibilitySink,
) : RenderView<ICCartItemInstructionsRenderModel>, ICViewProvider {
    val content: ICEditTextDialogView = rootView.findViewById(R.id.ic__cart_view_specialinstructions)

    val progressContainer: View = rootView.findViewById(R.id.ic__cart_view_progress)
    val textInput: TextInputLayout = rootView.findViewById(R.id.ic__core_edittext_input)

    /**
     * Built once at construction. The first lambda sets visibility: show=true displays the dialog
     * and hides progress, and show=false does the reverse. The build block runs for each content
     * value and replaces the listener each time, so only the latest callbacks are wired.
     */
    val renderLce: Renderer<UCT<ICCartItemInstructionsRenderModel.Content>> = ICLceRenderer.Builder(
            ICLoadingErrorScreen(rootView.toViewParent()),
            { show: Boolean ->
                // Views are hidden as INVISIBLE so the dialog keeps its size while loading.
                content.visibility = if (show) View.VISIBLE else View.INVISIBLE
                progressContainer.visibility = if (show) View.INVISIBLE else View.VISIBLE
            }
        ).build { content: ICCartItemInstructionsRenderModel.Content ->
                lastContent = content
                // Blank means empty or whitespace-only. For example, "  " picks the add-note hint
                // and "no onions" picks the edit-note hint. The title stays the same in both
                // cases.
                val titleRes = if (content.instructions.isBlank()) {
                    R.string.ic__checkout_text_addnote
                } else {
                    R.string.ic__checkout_text_editnote
                }

                this.content.apply {
                    setTitle(getString(R.string.ic__core_text_itemnotes))
                    inputView.hint = getString(titleRes)
                    setInputText(content.instructions)
                    setValidationEnabled(false)
                    setListener(object : ICEditTextDialogView.Listener {
                        override fun onDialogCancelSelected() {
                            content.onCancel()
                        }

                        override fun onDialogSaveSelected(note: CharSequence) {
                            content.onSave(note.toString())
                        }
                    })
                    // Focus is requested at once. Accessibility focus and the keyboard are posted
                    // so that they run after the work already queued on the UI thread.
                    inputView.requireEditText().requestFocus()

                    inputView.post {
                        axSink.focus(textInput.requireEditText())
                        ILKeyboardUtils.showKeyboard(textInput.requireEditText())
                    }
                }
            }

    /**
     * The build block writes this only when content renders, which is after construction, so this
     * null initializer never overwrites it.
     */
    private var lastContent: ICCartItemInstructionsRenderModel.Content? = null

    /**
     * A dismissed dialog (back press or a tap outside) counts as cancelling the last shown note.
     */
    fun onDismiss() {
        lastContent?.onCancel?.invoke()
    }

    /**
     * Only the content field is forwarded, and the LCE renderer decides between progress and the
     * dialog.
     */
    override val render = Renderer<ICCartItemInstructionsRenderModel> {
        renderLce(it.content)
    }
}
