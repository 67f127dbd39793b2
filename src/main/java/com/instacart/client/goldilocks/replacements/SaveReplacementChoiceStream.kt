/*
 * Saves one picked replacement policy for the current delivery by running a mutation through the
 * formula's choicesRepo. The events it emits carry the mutation and its load state, which is the
 * event type SaveReplacementChoiceTransition takes.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.api.store.ICEvent
import com.instacart.client.apollo.ICMutation
import com.instacart.client.goldilocks.replacements.v4.data.models.ItemPolicy
import com.instacart.client.replacementschoice.SetReplacementChoiceMutation
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class SaveReplacementChoiceStream(
    private val key: Any?,
    private val formula: ICGoldilocksReplacementsFormula,
    private val builder: StreamBuilder<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State>,
    private val picked: ItemPolicy
) : RxStream<ICEvent<ICMutation<SetReplacementChoiceMutation, SetReplacementChoiceMutation.Data>, UCT<SetReplacementChoiceMutation.Data>>> {

    /**
     * The caller supplies this key and it may be null. Formula uses the key to tell one stream
     * from another across evaluations.
     */
    override fun key(): Any? = key

    override fun observable(): Observable<ICEvent<ICMutation<SetReplacementChoiceMutation, SetReplacementChoiceMutation.Data>, UCT<SetReplacementChoiceMutation.Data>>> {
        return with(formula) {
            // with(formula) brings choicesRepo into scope. deliveryId is read from the builder's
            // input when observable() runs.
            choicesRepo.saveReplacementChoices(builder.input.deliveryId, picked)
        }
    }
}
