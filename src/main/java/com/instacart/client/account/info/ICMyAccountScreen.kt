/*
 * Binds the account info layout and turns each render model into view state for changing the
 * user's email. The constructor finds every required child view, builds an LCE renderer for the
 * content area, and attaches validators to the three inputs. Their listeners set three validity
 * flags, and each assignment recomputes whether the save button is enabled. Each render stores the
 * latest model in state, which the click handlers and the enablement check read. Before the first
 * render, clicks do nothing and the button stays disabled.
 */
package com.instacart.client.account.info

import android.view.View
import androidx.core.view.isGone
import androidx.viewbinding.ViewBindings
import com.instacart.client.account.R
import com.instacart.client.account.databinding.IcAccountFragmentMyaccountBinding
import com.instacart.client.api.account.ICUpdateUserV3Api
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.views.util.showOrHide
import com.instacart.client.core.views.validation.ICEmailValidator
import com.instacart.client.logging.ICLog
import com.instacart.client.validation.ICMinimumLengthValidator
import com.instacart.design.inputs.Input
import com.instacart.design.inputs.ValidationListener
import com.instacart.design.inputs.Validity
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.design.view.insets.WindowInsetProvider
import com.instacart.design.view.setOnClick
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils
import com.pelvora.lce.UCT
import kotlin.properties.Delegates

class ICMyAccountScreen(
    override val rootView: View,
    val axSink: ICAccessibilitySink
) : ICViewProvider, RenderView<ICAccountMyInfoRenderModel> {
    /**
     * Built by hand from views found through child. The root is cast to ICTopNavigationLayout, so
     * any other root type throws ClassCastException.
     */
    private val binding: IcAccountFragmentMyaccountBinding

    private val renderLce: Renderer<UCT<ICAccountMyInfoFormState>>
    /**
     * Stays true until the LCE content callback first runs. Later loaded states then leave the
     * email input alone, so text the user has typed is not overwritten.
     */
    private var firstLoad: Boolean

    /**
     * Each observable delegate calls checkSaveEnabled on every assignment, even when the value is
     * unchanged. Starting at false keeps the button disabled until all three inputs report Valid.
     */
    private var emailValid by Delegates.observable(false) { _, _, _ -> checkSaveEnabled() }
    private var confirmEmailValid by Delegates.observable(false) { _, _, _ -> checkSaveEnabled() }
    private var passwordValid by Delegates.observable(false) { _, _, _ -> checkSaveEnabled() }

    init {
        // Arguments must follow the binding constructor's parameter order, with the root passed as
        // the second-to-last view. child throws if any id is absent from the layout.
        binding = IcAccountFragmentMyaccountBinding(
                rootView as ICTopNavigationLayout,
                child(R.id.change_password),
                child(R.id.confirm_email_input),
                child(R.id.content),
                child(R.id.email_input),
                child(R.id.error_message),
                child(R.id.footer),
                rootView,
                child(R.id.ic__account_view_myaccountcontent),
                child(R.id.password_input),
                child(R.id.password_instructions)
        )

        firstLoad = true
        // On the first loaded state, the callback fills the email input from the form state and
        // moves accessibility focus to the toolbar.
        renderLce = binding.rootView.createLceRenderer(child<View>(R.id.content))
                .build { formState: ICAccountMyInfoFormState ->
                    // Initialize the email input only on the first load.
                    if (firstLoad) {
                        firstLoad = false
                        binding.emailInput.text = formState.email
                        axSink.focus(binding.rootView.toolbar)
                    }
                }

        binding.emailInput.validator = ICEmailValidator(rootView.context.getString(R.string.ic__nux_error_email))
        binding.emailInput.validationListener = object : ValidationListener {
            override fun onTextChanged(input: Input, text: CharSequence, validity: Validity) {
                emailValid = validity == Validity.Valid
            }
        }

        binding.confirmEmailInput.validator = ICEmailValidator(rootView.context.getString(R.string.ic__nux_error_email))
        binding.confirmEmailInput.validationListener = object : ValidationListener {
            override fun onTextChanged(input: Input, text: CharSequence, validity: Validity) {
                confirmEmailValid = validity == Validity.Valid
            }
        }

        // 6 is passed as the minimum length, and the given string is used as the error text.
        binding.passwordInput.validator = ICMinimumLengthValidator(6, rootView.context.getString(R.string.ic__nux_error_password))
        binding.passwordInput.validationListener = object : ValidationListener {
            override fun onTextChanged(input: Input, text: CharSequence, validity: Validity) {
                val isValid = validity == Validity.Valid
                passwordValid = isValid
            }
        }

        // Hides the keyboard, then builds the request from the three inputs' current text; the
        // string templates turn each CharSequence into a String. If state is null, nothing is
        // sent.
        binding.footer.button.setOnClick {
            ILKeyboardUtils.hideKeyboard(rootView)
            state?.onSaveEmail?.invoke(
                    ICUpdateUserV3Api.UpdateUserRequestBuilder().apply {
                        setEmail("${binding.emailInput.text}")
                        setCurrentPassword("${binding.passwordInput.text}")
                        setEmailConfirmation("${binding.confirmEmailInput.text}")
                    }.build()
            )
        }

        // Does nothing until a model has been rendered.
        binding.changePassword.setOnClickListener {
            state?.onChangePasswordSelected?.invoke()
        }

        // Keep the content above the system window inset at the bottom.
        WindowInsetProvider.onInsetChanged(binding.root) { insets ->
            binding.root.setPadding(
                binding.root.paddingLeft,
                binding.root.paddingTop,
                binding.root.paddingRight,
                insets.systemWindowInsetBottom
            )
        }
    }

    // Finds a required child view of the root, failing like a generated view binding does.
    private fun <T : View> child(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    /**
     * Enabled only when all three flags are true and the stored model has a password. While state
     * is null, the result is false. This runs only when a flag is assigned, not when render stores
     * a new model.
     */
    private fun checkSaveEnabled() {
        binding.footer.button.isEnabled =
                (emailValid && confirmEmailValid && passwordValid) && (state?.hasPassword == true)
    }

    /**
     * Latest rendered model, null until the first render call.
     */
    private var state: ICAccountMyInfoRenderModel? = null

    /**
     * Logs the model when debug logging is on, forwards its event to the LCE renderer, stores the
     * model, then updates the error, button label and password views.
     */
    override val render: Renderer<ICAccountMyInfoRenderModel> = Renderer {
        if (ICLog.isDebugLoggingEnabled) {
            ICLog.d("State : $it")
        }
        renderLce(it.event)
        state = it
        renderLce(it.event)
        binding.errorMessage.showOrHide(it.errorMessage)
        if (it.hasPassword) {
            binding.changePassword.setButtonText(rootView.context.getString(R.string.ic__myaccount_text_changepassword))
        } else {
            binding.changePassword.setButtonText(rootView.context.getString(R.string.ic__myaccount_text_setpassword))
        }
        // Without a password, the instructions are shown and the password input is hidden.
        binding.passwordInstructions.isGone = it.hasPassword
        binding.passwordInput.isGone = !it.hasPassword
    }
}
