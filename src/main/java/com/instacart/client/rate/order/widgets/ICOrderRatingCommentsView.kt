/*
 * Shows the comments step of order rating. The render fills the toolbar, titles, hint and text
 * from an ICCommentsRenderModel, and fades the view out when the model is null. The model is also
 * stored in a field, so the keyboard action and text watcher, attached once after inflation, can
 * call the current model's functions. Comments are saved either from the footer button or from the
 * keyboard done key, and every edit is reported through onCommentsChanged.
 */
package com.instacart.client.rate.order.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.client.core.bindView
import com.instacart.client.core.views.ICFooterButtonView
import com.instacart.client.core.views.util.fade
import com.instacart.client.core.views.util.showOrHide
import com.instacart.client.rate.order.ICCommentsRenderModel
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.views.ILTextWatcherStub
import com.instacart.snacks.form.TextInputEditText
import com.instacart.snacks.form.TextInputLayout

class ICOrderRatingCommentsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(
    context,
    attrs,
    0
), RenderView<ICCommentsRenderModel?> {

    private val title: TextView by bindView(R.id.ic__rating_comments_title)
    private val subtitle: TextView by bindView(R.id.ic__rating_comments_subtitle)
    private val footer: ICFooterButtonView by bindView(R.id.ic__rating_comments_footer)
    private val editText: TextInputEditText by bindView(R.id.ic_rate_step_comment_prompt_edit)
    private val textInputLayout: TextInputLayout by bindView(R.id.ic_rate_step_comment_input)
    val toolbar: Toolbar by bindView(R.id.ic__rating_comments_toolbar)

    var model: ICCommentsRenderModel? = null

    override val render = Renderer<ICCommentsRenderModel?> { model ->
        fade(model != null)
        // The model is assigned before setText below, so the text watcher triggered by that call
        // already sees this model and reports model.value through its callback.
        this@ICOrderRatingCommentsView.model = model
        if (model == null) return@Renderer

        toolbar.title = model.toolbarTitle

        title.showOrHide(model.title)
        subtitle.showOrHide(model.subtitle)

        footer.setButtonText(model.doneLabel)
        // The listener is replaced on each render, so a click always uses the functions of the
        // latest model.
        footer.setListener {
            model.functions.onSaveComments.invoke(editText.text.toString())
        }
        textInputLayout.hint = model.placeholder
        editText.setText(model.value)
    }

    override fun onFinishInflate() {
        // call "done" on "enter"
        super.onFinishInflate()
        editText.setOnEditorActionListener { _, actionId, _ ->
            val imeActionDone = actionId == EditorInfo.IME_ACTION_DONE
            if (imeActionDone) {
                model?.let {
                    it.functions.onSaveComments.invoke(editText.text.toString())
                }
            }
            // Returning true consumes the done action; any other action returns false and keeps
            // its default handling.
            imeActionDone
        }

        editText.addTextChangedListener(object : ILTextWatcherStub() {
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // Edits are not reported until a model has been rendered.
                model?.run { functions.onCommentsChanged.invoke(text.toString()) }
                // When isFooterEnabled is true, the button stays enabled whatever the text.
                // Otherwise an empty field, for example after clearing it, disables the button.
                if (model?.isFooterEnabled == true) { footer.isEnabled = true } else { footer.isEnabled = text.isNotEmpty() }
            }
        })
    }
}
