/*
 * Hosts the location search text field and links it to a render model in both directions. setState
 * pushes focus and text from the model into the view and keeps the model as lastState. The Rx
 * streams set up in onFinishInflate turn user edits and IME done presses into intents, delivered
 * through lastState's callbacks. The observeTextChanges flag stops text written by setState from
 * being reported back as user input.
 */
package com.instacart.client.location.search

import com.instacart.client.core.views.util.bindToLifecycle
import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import com.instacart.client.core.views.util.getActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.instacart.client.core.ICContexts
import com.instacart.client.core.bindView
import com.instacart.client.core.rx.enterOrDoneKeyPressed
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILKeyboardUtils
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ICLocationSearchAutocompleteRowLayout @JvmOverloads constructor(
  context: Context, 
  attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
  private val addressTypeImage: ImageView by bindView(R.id.ic__pickup_location_icon)
  private val editText: EditText by bindView(R.id.pickup_address_text_entry)

  /**
   * Stays false until the first setState, so text events before then are dropped. setState also
   * turns it off around its own text write.
   */
  private var observeTextChanges = false
  private var lastState: ICLocationSearchRenderModel? = null

  override fun onFinishInflate() {
    super.onFinishInflate()
    if (isInEditMode) return

    addressTypeImage.setImageDrawable(
      ICContexts.getDrawableCompatTintInt(
        context,
        R.drawable.snacks_location_marker_filled,
        ContextCompat.getColor(context, R.color.ic__text_on_accent)
      )
    )
    addressTypeImage.setBackgroundResource(R.drawable.ic__address_icon_background_pickup)

    // Both subscriptions are grouped into one CompositeDisposable handed to bindToLifecycle.
    bindToLifecycle(this) {
      CompositeDisposable(
        editText.afterTextChangeEvents()
          .filter { observeTextChanges }
          .map { ICLocationSearchIntent.TextEntered(it.editable.toString()) }
          .subscribe { lastState?.onTextChange?.invoke(it) },
        editText.enterOrDoneKeyPressed()
          .map { ICLocationSearchIntent.ImeDoneSelected }
          .doOnNext { ILKeyboardUtils.hideKeyboard(context.getActivity()) }
          .subscribe { lastState?.onImeDoneSelected?.invoke(it) }
      )
    }
  }

  fun setState(state: ICLocationSearchRenderModel) {
    // handle search focus and keyboard properly
    if (state.textInputHasFocus) {
      requestFocus()
    } else {
      clearFocus()
      // Losing focus alone does not dismiss the soft keyboard, so it is hidden explicitly.
      ILKeyboardUtils.hideKeyboard(context.getActivity())
    }
    // disable feedback loop from state injection
    observeTextChanges = false
    ICTextViews.setTextOnlyIfChanged(editText, state.addressEntryText)
    observeTextChanges = true
    // This is stored last, so later intents use this model's callbacks.
    lastState = state
  }
}
