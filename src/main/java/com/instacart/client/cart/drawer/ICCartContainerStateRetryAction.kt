/*
 * Builds a retry callback that pushes Unit onto the formula's refresh relay, which has the same
 * effect as calling refresh.
 */
package com.instacart.client.cart.drawer

private fun ICCartContainerStateRetryAction(
    formula: ICCartContainerStateFormula
): () -> Unit = {
    formula
        .refreshRelay
        .accept(Unit)
}
