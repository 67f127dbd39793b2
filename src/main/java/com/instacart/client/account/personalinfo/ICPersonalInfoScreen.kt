/*
 * Binds the personal info layout and draws each render model into it. The render step stores the
 * model, then passes its event to an LCE renderer; when data is present, that renderer fills the
 * name and phone fields and chooses which phone field shows. The render step also sets the footer
 * button's loading and enabled state. The footer click and the keyboard done action both read the
 * stored model, so they can only save after the first render. The init block sets the title, the
 * listeners, the toast anchor and the bottom inset padding.
 */
package com.instacart.client.account.personalinfo

import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.instacart.client.account.databinding.IcAccountFragmentPersonalinfoBinding
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.phonenumber.ICPhoneNumberValidator
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputRenderFactory
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputRenderModel
import com.instacart.client.starmarket.R
import com.instacart.client.validation.ICNotBlankValidator
import com.instacart.design.organisms.Toast
import com.instacart.design.organisms.createLceRenderer
import com.instacart.design.view.ViewUtils
import com.instacart.design.view.insets.WindowInsetProvider
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils
import com.pelvora.lce.UCT

class ICPersonalInfoScreen(
    override val rootView: View,
    val axSink: ICAccessibilitySink
) : ICViewProvider, RenderView<ICPersonalInfoRenderModel> {

    val binding: IcAccountFragmentPersonalinfoBinding = IcAccountFragmentPersonalinfoBinding.bind(rootView)

    /**
     * Read by the listeners set in init; while null, a click or a done action hides the keyboard
     * but saves nothing.
     */
    var lastRenderModel: ICPersonalInfoRenderModel? = null

    /**
     * Cleared on the first data render, so accessibility focus moves to the toolbar only once per
     * screen instance.
     */
    var firstLoad = true

    val firstNameRenderer: Renderer<ICPersonalInfoScreenInputRenderModel> = ICPersonalInfoScreenInputRenderModel.createRender(
        input = binding.firstNameInput,
        validator = ICNotBlankValidator(errorMessage = rootView.context.getString(R.string.ic__nux_text_badfirstname)),
        textWatcher = null
    )
    val lastNameRenderer: Renderer<ICPersonalInfoScreenInputRenderModel> = ICPersonalInfoScreenInputRenderModel.createRender(
        input = binding.lastNameInput,
        validator = ICNotBlankValidator(errorMessage = rootView.context.getString(R.string.ic__nux_text_badlastname)),
        textWatcher = null
    )
    /**
     * This field rejects empty numbers and reformats text as it is typed; the name fields get no
     * watcher.
     */
    val phoneRenderer: Renderer<ICPersonalInfoScreenInputRenderModel> = ICPersonalInfoScreenInputRenderModel.createRender(
        input = binding.phoneInput,
        validator = ICPhoneNumberValidator(
            errorMessage = rootView.context.getString(R.string.ic__core_error_phone),
            tolerateEmptyNumbers = false
        ),
        textWatcher = PhoneNumberFormattingTextWatcher()
    )

    val intlPhoneRender: Renderer<ICPhoneNumberInputRenderModel> = ICPhoneNumberInputRenderFactory.buildRenderer(binding.internationalPhoneInput)

    val renderLce: Renderer<UCT<ICPersonalInfoFormState>> = binding.rootView.createLceRenderer(
        binding.content
    ).build<ICPersonalInfoFormState> { data ->
        if (firstLoad) {
            firstLoad = false
            axSink.focus(binding.rootView.toolbar)
        }

        // The plain phone field is hidden whenever the international input model reports itself
        // visible.
        binding.phoneInput.isVisible = !data.intlPhoneInputModel.visible
        phoneRenderer(data.phoneInputModel)
        firstNameRenderer(data.firstNameInputModel)
        lastNameRenderer(data.lastNameInputModel)
        intlPhoneRender.invoke(data.intlPhoneInputModel)
    }

    init {
        binding.rootView.setTitle(R.string.ic__account_title_personal_info)

        // Shared by the footer button and the done action; the trailing Unit makes the lambda
        // return Unit rather than the nullable result of the safe call.
        val saveInfo = {
            ILKeyboardUtils.hideKeyboard(rootView)
            lastRenderModel?.onSaveInfo?.invoke()
            Unit
        }
        ViewUtils.setOnClick(binding.footer.button, saveInfo)

        // The keyboard's done action saves only when saving is enabled, but is always consumed.
        val done = TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // A null model counts as disabled, so pressing done before the first render saves
                // nothing.
                val enabled = lastRenderModel?.saveEnabled == true
                if (enabled) {
                    saveInfo()
                }
                true
            } else {
                // Other editor actions return false and are left to the default handling.
                false
            }
        }

        binding.phoneInput.setOnEditorActionListener(done)
        binding.internationalPhoneInput.setOnEditorActionListener(done)

        // Toasts are anchored above the footer, not at the screen's bottom edge.
        Toast.configure(binding.rootView) {
            setBottomAnchorView(binding.footer)
        }
        // Bottom padding follows the system window inset, keeping the footer clear of it.
        WindowInsetProvider.onInsetChanged(binding.root) { insets ->
            binding.rootView.updatePadding(bottom = insets.systemWindowInsetBottom)
        }
    }

    override val render: Renderer<ICPersonalInfoRenderModel> = Renderer { renderModel ->
        lastRenderModel = renderModel
        renderLce(renderModel.event)
        // Loading follows the event alone, while enabled follows saveEnabled, so the two are set
        // independently.
        binding.footer.button.setLoading(renderModel.event.isLoading())
        binding.footer.button.isEnabled = renderModel.saveEnabled
    }
}
