/*
 * Wraps the repository's confirmation request in a stream that ICOrderIssuesConfirmationFormula
 * runs while a submit is pending, reading cacheKey and issueVariant from the builder's input.
 */
package com.instacart.client.orderissues.confirmation

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.orderissues.ConfirmationCtaQuery
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ConfirmationCtaStream(
    private val formula: ICOrderIssuesConfirmationFormula,
    private val builder: StreamBuilder<ICOrderIssuesConfirmationFormula.Input, ICOrderIssuesConfirmationFormula.State>
) : RxStream<UCE<ConfirmationCtaQuery.ConfirmationCta, ICRetryableException>> {
    /**
     * A constant key keeps one subscription alive across re-evaluations instead of restarting the
     * request each time.
     */
    override fun key(): Any = Unit

    override fun observable(): Observable<UCE<ConfirmationCtaQuery.ConfirmationCta, ICRetryableException>> {
        return formula.repo.confirmationCta(builder.input.cacheKey, builder.input.issueVariant)
    }
}
