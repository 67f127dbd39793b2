/*
 * Binds an ICSimpleDialogRenderModel onto the ICEditTextDialogView found in rootView and turns the
 * user's choice into resultCode plus a call to onScreenDismissed. Each render stores requestCode,
 * copies the title, message, validation flag and hint, installs a new listener and resets the
 * input to defaultValue. Cancel records 0, and save or done record Activity.RESULT_OK. The entered
 * text is not kept here, so callers read it from editTextDialogView.
 */
package com.instacart.client.core.dialog

import android.app.Activity
import android.text.Selection
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.instacart.client.core.ICViewProvider
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils

class ICEditTextDialogViewComponent(
    override val rootView: View
) : RenderView<ICSimpleDialogRenderModel>, ICViewProvider {
    internal val editTextDialogView: ICEditTextDialogView = rootView.findViewById(R.id.ic__core_view_dialogcontent)
    internal val dialogTitleView: TextView = rootView.findViewById(R.id.ic__core_text_dialogtitle)
    /**
     * Does nothing until assigned, so it must be set before the user can act.
     */
    var onScreenDismissed: () -> Unit = {}
    /**
     * Read after onScreenDismissed fires.
     */
    internal var resultCode = 0
    internal var requestCode = 0
    override val render = Renderer<ICSimpleDialogRenderModel>(
        render = { model ->
            requestCode = model.requestCode
            model.title?.let(editTextDialogView::setTitle)
            model.message?.takeIf { it.isNotEmpty() }?.let(editTextDialogView::setMessage)
            editTextDialogView.setValidationEnabled(model.inputValidation)
            editTextDialogView.setListener(object : ICEditTextDialogView.Listener {
                override fun onDialogCancelSelected() {
                    resultCode = 0
                    onScreenDismissed()
                }

                override fun onDialogSaveSelected(text: CharSequence) {
                    resultCode = Activity.RESULT_OK
                    onScreenDismissed()
                }
            })
            editTextDialogView.inputView.editText?.run {
                // Each render overwrites what the user typed, and the view's text watcher checks
                // validation again.
                setText(model.defaultValue)
                // Puts the cursor after the default text, so "abc" puts it at 3.
                Selection.setSelection(text, model.defaultValue.length)
                model.hint?.let(this::setHint)
                setAllCaps(false)
                setSingleLine(false)
                requestFocus()
                // This replaces the view's own done handler, so done dismisses without calling
                // onDialogSaveSelected and records Activity.RESULT_OK itself.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        resultCode = Activity.RESULT_OK
                        onScreenDismissed()
                        true
                    } else {
                        false
                    }
                }
            }
        }
    )

    fun toggleKeyboard(show: Boolean) {
        if (show) {
            ILKeyboardUtils.showKeyboard(editTextDialogView.inputView)
        } else {
            ILKeyboardUtils.hideKeyboard(editTextDialogView.inputView)
        }
    }
}
