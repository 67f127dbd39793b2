/*
 * Shows the add promo code overlay and binds each render model to its views. Render stores the
 * latest model, then either shows loading on the save button or passes the state to the top
 * navigation's load renderer. It also rewires click and keyboard listeners to the model's
 * callbacks. The text watcher is installed once and reads the stored model, so typing reaches the
 * most recently rendered callbacks. show animates the overlay and either moves accessibility focus
 * to the input or clears it.
 */
package com.instacart.client.addpromocode

import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.di.getDependency
import com.instacart.client.core.modal.ICOverlayScreen
import com.instacart.client.core.modal.ICScreenOverlayAnimation
import com.instacart.client.core.toolbar.dirtRemoveNestedFocusHack
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R
import com.instacart.design.inputs.Input
import com.instacart.design.inputs.internal.SimpleTextWatcher
import com.instacart.design.molecules.Button
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.Renderer
import com.instacart.library.util.orEmptyString
import io.reactivex.rxjava3.core.Completable

class ICAddPromoCodeScreen(override val rootView: View) : ICOverlayScreen<ICAddPromoCodeRenderModel> {
  private val topNavigation: ICTopNavigationLayout = rootView.findViewById(R.id.add_promo_code_top_nav_layout)
  private val content: ViewGroup = rootView.findViewById(R.id.ic__promocode_redeem_content)
  private val textInput: Input = rootView.findViewById(R.id.ic__core_edittext_input)
  private val termsAndConditionsButton: Button = rootView.findViewById(R.id.ic__core_text_terms_and_conditions)
  private val buttonSave: Button = rootView.findViewById(R.id.ic__core_button_save)

  /**
   * Null until the first render, so text changes made before then are not reported.
   */
  private var lastRenderModel: ICAddPromoCodeRenderModel? = null

  private val displayAction = ICScreenOverlayAnimation(rootView)

  private val axSink = ICAccessibilitySink(
      rootView.context.getDependency(ICAccessibilityController::class),
      "add promo code screen"
  )

  init {
    textInput.addTextChangedListener(object : SimpleTextWatcher() {
      override fun afterTextChanged(input: Editable) {
        lastRenderModel?.onInputChanged?.invoke(input.toString())
      }
    })
    topNavigation.setTitle(R.string.ic__promocode_dialogtitle_redeem)
  }

  /**
   * Content stays invisible until loading succeeds; then the input takes focus and shows the
   * keyboard. The renderer is built for a Unit payload to match contentState.
   */
  private val renderLce = topNavigation.createLceRenderer { isSuccess: Boolean ->
    content.visibility = if (isSuccess) View.VISIBLE else View.INVISIBLE

    if (isSuccess) {
      // content is hidden before loading
      textInput.focusAndShowKeyboard()
    }
  }.build<Unit>()

  override val render = Renderer<ICAddPromoCodeRenderModel> { model ->
    lastRenderModel = model

    // While loading, the load renderer is skipped, so content keeps its previous visibility and
    // only the save button shows progress.
    if (model.contentState.isLoading()) {
      buttonSave.setLoading(true)
    } else {
      renderLce(model.contentState)
      buttonSave.setLoading(false)
    }
    buttonSave.setEnabled(model.saveButtonEnabled)
    topNavigation.setNavigationOnClickListener { model.onCloseSelected() }

    textInput.setOnEditorActionListener { _, actionId, _ ->
      // Done button on keyboard pressed
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        model.onAddPromoCode(textInput.text.orEmptyString())
      }

      // Returning true consumes every editor action, including ones other than Done.
      true
    }

    buttonSave.setOnClickListener { model.onAddPromoCode(textInput.text.orEmptyString()) }
    termsAndConditionsButton.setOnClickListener(model.onTermsAndConditionsSelected)
  }

  override fun isShown(): Boolean = rootView.visibility == View.VISIBLE

  override fun show(focusViewOnAccessibility: Boolean, animate: Boolean): Completable {
    // The accessibility focus work runs when the returned Completable is subscribed, not when show
    // is called.
    return displayAction.show(focusViewOnAccessibility, animate)
        .doOnSubscribe {
          if (focusViewOnAccessibility) {
            topNavigation.toolbar.dirtRemoveNestedFocusHack {
              axSink.focus(textInput)
            }
          } else {
            axSink.forget()
          }
        }
  }
}
