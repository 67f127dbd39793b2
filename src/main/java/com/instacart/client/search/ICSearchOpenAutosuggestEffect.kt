/*
 * Carries a Boolean and a TransitionContext into one of ten deferred actions, chosen by the
 * classId passed to either constructor. On execute(), the matching branch casts the context's
 * input, and sometimes its state, to the type that branch expects and forwards the Boolean. The
 * actions open search autosuggest, report address suggestion visibility or focus changes, record
 * path metrics for item images, log out, close a keyboard, or report phone number input values.
 * The two constructors differ only in argument order.
 */
package com.instacart.client.search

import com.instacart.client.address.autocomplete.ICAddressAutocompleteFormula
import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.authv4.login.phonenumber.ICAuthLoginPhoneNumberInputFormula
import com.instacart.client.cart.drawer.ICCartPathMetricsFormula
import com.instacart.client.collections.featureditems.ICFeaturedItemsListFormula
import com.instacart.client.drawer.ICNavigationDrawerFormula
import com.instacart.client.orderissues.refund.ICOrderIssuesRefundFormula
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputFormula
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputValues
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

public class ICSearchOpenAutosuggestEffect : Effects {
    // Selects which of the bundled effects execute() runs.
    public val classId: Int
    public val value: Boolean
    public val context: TransitionContext<*, *>

    /**
     * classId comes from the caller, and any value not matched in execute() falls to the last
     * branch.
     */
    public constructor(value: Boolean, transitionContext: TransitionContext<*, *>, classId: Int) {
        this.classId = classId
        this.value = value
        this.context = transitionContext
    }

    public constructor(transitionContext: TransitionContext<*, *>, value: Boolean, classId: Int) {
        this.classId = classId
        this.context = transitionContext
        this.value = value
    }

    override fun execute() {
        when (this.classId) {
            // For search, true opens autosuggest with an empty query, while false passes the
            // input's current query.
            0 -> {
                (context.input as ICSearchFormula.Input).onOpenAutosuggest.invoke(if (value) "" else (context.input as ICSearchFormula.Input).query)
            }
            1 -> {
                // Here and in later branches, optional callbacks are only invoked when present.
                val onAddressSuggestionResultsVisible: Function1<Boolean, Unit>? = (context.input as ICAddressAutocompleteFormula.Input).onAddressSuggestionResultsVisible
                if (onAddressSuggestionResultsVisible != null) {
                    onAddressSuggestionResultsVisible.invoke(value)
                }
            }
            2 -> {
                (context.input as ICAuthLoginPhoneNumberInputFormula.Input).onFocusChanged.invoke(value)
            }
            // The enabled flag is copied into the path metrics before tracking, so the tracking
            // call sees the current input setting.
            3 -> {
                (context.state as ICCartPathMetricsFormula.State).pathMetrics.isEnabled = (context.input as ICCartPathMetricsFormula.Input).enabled
                (context.state as ICCartPathMetricsFormula.State).pathMetrics.trackShopItemImage(ICPathEndpoint.V3Container((context.input as ICCartPathMetricsFormula.Input).containerPath), value)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val trackingProperties: Map<String, Any> = (context.input as ICFeaturedItemsListFormula.Input).trackingProperties as Map<String, Any>
                val pathMetrics: ICPathMetrics = (context.input as ICFeaturedItemsListFormula.Input).pathMetrics
                // The endpoint targets the collections surface and is keyed by the input's page
                // view id under pageViewId.
                pathMetrics.trackShopItemImage(ICPathEndpoint.V4Query(ICPathSurface.COLLECTIONS, mapOf("pageViewId" to (context.input as ICFeaturedItemsListFormula.Input).pageViewId)), value, trackingProperties)
            }
            5 -> {
                // Logout happens only for true; false does nothing.
                if (value) {
                    (context.input as ICNavigationDrawerFormula.Listener).onLogout()
                }
            }
            6 -> {
                if (value) {
                    (context.input as ICOrderIssuesRefundFormula.Input).onCloseKeyboard.invoke()
                }
            }
            7 -> {
                val onEditorDoneAction: Function1<ICPhoneNumberInputValues, Unit>? = (context.input as ICPhoneNumberInputFormula.Input).onEditorDoneAction
                if (onEditorDoneAction != null) {
                    // The Boolean becomes the first field of the values, alongside the country
                    // code, phone and validity read from state at execution time.
                    onEditorDoneAction.invoke(ICPhoneNumberInputValues(value, (context.state as ICPhoneNumberInputFormula.State).selectedCountryCode, (context.state as ICPhoneNumberInputFormula.State).phone, (context.state as ICPhoneNumberInputFormula.State).validity))
                }
            }
            8 -> {
                val onFocusChanged: Function1<Boolean, Unit>? = (context.input as ICPhoneNumberInputFormula.Input).onFocusChanged
                if (onFocusChanged != null) {
                    onFocusChanged.invoke(value)
                }
            }
            else -> {
                val onAnyTextChange: Function1<ICPhoneNumberInputValues, Unit>? = (context.input as ICPhoneNumberInputFormula.Input).onAnyTextChange
                if (onAnyTextChange != null) {
                    onAnyTextChange.invoke(ICPhoneNumberInputValues(value, (context.state as ICPhoneNumberInputFormula.State).selectedCountryCode, (context.state as ICPhoneNumberInputFormula.State).phone, (context.state as ICPhoneNumberInputFormula.State).validity))
                }
            }
        }
    }
}
