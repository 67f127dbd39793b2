/*
 * Shows a screen for turning on SMS notifications, where the user confirms a phone number in
 * either a domestic field or an international input, and then saves it. Each render model is
 * stored first and then passed to a loading/content/error renderer, which fills in the form. The
 * first content also fills in the phone field and builds the linked disclaimer text. Field
 * validity and the stored model decide whether the footer button is enabled. A domestic number is
 * sent through onSaveInfo, while an international one is saved through onSaveIntlPhone.
 */
package com.instacart.client.account.notifications.enableconfirmation

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.instacart.client.account.notifications.R
import com.instacart.client.account.notifications.databinding.IcScreenAccountEnableSmsConfirmationBinding
import com.instacart.client.api.account.ICUpdateUserV3Api
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICNavigateToUrlData
import com.instacart.client.api.country.map
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.phonenumber.ICPhoneNumberValidator
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputRenderFactory
import com.instacart.design.inputs.Input
import com.instacart.design.inputs.ValidationListener
import com.instacart.design.inputs.Validity
import com.instacart.design.organisms.createLceRenderer
import com.instacart.design.view.ViewUtils
import com.instacart.design.view.insets.WindowInsetProvider
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils
import com.pelvora.lce.UCT
import java.util.Locale
import kotlin.properties.Delegates

internal class ICAccountEnableSmsConfirmationScreen(
    rootView: View,
    private val accessibilitySink: ICAccessibilitySink
) : ICViewProvider, RenderView<ICAccountEnableSmsConfirmationRenderModel> {
    /**
     * The view references used by every step of this screen, bound once from the given root.
     */
    private val binding = IcScreenAccountEnableSmsConfirmationBinding.bind(rootView)
    /**
     * Draws the international phone input from the model's internationalPhoneInputModel on every
     * content render.
     */
    private val intlPhoneRender = ICPhoneNumberInputRenderFactory.buildRenderer(binding.internationalPhoneInput)
    /**
     * True until the first content arrives, so the one-time setup below runs only once and later
     * renders don't overwrite what the user typed.
     */
    private var firstLoad = true
    override val rootView: View = binding.root
    /**
     * Runs only for loaded content. It reads lastRenderModel, which render sets before it calls
     * this renderer, so the disclaimer links can use the current country.
     */
    private val renderLce: Renderer<UCT<ICAccountEnableSmsInfoForm>> = binding.rootView.createLceRenderer(binding.rootView.findViewById<View>(com.instacart.client.starmarket.R.id.content)).build<ICAccountEnableSmsInfoForm> { 
        if (firstLoad) {
            firstLoad = false
            // Prefills the domestic field with the phone number from the form, only on the first
            // load.
            binding.phoneInput.text = it.phone
            accessibilitySink.focus(binding.rootView.toolbar)
            // LinkMovementMethod makes the action spans in the disclaimer clickable.
            binding.termsAndConditionsLabel.movementMethod = LinkMovementMethod.getInstance()
            binding.termsAndConditionsLabel.setFormattedText(
                ICFormattedText(
                    listOf(
                        ICFormattedText.Text(
                            rootView.context.getString(R.string.ic__sms_enable_disclaimer_first_section),
                            color = "#72767E"
                        ),
                        ICFormattedText.Text(
                            rootView.context.getString(R.string.ic__sms_enable_disclaimer_second_section),
                            action = ICAction.create(
                                type = "navigate_to_url",
                                data = ICNavigateToUrlData(
                                    url = lastRenderModel?.currentCountry?.map(
                                        "https://www.shop-ca.example/terms",
                                        "https://www.shop.example/terms",
                                        "https://www.shop.example/terms",
                                    ) ?: "https://www.shop.example/terms"
                                )
                            )
                        ),
                        ICFormattedText.Text(
                            rootView.context.getString(R.string.ic__sms_enable_disclaimer_third_section),
                            action = ICAction.create(
                                type = "navigate_to_url",
                                data = ICNavigateToUrlData(
                                    url = "https://www.shop.example/help/section/360007902871/360059155111"
                                )
                            )
                        ),
                        ICFormattedText.Text(
                            rootView.context.getString(R.string.ic__sms_enable_disclaimer_fourth_section),
                            action = ICAction.create(
                                type = "navigate_to_url",
                                data = ICNavigateToUrlData(
                                    url = lastRenderModel?.currentCountry?.map(
                                        "https://www.shop-ca.example/privacy",
                                        "https://www.shop.example/privacy",
                                        "https://www.shop.example/privacy",
                                    ) ?: "https://www.shop.example/privacy"
                                )
                            )
                        ),
                        ICFormattedText.Text(
                            rootView.context.getString(R.string.ic__sms_enable_disclaimer_fifth_section),
                            color = "#72767E"
                        )
                    )
                )
            )
        }

        // Only one phone input is active at a time: the domestic field is hidden whenever the
        // international input model is visible.
        binding.phoneInput.isVisible = !it.internationalPhoneInputModel.visible
        intlPhoneRender(it.internationalPhoneInputModel)
    }
    /**
     * Starts as true. The button is re-evaluated only when the validity actually flips, not on
     * every keystroke.
     */
    private var phoneValid by Delegates.observable(true) { _, old, new ->
        if (old != new) {
            binding.footer.button.isEnabled = isSaveEnabled
        }
    }

    private val onEnableClickListener: () -> Unit = onEnableClick@{
        ILKeyboardUtils.hideKeyboard(rootView)

        // Picks the save path from whichever input is visible.
        val number = when {
            binding.phoneInput.isVisible -> {
                val fullNumberWithCountryCode = binding.phoneInput.text.toString()
                // Parses with US as the default region and keeps only the national number. For
                // example, "(415) 555-0100" becomes 4155550100, with no country code. If parsing
                // fails, an empty string is sent.
                try {
                    PhoneNumberUtil.getInstance()
                        .parse(fullNumberWithCountryCode, Locale.US.country)
                        .nationalNumber
                        .toString()
                } catch (e: NumberParseException) {
                    // This shouldn't happen since we validate the phone number
                    ""
                }
            }

            binding.internationalPhoneInput.isVisible -> {
                // International numbers are saved through their own callback, so onSaveInfo below
                // is skipped.
                lastRenderModel?.onSaveIntlPhone?.invoke()
                return@onEnableClick
            }

            else -> {
                // With neither input visible there is nothing to save.
                return@onEnableClick
            }
        }

        lastRenderModel?.onSaveInfo?.invoke(
            ICUpdateUserV3Api.UpdateUserRequestBuilder().apply {
                setPhone(number)
            }.build()
        )
    }

    init {
        binding.rootView.setTitle(R.string.ic__notifications_fragment_title)

        binding.phoneInput.validator = ICPhoneNumberValidator(
            errorMessage = rootView.context.getString(R.string.ic__core_error_phone)
        )
        binding.phoneInput.validationListener = object : ValidationListener {
            override fun onTextChanged(field: Input, text: CharSequence, valid: Validity) {
                phoneValid = valid == Validity.Valid
            }
        }
        // Formats digits as they are typed. Parsing at save time removes that formatting again.
        binding.phoneInput.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        ViewUtils.setOnClick(binding.footer.button, onEnableClickListener)
        // Shared by both inputs. It always consumes the Done action, so the default Done handling
        // doesn't run, but it saves only when isSaveEnabled is true.
        val onEditorActionListener = TextView.OnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (isSaveEnabled) {
                    onEnableClickListener()
                }
                true
            } else {
                false
            }
        }
        binding.phoneInput.setOnEditorActionListener(onEditorActionListener)
        binding.internationalPhoneInput.setOnEditorActionListener(onEditorActionListener)
        // Keep the content above the keyboard / system bars
        WindowInsetProvider.onInsetChanged(binding.root) { insets ->
            binding.root.updatePadding(bottom = insets.systemWindowInsetBottom)
        }
    }

    /**
     * lastRenderModel has to be assigned before renderLce runs, because the content renderer and
     * isSaveEnabled both read it.
     */
    override val render: Renderer<ICAccountEnableSmsConfirmationRenderModel> = Renderer { renderModel ->
        lastRenderModel = renderModel

        renderLce(renderModel.content)
        // Shows the button's loading state while the content is loading.
        binding.footer.button.setLoading(renderModel.content.isLoading())
        // Recomputed on every render, because international validity and visibility come only from
        // the model.
        binding.footer.button.isEnabled = isSaveEnabled
    }
    private var lastRenderModel: ICAccountEnableSmsConfirmationRenderModel? = null

    /**
     * Enabled when the domestic field is visible and valid. Otherwise, with no model yet it is
     * false, and it is true only if the model reports valid international input and the loaded
     * content shows the international input.
     */
    private val isSaveEnabled: Boolean
        get() {
            if (phoneValid && binding.phoneInput.isVisible) {
                return true
            }

            val renderModel = lastRenderModel ?: return false

            // international number
            return renderModel.internationalInputValid && renderModel.content.contentOrNull()?.internationalPhoneInputModel?.visible == true
        }
}
