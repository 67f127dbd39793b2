/*
 * Renders the checkout address editor from an ICAddressEditorRenderModel. After inflation it
 * attaches the suggestion adapter to the first address line and installs US phone formatting.
 * Below API 28 it also clears two internal listeners of that line's popup, using reflective fields
 * that the companion object resolves once. Each setState call shows or hides the phone input,
 * moves focus, may request address autofill, copies text from the state into the fields, applies
 * the zip field rules, and posts a refresh of the dropdown suggestions.
 */
package com.instacart.client.checkout.v3.address

import android.content.Context
import android.os.Build
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputLayout
import com.instacart.client.account.address.ICAddressAutoCompleteView
import com.instacart.client.checkout.v3.ICCheckoutAutofillHelper
import com.instacart.client.checkout.v3.ICCheckoutUtils
import com.instacart.client.core.bindView
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.core.views.util.requestAutofill
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import java.lang.reflect.Field

class ICAddressEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Optional hook for sending autofill requests. When it is null, setState falls back to the
     * requestAutofill extension on line one.
     */
    var requestAutofill: ((ICCheckoutAutofillHelper.AutofillRequest) -> Unit)? = null

    val lineOne by bindView<ICAddressAutoCompleteView>(R.id.ic__checkout_address_line_1)
    val lineTwo by bindView<EditText>(R.id.ic__checkout_address_line_2)
    val businessName by bindView<EditText>(R.id.ic__checkout_address_business_name)
    val zipCode by bindView<EditText>(R.id.ic__checkout_address_zip_code)
    private val zipCodeContainer by bindView<TextInputLayout>(R.id.ic__checkout_address_zip_code_container)
    private val phoneContainer by bindView<TextInputLayout>(R.id.ic__checkout_user_phone_text_input_container)
    val phone by bindView<EditText>(R.id.ic__checkout_user_phone_text_input)
    val city by bindView<TextView>(R.id.ic__checkout_address_city)

    val instructions by bindView<EditText>(R.id.ic__checkout_address_instructions)

    /**
     * Backs the line-one dropdown. Its click handler and suggestions are set in the block that
     * setState posts.
     */
    private val dropDownAdapter = ICCheckoutAddressAutoCompleteAdapter(context)

    /**
     * Does nothing when the field already equals the text. Otherwise it removes whatever
     * NUMBERS_ONLY_REGEX matches, and it writes the result only if that still differs from the
     * field.
     */
    private fun setPhoneText(text: String) {
        val editText = phone.text.toString()

        if (editText != text) {
            val onlyNumbers = ICCheckoutUtils.NUMBERS_ONLY_REGEX.replace(text, "")
            if (editText != onlyNumbers) {
                phone.setText(onlyNumbers)
                // Places the cursor at the end of the replaced text.
                phone.setSelection(phone.length())
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Detach the popup's touch interceptor and scroll listener below API 28.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            try {
                // A failed field lookup leaves POPUP or the other fields null, so the !! throws.
                // The catch logs that case just like any other reflection or cast failure.
                val popup: ListPopupWindow? = POPUP!!.get(lineOne) as ListPopupWindow
                TOUCH_INTERCEPTOR!!.set(popup, null)
                SCROLL_LISTENER!!.set(popup, null)
            } catch (e: Exception) {
                ICLog.d(e)
            }
        }

        lineOne.setAdapter(dropDownAdapter)
        // Formats digits as a US phone number as the user types.
        phone.addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))
    }

    fun setState(state: ICAddressEditorRenderModel) {
        val editorState = state.state

        phoneContainer.visibility = if (editorState.hasPhoneInput) View.VISIBLE else View.GONE

        // When both focus flags are set, line one takes focus.
        if (editorState.requestLineOneFocus) {
            lineOne.requestFocus()
        } else if (editorState.requestLineTwoFocus) {
            lineTwo.requestFocus()
        }

        // Autofill is requested only while line one is null, empty or blank.
        if (editorState.requestAutofill && lineOne.text.isNullOrBlank()) {
            // Copied into a local so the nullable var can be smart-cast.
            val requestAutofill = requestAutofill
            if (requestAutofill != null) {
                val functions = state.functions
                requestAutofill.invoke(
                    ICCheckoutAutofillHelper.AutofillRequest(
                        lineOne,
                        editorState.autofillImprovements,
                        functions.onViewAddressAutofill,
                        functions.onAddressAutofillUnavailable,
                    )
                )
            } else {
                lineOne.requestAutofill(
                    state.functions.onViewAddressAutofill,
                    state.functions.onAddressAutofillUnavailable,
                )
            }
            // Only the first callback is kept, and later render models never replace it.
            if (lineOne.autofillSelectedCallback == null) {
                lineOne.autofillSelectedCallback = state.functions.onSelectAddressAutofill
            }
        }
        ICTextViews.setTextOnlyIfChanged(lineOne, editorState.lineOne)
        ICTextViews.setTextOnlyIfChanged(lineTwo, editorState.lineTwo)
        ICTextViews.setTextOnlyIfChanged(businessName, editorState.businessName)
        ICTextViews.setTextOnlyIfChanged(zipCode, editorState.zipCode)
        ICTextViews.setTextOnlyIfChanged(instructions, editorState.instructions)
        setPhoneText(editorState.phone)

        // For example, city "Austin" with state "TX" shows "Austin, TX", and a blank state shows
        // just "Austin".
        city.text = when {
            editorState.state.isNotBlank() -> "${editorState.city}, ${editorState.state}"
            else -> editorState.city
        }

        val zipInputInfo = state.zipFieldInputInfo
        // Both the width in ems and the LengthFilter follow maxLength. For example, 5 gives a
        // field five ems wide that rejects a sixth character.
        zipCode.setEms(zipInputInfo.maxLength)
        zipCode.filters = arrayOf(InputFilter.LengthFilter(zipInputInfo.maxLength))
        zipCode.inputType = zipInputInfo.inputType
        zipCodeContainer.hint = state.zipFieldHint

        // Runs later from the view's message queue rather than during this call. The dropdown
        // opens only when there are options and line one has focus.
        post {
            dropDownAdapter.onClick = state.functions.onSelectAutoCompetedAddress
            dropDownAdapter.setSuggestions(editorState.addressOptions)
            if (editorState.addressOptions.isNotEmpty() && lineOne.hasFocus()) {
                lineOne.showDropDown()
            }
        }
    }

    /**
     * Reflective handles to private framework fields, looked up once per class load. Each one is
     * null if its lookup throws.
     */
    companion object {
        private val POPUP: Field? = try {
            val field = AutoCompleteTextView::class.java.getDeclaredField("mPopup")
            field.isAccessible = true
            field
        } catch (e: Exception) {
            null
        }

        private val TOUCH_INTERCEPTOR: Field? = try {
            val field = ListPopupWindow::class.java.getDeclaredField("mTouchInterceptor")
            field.isAccessible = true
            field
        } catch (e: Exception) {
            null
        }

        private val SCROLL_LISTENER: Field? = try {
            val field = ListPopupWindow::class.java.getDeclaredField("mScrollListener")
            field.isAccessible = true
            field
        } catch (e: Exception) {
            null
        }
    }
}
