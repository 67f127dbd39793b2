/*
 * Drives live validation of one text field. Once attached, text changes and focus loss run
 * validateAndHighlight, which computes a NONE, VALID or INVALID state, tells the listener and
 * passes the state to the ViewController. While the field is focused, non-valid states only reach
 * the view after the debounced relay has been quiet for two seconds. attach must run before events
 * arrive; detach unregisters the watchers and clears the subscription.
 */
package com.instacart.client.core.views.validation

import android.text.Editable
import android.view.View
import com.instacart.client.core.presenters.ICViewPresenter
import com.instacart.library.views.ILTextWatcherStub
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.concurrent.TimeUnit

class ValidatingPresenter(
    validator: ICValidatorWithMessages,
    successAccessibilityMessage: CharSequence?,
) : ICViewPresenter<ViewController>() {

  var listener: ICTextValidatorListener? = null
  private var validator: ICValidatorWithMessages = validator
  private var successAccessibilityMessage: CharSequence? = successAccessibilityMessage

  private val disposables = CompositeDisposable()
  private val focusedStateRelay = PublishRelay.create<TextInputLayoutState>()

  /**
   * Stays true until the first non-NONE state. Until then blank text shows nothing; after that,
   * blank text is judged by the validator.
   */
  private var isNoneValid: Boolean = true
  private var validationEnabled: Boolean = true

  private val focusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
    if (hasFocus) {
      view.show(
          if (isValid()) TextInputLayoutState(ICTextInputValidationState.VALID, successAccessibilityMessage = this.successAccessibilityMessage)
          else TextInputLayoutState(ICTextInputValidationState.NONE)
      )
    } else if (!hasFocus) {
      // Losing focus shows the state at once and skips the listener, because hasFocus is false
      // here.
      validateAndHighlight(view.editText.text, true, hasFocus)
    }
  }

  private val textWatcher = object : ILTextWatcherStub() {
    private var lastEditable: String? = null
    override fun afterTextChanged(editable: Editable) {
      // Callbacks with unchanged text are ignored, so the same state is not pushed again and the
      // debounce timer is not restarted.
      if (isViewAttached && (lastEditable == null || editable.toString() != lastEditable)) {
        lastEditable = editable.toString()
        validateAndHighlight(editable, false, view.editText.hasFocus())
      }
    }
  }

  override fun attach(view: ViewController) {
    super.attach(view)
    view.editText.addTextChangedListener(textWatcher)
    view.editText.onFocusChangeListener = focusChangeListener
    this.isNoneValid = view.editText.text.length == 0

    // Each pushed state restarts a two-second timer; only the last state of a burst reaches the
    // view, on the main thread.
    disposables += focusedStateRelay
      .debounce(2, TimeUnit.SECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { validationState: TextInputLayoutState -> view.show(validationState) }
  }

  override fun detach() {
    if (isViewAttached) {
      view.editText.removeTextChangedListener(textWatcher)
      view.editText.onFocusChangeListener = null
    }
    super.detach()
    disposables.clear()
  }

  fun isValid(): Boolean = isViewAttached && validator.isValid(view.editText.text.toString())

  // While the field has focus only a valid state is shown at once; other states arrive via the debounced relay.
  fun validateAndHighlight(text: Editable, skipListener: Boolean, hasFocus: Boolean) {
    val stringValue = text.toString()
    // With validation disabled every value counts as valid.
    val isValueValid: Boolean = !validationEnabled || validator.isValid(stringValue)

    if (validationEnabled && !skipListener) {
      listener?.onTextChanged(view.editText, stringValue, isValueValid)
    }

    val state: TextInputLayoutState =
      if (isNoneValid && stringValue.isBlank()) {
        TextInputLayoutState(ICTextInputValidationState.NONE)
      } else if (isValueValid) {
        TextInputLayoutState(ICTextInputValidationState.VALID, successAccessibilityMessage = successAccessibilityMessage)
      } else {
        TextInputLayoutState(ICTextInputValidationState.INVALID, validator.errorMessage)
      }

    isNoneValid = isNoneValid && state.validationState != ICTextInputValidationState.NONE
    focusedStateRelay.accept(state)

    if (!hasFocus || state.validationState == ICTextInputValidationState.VALID) {
      view.show(state)
    }
  }
}
