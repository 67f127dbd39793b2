/*
 * Maps a picked replacement choice to the repository's replacement request observable, and serves
 * as the flatMap mapper in ConvertV3PicksStream.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.replacements.choice.ICReplacementChoice
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ReplacementRequestFunction(private val formula: ICGoldilocksReplacementsFormula) :
    Function<ICReplacementChoice, Observable<UCE<ICReplacementChoice, ICRetryableException>>> {

    override fun apply(choice: ICReplacementChoice): Observable<UCE<ICReplacementChoice, ICRetryableException>> {
        // Only the choice's replacementPayload is handed to the repository.
        return formula.choicesV3Repo.replacementRequest(choice.replacementPayload)
    }
}
