/*
 * Binds the add-EBT-card form view and drives it from render models. Each render stores the model,
 * runs the loading/content renderer, sets the title and switches validation on or off. User
 * actions read the stored model only when they fire. The up button calls onUpTap. Saving, by
 * keyboard Done or the footer button, hides the keyboard and passes the three field texts as
 * FormInput to onFooterTap. The first content render fills in the default names and focuses the
 * first-name field. After that, isFirstLoad stays false, which changes how the footer and its
 * button loading state are shown.
 */
package com.instacart.client.account.payments.ebt

import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import com.instacart.client.account.payments.ebt.ICAccountAddEbtCardRenderModel.FormData
import com.instacart.client.core.ICViewProvider
import com.instacart.client.logging.ICLog
import com.instacart.client.payments.databinding.IcAccountFragmentAddEbtBinding
import com.instacart.client.starmarket.R
import com.instacart.client.validation.ICNotBlankValidator
import com.instacart.design.inputs.SuspendingValidator
import com.instacart.design.inputs.Validity
import com.instacart.design.inputs.internal.SimpleTextWatcher
import com.instacart.design.organisms.Toast
import com.instacart.design.organisms.createLceRenderer
import com.instacart.design.view.ViewUtils
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils

class ICAccountAddEbtCardScreen(
    override val rootView: View,
) : ICViewProvider, RenderView<ICAccountAddEbtCardRenderModel> {
    private val firstNameValidator: SuspendingValidator
    private val lastNameValidator: SuspendingValidator
    private val cardNumberValidator: SuspendingValidator
    private var isFirstLoad = true
    /**
     * The three validators are assigned inside this apply block so the vals are set during
     * construction. Each starts as Valid, so no field shows an error before the user types.
     */
    private val binding: IcAccountFragmentAddEbtBinding = IcAccountFragmentAddEbtBinding.bind(rootView).apply {
        firstNameValidator = SuspendingValidator.setup(firstNameInput, ICNotBlankValidator(rootView.context.getString(R.string.ic__nux_text_badfirstname)), Validity.Valid)
        lastNameValidator = SuspendingValidator.setup(lastNameInput, ICNotBlankValidator(rootView.context.getString(R.string.ic__nux_text_badlastname)), Validity.Valid)
        cardNumberValidator = SuspendingValidator.setup(cardInput, ICEbtCardValidator(rootView.context), Validity.Valid)
        icAccountAddEbt.setNavigationOnClickListener { state?.onUpTap?.invoke() }
        cardInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(input: Editable) {
                // Removes every non-digit and caps the length at 19. For example, pasting "1234
                // 5678" leaves "12345678" with the cursor moved to the end.
                var filterInput = false
                val filteredInput = buildString {
                    for(c in input) {
                        if (Character.isDigit(c)) {
                            append(c)
                        } else {
                            filterInput = true
                        }
                    }
                }
                var finalInput = if (filterInput) filteredInput else input

                // too many digits
                if (finalInput.length > 19) {
                    finalInput = buildString {
                        append(finalInput.subSequence(0, 19))
                    }
                    filterInput = true
                }

                // Text is written back only when something was removed. That write fires this
                // watcher again, but the text is then all digits and at most 19 long, so nothing
                // is rewritten and it does not loop.
                if (filterInput) {
                    cardInput.text = finalInput
                    cardInput.setSelection(finalInput.length)
                }
            }
        })
        // state is read when the lambda runs, not when it is built, so it uses the latest rendered
        // model. If no model has rendered yet, the safe calls make save send nothing.
        val onSave: () -> Unit = {
            ILKeyboardUtils.hideKeyboard(cardInput)
            state?.onFooterTap?.invoke(FormInput(firstName = "${firstNameInput.text}", lastName = "${lastNameInput.text}", cardNumber = "${cardInput.text}"))
        }
        cardInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    onSave()
                    true
                }
                else -> false
            }
        }
        ViewUtils.setOnClick(footer.button, onSave)
    }

    private val renderLce = binding.rootView.createLceRenderer(
        { loading: Boolean ->
            binding.container.isVisible = loading
            // The footer is hidden only when loading is false during the first load; in every
            // other case it is shown.
            binding.footer.isVisible = if (!loading && isFirstLoad) false else true
            binding.footer.button.setLoading(!loading && !isFirstLoad)
        }
    ).build<FormData> { data ->
        if (isFirstLoad) {
            binding.firstNameInput.requestFocus()
            binding.firstNameInput.text = data.defaultFirstName
            binding.lastNameInput.text = data.defaultLastName
        }
        // Cleared after the first content render, so later renders never overwrite what the user
        // has typed into the name fields.
        isFirstLoad = false
    }

    init {
        Toast.configure(binding.rootView) {
            setBottomAnchorView(binding.footer)
        }
    }

    private var state: ICAccountAddEbtCardRenderModel? = null

    override val render: Renderer<ICAccountAddEbtCardRenderModel> = Renderer(::render)
    private fun render(newState: ICAccountAddEbtCardRenderModel) {
        if (ICLog.isDebugLoggingEnabled) {
            ICLog.d("rendering state : $newState")
        }
        // Stored before anything else so the listeners and renderer callbacks see the newest
        // model.
        state = newState
        renderLce(newState.formDataLce)
        binding.icAccountAddEbt.setTitle(newState.title)
        // Valid forces every field to show no error while validate is false. Null hands control
        // back to each validator's own result.
        val forcedValidity = if (!newState.validate) Validity.Valid else null
        firstNameValidator.forcedValidity = forcedValidity
        lastNameValidator.forcedValidity = forcedValidity
        cardNumberValidator.forcedValidity = forcedValidity
    }

    data class FormInput(
        val firstName: String,
        val lastName: String,
        val cardNumber: String
    )
}
