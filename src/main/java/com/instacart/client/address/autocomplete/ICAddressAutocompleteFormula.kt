/*
 * Turns typed address text into selectable suggestion rows, fetching matches from the autocomplete
 * repo after a short delay and exposing them as a loading, content or error result. Each
 * evaluation builds the output from State and registers two updates: one that reports whether any
 * suggestions exist whenever the stored result changes, and one fetch stream whose emissions are
 * written back into State along with the last successful result. That cached result keeps showing
 * while a related query loads, and tapping a row passes its location to the input callback.
 */
package com.instacart.client.address.autocomplete

import com.instacart.client.address.ICAddressFormatter
import com.instacart.client.address.graphql.AddressAutocompleteQuery
import com.instacart.client.address.graphql.ICAddressAutocompleteRepo
import com.instacart.client.address.graphql.fragment.AddressAutocompleteLocation
import com.instacart.client.api.ICLatLng
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.Icon
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ICAddressAutocompleteFormula(
    private val addressAutocompleteRepo: ICAddressAutocompleteRepo,
    private val schedulers: ICAppSchedulers,
    private val addressFormatter: ICAddressFormatter,
) : Formula<ICAddressAutocompleteFormula.Input, ICAddressAutocompleteFormula.State, ICAddressAutocompleteFormula.Output>() {

    data class Input(
        val cacheKey: String,
        val enteredText: String,
        val coordinates: ICLatLng?,
        val onAddressSuggestionResultsVisible: ((Boolean) -> Unit)?,
        val onAddressSuggestionSelected: (AddressAutocompleteLocation) -> Unit
    )

    /**
     * Starts as Loading, so the first evaluation outputs Loading until the fetch stream emits.
     */
    data class State(
        val resultEvent: UCT<List<AddressAutocompleteQuery.Location>> = Type.Loading.UnitType,
        val cached: Cached? = null,
    )

    /**
     * Holds the last Content result together with the text that produced it, so it can be compared
     * against later text.
     */
    data class Cached(
        val enteredText: String,
        val result: List<AddressAutocompleteQuery.Location>,
    )

    data class Output(
        val results: UCT<List<Row>>,
    )

    override fun initialState(input: Input): State = State()

    private fun createResultList(snapshot: Snapshot<Input, State>, rawResults: List<AddressAutocompleteQuery.Location>): List<Row> {
        return rawResults.map { rawItem ->
            val item = rawItem.fragments.addressAutocompleteLocation
            // Keying by the location ties each row's selection callback to its own item across
            // evaluations instead of to its position in the list.
            snapshot.context.key(item) {
                // A null or blank business name gets the marker icon; any other name gets the
                // office icon.
                val leadingIcon: Icon = if (item.businessName.isNullOrBlank()) {
                    Icon.MARKER
                } else {
                    Icon.OFFICE
                }
                val builder = RowBuilder(
                    R.style.ds_body_medium_1,
                    R.style.ds_body_medium_2,
                    R.style.ds_body_small_2,
                    TextColor.PRIMARY
                )
                val labels = addressFormatter.format(
                    item.businessName,
                    item.viewSection.lineOneString,
                    item.viewSection.lineTwoString
                )
                val leadingOption = Row.LeadingOption.Icon(
                    leadingIcon,
                    onSelected = snapshot.context.callback {
                        transition {
                            input.onAddressSuggestionSelected(item)
                        }
                    }
                )
                builder.leading(labels.label, labels.label2, leadingOption)
                builder.build("")
            }
        }
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        val enteredText = input.enteredText

        val eventType = state.resultEvent.asLceType()
        val output: UCT<List<Row>> = when (eventType) {
            is Type.Loading.UnitType -> {
                // While loading, keep showing cached results if the new text extends or narrows the cached one
                val cached = state.cached
                // Containment is checked both ways. With cached text "12 Mai", typing "12 Main" or
                // deleting back to "12 Ma" shows the cached rows, while "45 Oak" shows Loading.
                if (cached != null && (enteredText.contains(cached.enteredText) || cached.enteredText.contains(enteredText))) {
                    Type.Content(createResultList(this, cached.result))
                } else {
                    Type.Loading.UnitType
                }
            }
            is Type.Content -> {
                Type.Content(createResultList(this, eventType.value))
            }
            is Type.Error.ThrowableType -> {
                Type.Error.ThrowableType(eventType.value)
            }
            else -> throw IllegalStateException("this should not happen: $eventType")
        }
        return Evaluation(
            output = Output(results = output),
            updates = context.updates {
                onEvent(Stream.onData(state.resultEvent)) {
                    // True if the current content or the cached result has at least one item. An
                    // error clears the cache, so after an error this is false.
                    val hasResults = state.resultEvent.contentOrNull()?.isNotEmpty() == true || state.cached?.result?.isNotEmpty() == true
                    transition {
                        // The callback is optional, so this notification is skipped when it is
                        // null.
                        input.onAddressSuggestionResultsVisible?.invoke(hasResults)
                    }
                }
                // With empty text no fetch stream is registered, so any running fetch stops and
                // State keeps its last result.
                if (enteredText.isNotEmpty()) {
                    val repoInput = ICAddressAutocompleteRepo.Input(
                        input.cacheKey,
                        input.enteredText,
                        input.coordinates
                    )
                    // The stream is keyed by the repo input, so a change to the cache key, text or
                    // coordinates disposes the pending timer and fetch and starts a new one. This
                    // means the 150 ms wait restarts on each keystroke.
                    onEvent(
                        RxStream.fromObservable(key = repoInput) {
                            // Wait briefly before fetching so rapid typing does not trigger a request per keystroke
                            Observable.timer(150L, TimeUnit.MILLISECONDS, schedulers.computation)
                                .observeOn(schedulers.main)
                                .switchMap { addressAutocompleteRepo.fetch(repoInput) }
                        }
                    ) {
                        // A Loading emission keeps the previous cache, Content replaces it and
                        // records the current text, and an Error clears it.
                        val cached = when (val type = it.asLceType()) {
                            is Type.Loading.UnitType -> state.cached
                            is Type.Content -> Cached(
                                enteredText = enteredText,
                                result = type.value
                            )
                            is Type.Error.ThrowableType -> null
                            else -> throw IllegalStateException("this should not happen: $type")
                        }
                        // Storing the raw emission triggers the next evaluation and, when the
                        // value differs, the visibility update above.
                        transition(
                            state.copy(
                                resultEvent = it,
                                cached = cached
                            )
                        )
                    }
                }
            }
        )
    }
}
