/*
 * Fetches the contact-support prompt layout with an Apollo query and exposes it as a loading,
 * error or content stream. Each relay emission, starting with one emitted on subscribe, runs the
 * query, wraps each response in Content, and narrows it to the view layout. Repo only carries the
 * Apollo API.
 */
package com.instacart.client.contactsupportprompt

import com.instacart.client.apollo.ICApolloApi
import com.instacart.formula.delegates.UCTFormula
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICContactPromptLayoutFormula(
    val repo: Repo
) : UCTFormula<ICContactPromptLayoutFormula.Input, ContactSupportPromptQuery.ViewLayout>() {
    data class Input(val cacheKey: String)

    override fun observable(input: Input): Observable<UCT<ContactSupportPromptQuery.ViewLayout>> {
        /**
         * Serialized so it can accept emissions from any thread; switchMap drops an in-flight
         * query whenever a new emission arrives.
         */
        val inputRelay = PublishRelay.create<Unit>().toSerialized()
        /**
         * startWithItem makes the first query run immediately on subscription, with no outside
         * trigger.
         */
        return inputRelay.startWithItem(Unit)
            .switchMap { repo.apollo.query(input.cacheKey, ContactSupportPromptQuery()).toObservable() }
            .map<UCT<ContactSupportPromptQuery.Data>> { Type.Content(it) }
            .map<UCT<ContactSupportPromptQuery.ViewLayout>> {
                // Content holds the whole Data, so it is cast and reduced to viewLayout; Loading
                // and Error pass through unchanged, and any other LCE type throws
                // IllegalStateException.
                when (val lce = it.asLceType()) {
                    is Type.Loading.UnitType -> lce
                    is Type.Content -> Type.Content((lce.value as ContactSupportPromptQuery.Data).viewLayout)
                    is Type.Error.ThrowableType -> lce
                    else -> throw IllegalStateException("this should not happen: $lce")
                }
            }
    }

    class Repo(
        val apollo: ICApolloApi
    )
}
