/*
 * Binds a full-screen address editor layout to the latest render model. The constructor looks up
 * the toolbar, editor, save button and error text, and attaches listeners once. Each render stores
 * the model, pushes state into the editor, and shows or hides the error. Listeners read the stored
 * model when they fire, so input before the first render is dropped. The toolbar gets
 * accessibility focus on the first render only.
 */
package com.instacart.client.checkout.v3.address.update

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.instacart.client.checkout.v3.address.ICAddressEditorView
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICToolbar
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.views.ILTextWatcherStub
import com.instacart.snacks.button.PrimaryButton

internal class ICFullScreenAddressUpdateScreen(
    override val rootView: ViewGroup,
    private val axSink: ICAccessibilitySink,
    title: String
) : ICViewProvider, RenderView<ICFullScreenAddressUpdateRenderModel> {

    private val toolbar: ICToolbar = rootView.findViewById(R.id.ic__address_editor_toolbar)
    private val addressEditor: ICAddressEditorView = rootView.findViewById(R.id.ic__address_editor_view)
    private val saveAddressButton: Button = rootView.findViewById<PrimaryButton>(R.id.ic__address_editor_save)
    private val error: TextView = rootView.findViewById(R.id.ic__address_editor_error)
    /**
     * Holds the most recent model. It is null until the first render, and until then every
     * listener does nothing.
     */
    private var renderModel: ICFullScreenAddressUpdateRenderModel? = null
    /**
     * Stays true until the first render, so focus moves to the toolbar only once.
     */
    private var firstLoad = true

    init {
        toolbar.setTitle(title)
        saveAddressButton.setOnClickListener {
            renderModel?.onAddressEditorSave?.invoke()
        }
        // Each field passes its whole current text, not just the changed range, to its matching
        // callback.
        addressEditor.lineOne.addTextChangedListener(object : ILTextWatcherStub() {
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                renderModel?.onLineOneTextChange?.invoke(text.toString())
            }
        })
        addressEditor.lineTwo.addTextChangedListener(object : ILTextWatcherStub() {
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                renderModel?.onLineTwoTextChange?.invoke(text.toString())
            }
        })
        addressEditor.businessName.addTextChangedListener(object : ILTextWatcherStub() {
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                renderModel?.onBusinessNameTextChange?.invoke(text.toString())
            }
        })
        addressEditor.zipCode.addTextChangedListener(object : ILTextWatcherStub() {
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                renderModel?.onZipCodeTextChange?.invoke(text.toString())
            }
        })
        addressEditor.instructions.addTextChangedListener(object : ILTextWatcherStub() {
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                renderModel?.onInstructionsTextChange?.invoke(text.toString())
            }
        })
        addressEditor.phone.addTextChangedListener(object : ILTextWatcherStub() {
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                renderModel?.onPhoneTextChange?.invoke(text.toString())
            }
        })

        // prevent click through to views behind this screen
        rootView.setOnTouchListener { _, _ -> true }
    }

    override val render: Renderer<ICFullScreenAddressUpdateRenderModel> = Renderer { model ->
        if (firstLoad) {
            axSink.focus(toolbar)
            firstLoad = false
        }

        // The model is stored before setAddressEditorState runs. Text watchers triggered by editor
        // updates therefore call this model's callbacks, not the previous one's.
        this.renderModel = model

        // Runs on every render, so the model's callback decides what gets written into the editor
        // view.
        model.setAddressEditorState(addressEditor)
        if (model.error.isNotEmpty()) {
            // The error is announced only when the message changes. A second render with the same
            // text stays silent.
            if (error.text.toString() != model.error) {
                error.announceForAccessibility(model.error)
            }
            error.text = model.error
            error.visibility = View.VISIBLE
        } else {
            // Clearing the text means the next non-empty error differs from what is shown, so it
            // is announced again even if it matches an earlier message.
            error.text = ""
            error.visibility = View.GONE
        }
    }
}
