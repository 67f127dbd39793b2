/*
 * Binds the address entry layout by looking up the street, apartment, zip and city views,
 * attaching validation presenters, and reporting whether the form is valid. The street and zip
 * presenters report back to this screen as their ICTextValidatorListener. Each callback recomputes
 * validity from both presenters and passes the result to listener. Typing in the zip field clears
 * the city label, and the street field's editor action moves focus to the apartment field. Callers
 * read the public views and presenters, set listener, and use showContent to show or hide the
 * address section.
 */
package com.instacart.client.account.address.nux

import android.app.Activity
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.instacart.client.core.views.util.getActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.instacart.client.account.address.ICAddressAutoCompleteView
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.views.text.ICTextInputLayout
import com.instacart.client.core.views.validation.ICAnythingGoesValidator
import com.instacart.client.core.views.validation.ICInputTextLayoutPresenter
import com.instacart.client.core.views.validation.ICNotBlankLegacyValidator
import com.instacart.client.core.views.validation.ICTextValidatorListener
import com.instacart.client.core.views.validation.ICValidationStyle
import com.instacart.client.core.views.validation.setup
import com.instacart.client.starmarket.R
import com.instacart.client.zipcode.ui.ICZipCodeEditView
import com.instacart.library.views.ILTextWatcherStub

class ICAddressFormScreen(override val rootView: View) : ICTextValidatorListener, ICViewProvider {

    val streetAddressEdit: ICAddressAutoCompleteView = rootView.findViewById(R.id.ic__account_edit_streetaddress)
    private val aptNoEdit: EditText = rootView.findViewById(R.id.ic__account_edit_aptno)
    val zipCodeEdit: EditText = rootView.findViewById(R.id.ic__account_edit_zipcode)
    private val screenRootView: View = rootView.findViewById(R.id.ic__account_screen_address)
    val cityView: TextView = rootView.findViewById(R.id.ic__account_text_city)

    private val aptNoLayout: ICTextInputLayout = rootView.findViewById(R.id.ic__account_view_aptno)
    val streetAddressView: ICTextInputLayout = rootView.findViewById(R.id.ic__account_view_streetaddress)
    val zipCodeInputLayout: ICTextInputLayout = rootView.findViewById(R.id.ic__account_view_zipcode)

    var activity: Activity? = rootView.context.getActivity()

    /**
     * The street field uses a not-blank validator, with the empty-field error string as its
     * message.
     */
    private var streetAddressPresenter: ICInputTextLayoutPresenter =
        setup(streetAddressView, ICNotBlankLegacyValidator(), R.string.ic__core_error_empty)

    var zipCodePresenter: ICInputTextLayoutPresenter = setup(zipCodeInputLayout)
    var zipCodeEditView: ICZipCodeEditView

    var listener: ((Boolean) -> Unit)? = null

    init {
        // The warning color marks an invalid zip and the app's primary action color marks a valid
        // one.
        val actionColor = ContextCompat.getColor(rootView.context, R.color.ic__warning)
        val primaryColor = ICAppStylingConfigProvider.getStyle(rootView.context).primaryActionColor
        zipCodeEditView = ICZipCodeEditView(
            zipCodeEdit,
            ICValidationStyle(
                errorColor = actionColor,
                successColor = primaryColor
            )
        )

        // Returning true marks the editor action as handled, so the keyboard action only moves
        // focus to the apartment field.
        streetAddressEdit.setOnEditorActionListener { _, _, _ ->
            aptNoEdit.requestFocus()
            true
        }

        // The apartment field accepts any input, and its presenter is not kept, so it never
        // affects the validity passed to listener.
        setup(aptNoLayout, ICAnythingGoesValidator())

        streetAddressPresenter.delegate.listener = this
        zipCodePresenter = setup(zipCodeInputLayout)
        // Both the street and zip presenters report text changes to onTextChanged below.
        zipCodePresenter.delegate.listener = this

        zipCodeEdit.addTextChangedListener(object : ILTextWatcherStub() {
            override fun afterTextChanged(input: Editable) {
                // Any zip edit blanks the city label, so a city shown for an earlier zip is not
                // left beside a new one.
                cityView.text = ""
            }
        })
    }

    override fun onTextChanged(view: EditText, input: CharSequence, isRevalidate: Boolean) {
        // The result ignores which field changed and is true only when both fields pass. For
        // example, a filled street with an invalid zip sends false.
        listener?.invoke(streetAddressPresenter.delegate.isValid() && zipCodePresenter.delegate.isValid())
    }

    fun showContent(show: Boolean) {
        // Setting isVisible to false sets the view to GONE, so the section takes no layout space.
        screenRootView.isVisible = show
    }
}
