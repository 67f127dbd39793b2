/*
 * Turns a tap on an autosuggest term into at most one callback, chosen by the type of the term's
 * action data, and the instance itself serves as the no-argument click handler. Each branch builds
 * its event from the term's click tracking params and the action's own fields. Terms whose
 * container path cannot be built, or whose action type is not handled, fire no callback, and only
 * some of these cases log an error.
 */
package com.instacart.client.autosuggest

import com.instacart.client.api.action.ICCrossRetailerAutosuggestionData
import com.instacart.client.api.action.ICCrossRetailerChangeRetailerActionData
import com.instacart.client.api.action.ICCrossRetailerSearchData
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.logging.ICLog

internal class ICAutosuggestFindClickAction(
    private val term: ICAutosuggestTerm,
    private val formula: ICAutosuggestFormula,
    private val onCrossRetailerTermSelected: (ICCrossRetailerAutosuggestSelectedEvent) -> Unit,
    private val retailerIds: List<String>,
    private val onCrossRetailerSearchAutosuggestionSelected: (ICCrossRetailerSearchAutosuggestionSelectedEvent) -> Unit,
    private val onChangeRetailerSelected: (String) -> Unit,
    private val onSelected: (ICAutosuggestTermSelectedEvent) -> Unit,
) : () -> Unit {

    override fun invoke() {
        when (val data = term.action.data) {
            is ICCrossRetailerAutosuggestionData -> {
                // The path is only a guard in this branch: the event carries the action's term and
                // retailer id, not the path, so a null path drops the tap without logging.
                val container = formula.helpers.buildContainerPathForTerm(term)
                if (container != null) {
                    val event = ICCrossRetailerAutosuggestSelectedEvent(
                        term = data.term,
                        retailerId = data.retailerId,
                        trackingParams = term.clickTrackingParams
                    )
                    onCrossRetailerTermSelected(event)
                }
            }
            is ICCrossRetailerSearchData -> {
                // A cross-retailer search passes along every retailer id given to this action, not
                // just one.
                val container = ICCrossRetailerSearchAutosuggestionSelectedEvent(
                    trackingParams = term.clickTrackingParams,
                    term = data.term,
                    retailerIds = retailerIds,
                )
                onCrossRetailerSearchAutosuggestionSelected.invoke(container)
            }
            is ICCrossRetailerChangeRetailerActionData -> {
                (onChangeRetailerSelected)(data.retailerId)
            }
            is ICNavigateToContainerData -> {
                // Unlike the cross-retailer branch above, the built path here goes into the event,
                // and a null path is logged.
                val container = formula.helpers.buildContainerPathForTerm(term)
                if (container != null) {
                    (onSelected)(
                        ICAutosuggestTermSelectedEvent(
                            container = container,
                            trackingParams = term.clickTrackingParams,
                            term = term
                        )
                    )
                } else {
                    ICLog.e("Unable to build container for term. This means users are tapping autosuggestions and nothing is happening for them.")
                }
            }
            else -> ICLog.e("Cannot execute action for autosuggest: ${term.action}")
        }
    }
}
