/*
 * Renders the tip screen from a Formula render model. Each model sets the back action, and its
 * content event goes through an LCE renderer into renderContent, which sets the title and footer
 * and switches between the tip list and the custom tip input. The switch is made by a Boolean
 * renderer: entering the custom tip state attaches a money text watcher and shows the keyboard,
 * and leaving it detaches the watcher and hides the keyboard. Input validity lives in
 * isInputValid, which drives the footer button's enabled state and gates the Done key.
 */
package com.instacart.client.ordersatisfaction.tips

import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.views.util.fade
import com.instacart.client.ordersatisfaction.tips.databinding.IcOrderSatisfactionTipsScreenBinding
import com.instacart.client.logging.ICLog
import com.instacart.client.ordersatisfaction.tips.ICOrderSatisfactionTipsRenderModel.Content as ContentModel
import com.instacart.design.inputs.Input
import com.instacart.design.inputs.ValidationListener
import com.instacart.design.inputs.Validity
import com.instacart.design.organisms.FooterButton
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.design.view.ViewUtils
import com.instacart.design.view.insets.WindowInsetProvider
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils
import com.instacart.library.views.ICMoneyTextWatcher
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import kotlin.properties.Delegates

internal class ICOrderSatisfactionTipsScreen(
    private val binding: IcOrderSatisfactionTipsScreenBinding,
    factory: ICOrderSatisfactionTipAdapterFactory
) : ICViewProvider, RenderView<ICOrderSatisfactionTipsRenderModel> {

    override val rootView: ICTopNavigationLayout
        get() = binding.rootView

    private val titleView: RecyclerView
        get() = binding.list

    private val contentView: Input
        get() = binding.customTipInput

    private val footerView: FooterButton
        get() = binding.footer

    private val cancelButton: FrameLayout
        get() = binding.content

    /**
     * Rows given to applyChanges are bound by the header delegate or by the delegates from
     * composeDesignDelegatesFactory.
     */
    private val adapter = ICSimpleDelegatingAdapter.build(
        factory.orderSatisfactionTipTipHeaderDelegate.delegate()
    ).apply {
        registerDelegates(factory.composeDesignDelegatesFactory.delegates())
    }
    /**
     * Read by the text watcher on every edit, so typed values go to whichever CustomTip model was
     * rendered most recently.
     */
    private var lastCustomTipModel: ContentModel.CustomTip? = null
    private var watcher: TextWatcher? = null

    /**
     * renderContent is only called for the content state; the LCE renderer shows the other states
     * using the cancelButton frame.
     */
    private val renderLce = rootView.createLceRenderer(cancelButton).build(::renderContent)

    /**
     * The button is touched only when the value flips: going true to false disables it, and a
     * second false changes nothing.
     */
    private var isInputValid by Delegates.observable(true) { _, oldValue, newValue ->
        if (oldValue != newValue) footerView.button.isEnabled = newValue
    }

    private val customTipScreenTransitionRenderer = Renderer.create<Boolean> { isOnToCustomTipScreen ->
        contentView.fade(visible = isOnToCustomTipScreen, duration = 150L)
        titleView.fade(visible = !isOnToCustomTipScreen, duration = 150L)
        if (isOnToCustomTipScreen) {
            contentView.apply {
                // The validator is cleared before the text is reset to empty, so the reset is not
                // checked by the previous model's validator; renderContent sets the new one right
                // after this renderer runs.
                validator = null
                text = ""
                // Starts invalid so the footer button stays disabled until the validator reports
                // Valid.
                isInputValid = false
                val watcher = ICMoneyTextWatcher {
                    lastCustomTipModel?.onValueChanged?.invoke(it)
                }
                addTextChangedListener(watcher)
                // Stored in the field so the leaving branch can remove this exact watcher; the
                // local name shadows the field, hence the qualified this.
                this@ICOrderSatisfactionTipsScreen.watcher = watcher
                focusAndShowKeyboard()
            }

        } else {
            // direction from CustomTip screen to the initial tip screen
            isInputValid = true
            ILKeyboardUtils.hideKeyboard(contentView)

            watcher?.let { contentView.editText.removeTextChangedListener(it) }
            watcher = null
        }
    }

    override val render = Renderer.create<ICOrderSatisfactionTipsRenderModel> { model ->
        if (ICLog.isDebugLoggingEnabled) ICLog.d("rendering $model")
        // Reset on every render so the back click always calls the latest model's onBack.
        rootView.setNavigationOnClickListener(model.onBack)
        renderLce.invoke(model.contentEvent)
    }

    init {
        rootView.run {
            setCollapsed(true)
            setLiftOnScroll(true)
            setNavigationIcon(ICNavigationIcon.CLOSE)
        }

        titleView.run {
            layoutManager = ICLinearLayoutManager(this@ICOrderSatisfactionTipsScreen.rootView.context)
            adapter = this@ICOrderSatisfactionTipsScreen.adapter
        }

        contentView.apply {
            forceLocaleDecimalSeparatorSupport()
        }

        // Pads the bottom by the system window inset so the bottom of the layout is not drawn
        // under system UI.
        WindowInsetProvider.onInsetChanged(rootView) { insets ->
            rootView.updatePadding(bottom = insets.systemWindowInsetBottom)
        }
    }

    private fun renderContent(model: ContentModel) {
        if (ICLog.isDebugLoggingEnabled) ICLog.d("rendering Content: $model")
        rootView.setTitle(model.title)

        val footer = model.footer
        // A null footer leaves the button's previous style, click handler and label unchanged.
        if (footer != null) footerView.button.apply {
            setStyle(footer.buttonStyle)
            ViewUtils.setOnClick(this, footer.onClick)
            setButtonText(footer.label)
        }

        val isCustomScreenTransition = model is ContentModel.CustomTip
        // The transition runs before lastCustomTipModel is updated; this is fine because the
        // watcher reads the field only when text changes.
        customTipScreenTransitionRenderer.invoke(isCustomScreenTransition)
        // For example, a CustomTip model is stored here, and a TipSelection model sets the field
        // to null, so later edits reach no model.
        lastCustomTipModel = if (isCustomScreenTransition) model as ContentModel.CustomTip else null

        when (model) {
            is ContentModel.TipSelection -> adapter.applyChanges(model.rows)
            is ContentModel.CustomTip -> {
                contentView.apply {
                    hint = model.hint
                    validator = model.validator
                    validationListener = object : ValidationListener {
                        override fun onTextChanged(input: Input, text: CharSequence, validity: Validity) {
                            isInputValid = validity == Validity.Valid
                        }
                    }

                    // Done is consumed even when the input is invalid, so an invalid value submits
                    // nothing. Other actions return false and keep their default handling.
                    setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            if (isInputValid) model.onInputSubmit()
                            true
                        } else {
                            false
                        }
                    }

                    // Text is written only when it differs from the model, so a render that echoes
                    // the user's own typing leaves the field as it is.
                    if (text.toString() != model.value) {
                        text = model.value
                    }
                }
            }
            else -> {}
        }
    }
}
