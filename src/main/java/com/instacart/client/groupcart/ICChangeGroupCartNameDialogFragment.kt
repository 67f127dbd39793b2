/*
 * Shows an editable group cart name in a dialog and saves it remotely. Arguments are read in
 * onCreate, and views are wired in onViewCreated, which needs the injected use case to be present
 * already. A save subscribes to the update stream and passes each state to
 * ICChangeGroupCartNameResultConsumer, which uses this fragment's LCE renderer to hide or show the
 * form. Keyboard and accessibility focus are taken in onResume and given up in onPause, which also
 * drops any pending save.
 */
package com.instacart.client.groupcart

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.view.isInvisible
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.core.ICCoreDialogFragment
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.bindView
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.views.text.ICTextInputLayout
import com.instacart.client.core.views.util.getString
import com.instacart.client.core.views.util.requireEditText
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.core.views.validation.ICTextInputHelper
import com.instacart.client.core.views.validation.ICTextValidatorListener
import com.instacart.client.groupcart.network.ICUpdateGroupCartV3UseCase
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.client.validation.ICNotBlankValidator
import com.instacart.library.util.ILKeyboardUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Dialog that edits the group cart name, prefilled with [ICGroupCartDialogData.currentCartName],
 * checks that it is not blank and saves it
 */
class ICChangeGroupCartNameDialogFragment : ICCoreDialogFragment(), TextView.OnEditorActionListener {
  /**
   * Filled by the Injector in onAttach; the save click dereferences it with !!, so it must be set
   * before the view exists.
   */
  var updateGroupCartUseCase: ICUpdateGroupCartV3UseCase? = null
  var accessibilityController: ICAccessibilityController? = null
  var analyticsService: ICAnalyticsInterface? = null
  /**
   * Set only in onCreate from the ARG_DATA argument, so reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var data: ICGroupCartDialogData

  private val textInput: ICTextInputLayout by bindView(R.id.ic__core_edittext_input)
  private val buttonCancel: View by bindView(R.id.ic__core_button_cancel)
  private val buttonSave: View by bindView(R.id.ic__core_button_save)

  /**
   * Holds one subscription per save tap and is cleared in onPause.
   */
  private val disposables = CompositeDisposable()

  interface Injector {
    fun inject(fragment: ICChangeGroupCartNameDialogFragment)
  }

  @CallSuper
  override fun onAttach(context: Context) {
    super.onAttach(context)
    ICAndroidDi.getDependency(context, Injector::class.java).inject(this)
    // Runs after inject, so this lookup replaces whatever the injector put in this field.
    accessibilityController = ICAndroidDi.getDependency(context, ICAccessibilityController::class.java)
  }

  @CallSuper
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val arguments = checkNotNull(arguments) { "fragment created incorrectly" }
    // Throws a NullPointerException if the arguments have no parcelable under ARG_DATA.
    data = arguments.getParcelable<ICGroupCartDialogData>(ARG_DATA)!!
  }

  @CallSuper
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // While the renderer reports content as hidden (loading or error), the input and both buttons
    // become invisible but keep their layout space, so the dialog does not resize.
    val renderLce = ICLceRenderer.Builder(ICLoadingErrorScreen(view.toViewParent())) { isContentVisible: Boolean ->
      textInput.isInvisible = !isContentVisible
      buttonSave.isInvisible = !isContentVisible
      buttonCancel.isInvisible = !isContentVisible
    }.build<Any>()
    buttonCancel.setOnClickListener { dismiss() }

    // Sends the field text exactly as typed, without trimming, and each tap adds another
    // subscription.
    buttonSave.setOnClickListener {
      // The name is saved remotely; the request already delivers on the main thread.
      disposables.add(
        updateGroupCartUseCase!!.updateCartStream(
          cartId = data.cartId,
          description = textInput.requireEditText().text.toString(),
        )
          .subscribe(ICChangeGroupCartNameResultConsumer(renderLce, this))
      )
    }

    textInput.requireEditText().requestFocus()
    textInput.requireEditText().setOnEditorActionListener(this)
    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    // Appends the current name to the field; this also fires the validator listener below, which
    // sets the save button's enabled state.
    textInput.editText?.append(data.currentCartName)

    // The validator's result drives buttonSave.isEnabled, and that flag also gates the Done key in
    // onEditorAction.
    ICTextInputHelper(
      textInput,
      ICNotBlankValidator(textInput.getString(R.string.ic__core_error_empty)),
      object : ICTextValidatorListener {
        override fun onTextChanged(editText: EditText, charSequence: CharSequence, isValid: Boolean) {
          buttonSave.isEnabled = isValid
        }
      },
    )
  }

  /**
   * Done saves only while the save button is enabled. The method returns true for every action, so
   * the event is always consumed.
   */
  override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
    if (actionId == EditorInfo.IME_ACTION_DONE && buttonSave.isEnabled) {
      buttonSave.callOnClick()
    }
    return true
  }

  @LayoutRes
  override fun getFragmentLayoutId(): Int {
    return R.layout.ic__dialog_change_group_cart_name
  }

  @CallSuper
  override fun onResume() {
    super.onResume()
    ILKeyboardUtils.showKeyboard(textInput.requireEditText())
    // The key string must match the one passed to forget in onPause.
    accessibilityController?.focus("edit group cart name dialog fragment", textInput.requireEditText())
  }

  @CallSuper
  override fun onPause() {
    super.onPause()
    // Disposes any in-flight save, so a result that arrives after pausing is not delivered and the
    // dialog is not dismissed.
    disposables.clear()
    ILKeyboardUtils.hideKeyboard(textInput.requireEditText())
    accessibilityController?.forget("edit group cart name dialog fragment")
  }

  @CallSuper
  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    /**
     * Callers must put an ICGroupCartDialogData parcelable under this key, or onCreate fails.
     */
    private const val ARG_DATA = "data"
  }
}
