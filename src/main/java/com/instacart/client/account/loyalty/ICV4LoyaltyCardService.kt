/*
 * Declares a loyalty program service and its data shapes. The fetch and create-or-update methods
 * return nothing, so their results reach callers only through the paired observables wrapped in
 * UCT. ProgramsInfo joins programs to cards by partner code.
 */
package com.instacart.client.account.loyalty

import com.instacart.client.graphql.core.fragment.ImageModel
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

interface ICV4LoyaltyCardService {
    fun fetchProgramsInfo(warehouseId: String)
    fun programsInfo(): Observable<UCT<ProgramsInfo>>
    fun createOrUpdateLoyaltyCard(partnerCode: String, cardNumber: String)
    fun createOrUpdateResponses(): Observable<UCT<Card>>

    data class ProgramAndCard(
        val program: Program,
        val card: Card?
    )

    data class Card(
        val id: String,
        val cardNumber: String,
        val partnerCode: String,
        val tierCode: String?
    )

    data class Program(
        val id: String,
        val partnerCode: String,
        val inputInstructions: String,
        val inputLabel: String,
        val name: String,
        val logoImage: ImageModel
    )

    data class ProgramsInfo(
        val cards: List<Card>,
        val programs: List<Program>
    ) {
        // Pairs each program with the first card sharing its partner code, if any
        val programsAndCards: List<ProgramAndCard> by lazy {
            // Output keeps the order of programs, and a program with no matching card gets null. A
            // card whose partner code matches no program is dropped. For example, programs A and B
            // with cards B1 and B2, both coded B, give (A, null) and (B, B1).
            programs.map { program ->
                val card = cards.find { card ->
                    card.partnerCode == program.partnerCode
                }

                ProgramAndCard(program, card)
            }
        }
    }
}
