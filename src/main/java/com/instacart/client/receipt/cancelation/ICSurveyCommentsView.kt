/*
 * Shows an editable comments field with a done button and a toolbar, driven by render models
 * pushed through `render`. `onFinishInflate` looks up the child views by ID and builds `binding`,
 * so it must run before the first render or the save handler touches `binding`. Each render stores
 * its model in `model`. The done button, the keyboard's done action and the toolbar's up arrow all
 * read that stored model to pass the typed text or the up tap back to it, hiding the keyboard
 * first.
 */
package com.instacart.client.receipt.cancelation

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.client.core.views.ICStatusBarOverlayView
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.core.views.util.fade
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.promocode.databinding.IcAddedpromocodeScreeenBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICToolbar
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils
import com.instacart.snacks.button.PrimaryButton
import com.instacart.snacks.form.TextInputEditText
import com.instacart.snacks.form.TextInputLayout

class ICSurveyCommentsView(
  context: Context,
  attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), RenderView<ICCommentsRenderModel> {
  private lateinit var binding: IcAddedpromocodeScreeenBinding
  override val render = Renderer<ICCommentsRenderModel> { model ->
    fade(model != null)

    // Focus the input only on the first rendered model.
    val shouldFocus = this.model == null
    this.model = model
    val inputEditText = binding.labelText as TextInputEditText
    // A null model is still stored, which makes the keyboard done action, the up callback and the
    // save handler do nothing, while the field keeps its last text and hint.
    if (model == null) {
      return@Renderer
    }

    (binding.continueButton as PrimaryButton).setOnClickListener(onSaveComments)
    // Writing only on a change avoids resetting the text while the user types and the model echoes
    // the same comments back; null comments become an empty field.
    ICTextViews.setTextOnlyIfChanged(inputEditText, model.comments?.toString() ?: "")

    // A blank hint never replaces the current one.
    if (model.hint.isNotBlank() && model.hint != inputEditText.hint) {
      inputEditText.hint = model.hint
    }

    if (shouldFocus) {
      // Focus and the keyboard wait until the view's message queue runs this, after the render
      // returns.
      post {
        inputEditText.requestFocus()
        ILKeyboardUtils.showKeyboard(inputEditText)
      }
    }
  }

  private var model: ICCommentsRenderModel? = null

  override fun onFinishInflate() {
    super.onFinishInflate()
    if (isInEditMode) {
      return
    }

    // `missingId` is advanced before each lookup, so when a lookup returns null it already holds
    // that view's ID for the exception below.
    var missingId = R.id.ic__core_status_bar
    val statusBar = ViewBindings.findChildViewById<ICStatusBarOverlayView>(this, R.id.ic__core_status_bar)
    if (statusBar != null) {
      missingId = R.id.ic__survey_comments_done
      val doneButton = ViewBindings.findChildViewById<PrimaryButton>(this, R.id.ic__survey_comments_done)
      if (doneButton != null) {
        missingId = R.id.ic__survey_comments_input
        val inputLayout = ViewBindings.findChildViewById<TextInputLayout>(this, R.id.ic__survey_comments_input)
        if (inputLayout != null) {
          missingId = R.id.ic__survey_comments_input_edit
          val inputEditText = ViewBindings.findChildViewById<TextInputEditText>(this, R.id.ic__survey_comments_input_edit)
          if (inputEditText != null) {
            missingId = R.id.ic__survey_comments_toolbar
            val toolbar = ViewBindings.findChildViewById<ICToolbar>(this, R.id.ic__survey_comments_toolbar)
            if (toolbar != null) {
              binding = IcAddedpromocodeScreeenBinding(this, statusBar, doneButton, inputLayout, inputEditText, toolbar)
              // The keyboard's done action is consumed even with no model, so nothing else handles
              // it; other actions return false and pass through.
              inputEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                  if (model != null) {
                    onSaveComments()
                  }
                  true
                } else {
                  false
                }
              }
              (binding.sublabelText as ICToolbar).setNavigationOnClickListener {
                // The keyboard is hidden before the model's up callback runs.
                ILKeyboardUtils.hideKeyboard(inputEditText)
                model?.onUpTap?.invoke()
              }
              return
            }
          }
        }
      }
    }
    val resourceName = resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  /**
   * Held as a field so every render passes the same handler to the button; null text is sent as an
   * empty string.
   */
  private val onSaveComments = {
    val inputEditText = binding.labelText as TextInputEditText
    val model = model
    if (model != null) {
      ILKeyboardUtils.hideKeyboard(inputEditText)
      model.onSaveComments?.invoke(inputEditText.text ?: "")
    }
  }
}
