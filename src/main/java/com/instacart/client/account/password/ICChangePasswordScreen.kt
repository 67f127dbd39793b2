/*
 * Shows the change-password form and turns the user's input into save, error and reset requests on
 * the current render model. Each of the three password fields has a validator and a listener that
 * updates its own validity flag. Any change to a flag makes checkSaveEnabled report the combined
 * validity through onPasswordValidityChanged. The footer button itself is enabled only from the
 * model's isSaveButtonEnabled in render. render stores the latest model, which every click handler
 * reads, then passes the model's lce to the LCE renderer.
 */
package com.instacart.client.account.password

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import com.instacart.client.account.databinding.IcMyaccountScreenChangepasswordBinding
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.client.validation.ICMinimumLengthValidator
import com.instacart.design.inputs.Input
import com.instacart.design.inputs.configureForPasswordToggle
import com.instacart.design.inputs.ValidationListener
import com.instacart.design.inputs.Validity
import com.instacart.design.organisms.Toast
import com.instacart.design.view.setOnClick
import com.instacart.design.view.insets.WindowInsetProvider
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils
import com.pelvora.lce.UCT
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ICChangePasswordScreen(
  override val rootView: View,
  val accessibilitySink: ICAccessibilitySink
) : ICViewProvider, RenderView<ICChangePasswordRenderModel> {

  /**
   * Stays null until render first runs; the handlers use safe calls on it, so an action taken
   * before the first render sends nothing upstream.
   */
  private var renderModel: ICChangePasswordRenderModel? = null
  private val binding: IcMyaccountScreenChangepasswordBinding = IcMyaccountScreenChangepasswordBinding.bind(rootView)

  /**
   * Makes the initial focus step run at most once for the life of this screen, even if the LCE
   * content block is called again.
   */
  private var firstLoad = true
  /**
   * beforeChange rejects a write that keeps the same value, so checkSaveEnabled runs only when the
   * flag actually flips. Every flag starts as false.
   */
  private var currentPasswordValid: Boolean by object : ObservableProperty<Boolean>(false) {
    override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean): Boolean = oldValue != newValue

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
      checkSaveEnabled()
    }
  }

  private var newPasswordValid: Boolean by object : ObservableProperty<Boolean>(false) {
    override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean): Boolean = oldValue != newValue

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
      checkSaveEnabled()
    }
  }

  private var confirmPasswordValid: Boolean by object : ObservableProperty<Boolean>(false) {
    override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean): Boolean = oldValue != newValue

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
      checkSaveEnabled()
    }
  }

  private val renderLce: Renderer<UCT<ICChangePasswordFormState>>

  override val render: Renderer<ICChangePasswordRenderModel>

  init {
    // Shared by the footer button and the Done key on the confirm field. It announces the saving
    // message and hides the keyboard before it checks anything.
    val footerClick = {
      accessibilitySink.message(rootView.context.resources.getString(R.string.ic__account_text_saving))
      val model = renderModel
      ILKeyboardUtils.hideKeyboard(rootView)
      val oldPassword = binding.currentPasswordInput.text.toString()
      val newPassword = binding.newPasswordInput.text.toString()
      val confirmPassword = binding.confirmPasswordInput.text.toString()
      if (newPassword != confirmPassword) {
        // A mismatch is reported through onError, and onSavePassword is not called. The text is
        // compared exactly, with no length check here.
        renderModel?.onError?.invoke(rootView.context.getString(R.string.ic__myaccount_text_passwordmismatch))
      } else {

        model?.apply {
          // When the current-password field is hidden, oldPassword is sent as null. The text typed
          // into that field is then ignored.
          onSavePassword?.invoke(
            ICSavePasswordData(
              oldPassword = if (isOldPasswordEnabled) oldPassword else null,
              newPassword = newPassword,
              confirmPassword = confirmPassword
            )
          )
        }
      }
    }

    binding.footer.button.setOnClick { footerClick() }
    // Only IME_ACTION_DONE is consumed. Any other editor action returns false, so the default
    // handling still runs.
    binding.confirmPasswordInput.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        footerClick()
        true
      } else false
    }

    binding.resetPassword.setOnClick {
      renderModel?.onResetPassword?.invoke()
    }

    // Each of the three fields gets a validator with a minimum length of 6. Its listener stores
    // only whether the status is Validity.Valid.
    binding.currentPasswordInput.validator =
      ICMinimumLengthValidator(minimumLength = 6, errorMessage = rootView.context.getString(R.string.ic__nux_error_password))
    binding.currentPasswordInput.validationListener = object : ValidationListener {
      override fun onTextChanged(input: Input, text: CharSequence, status: Validity) {
        currentPasswordValid = status == Validity.Valid
      }
    }
    binding.newPasswordInput.validator =
      ICMinimumLengthValidator(minimumLength = 6, errorMessage = rootView.context.getString(R.string.ic__nux_error_password))
    binding.newPasswordInput.validationListener = object : ValidationListener {
      override fun onTextChanged(input: Input, text: CharSequence, status: Validity) {
        newPasswordValid = status == Validity.Valid
      }
    }
    binding.confirmPasswordInput.validator =
      ICMinimumLengthValidator(minimumLength = 6, errorMessage = rootView.context.getString(R.string.ic__nux_error_password))
    binding.confirmPasswordInput.validationListener = object : ValidationListener {
      override fun onTextChanged(input: Input, text: CharSequence, status: Validity) {
        confirmPasswordValid = status == Validity.Valid
      }
    }

    binding.currentPasswordInput.configureForPasswordToggle()
    binding.newPasswordInput.configureForPasswordToggle()
    binding.confirmPasswordInput.configureForPasswordToggle()

    binding.rootView.apply {
      val topLayout = this
      // Sets the bottom padding to the bottom system window inset, so the footer stays above the
      // keyboard or navigation bar. The other sides keep their current padding.
      WindowInsetProvider.onInsetChanged(this) {
        with(topLayout) {
          setPadding(paddingLeft, paddingTop, paddingRight, it.systemWindowInsetBottom)
        }
      }
    }

    // Anchors toasts to the footer so they appear above the save button.
    Toast.configure(binding.rootView) {
      setBottomAnchorView(binding.footer)
    }

    renderLce = ICLceRenderer.Builder(
        lceScreen = ICLoadingErrorScreen(rootView.toViewParent()),
        showContent = { binding.content.isVisible = it }
    ).run {
      axMessenger = ICLoadingAccessibilityMessenger(accessibilitySink, ICLceAccessibilityMessages.create(rootView.context))
      build<ICChangePasswordFormState> {
        if (firstLoad) {
          firstLoad = false
          // Gives input focus to the current-password field, while accessibility focus goes to the
          // toolbar.
          binding.currentPasswordInput.requestFocus()
          accessibilitySink.focus(binding.rootView.toolbar)
        }
      }
    }


    render = Renderer { renderModel ->
      this.renderModel = renderModel
      // The button follows the model, not the local flags. Local validity goes upstream through
      // checkSaveEnabled and comes back here as isSaveButtonEnabled.
      binding.footer.button.isEnabled = renderModel.isSaveButtonEnabled
      // Hiding this field also removes the need for it to be valid in checkSaveEnabled.
      binding.currentPasswordInput.isVisible = renderModel.isOldPasswordEnabled
      binding.rootView.setTitle(
          if (renderModel.isOldPasswordEnabled) R.string.ic__myaccount_text_changepassword else R.string.ic__myaccount_text_setpassword
      )
      renderLce(renderModel.lce)
    }
  }

  private fun checkSaveEnabled() {
    val model = renderModel
    // The current password only has to be valid while its field is shown.
    val isValid = (currentPasswordValid || model?.isOldPasswordEnabled == false) && newPasswordValid && confirmPasswordValid
    // If renderModel is null, nothing is reported, and a later flag change is needed to send the
    // value.
    renderModel?.onPasswordValidityChanged?.invoke(isValid)
  }
}
