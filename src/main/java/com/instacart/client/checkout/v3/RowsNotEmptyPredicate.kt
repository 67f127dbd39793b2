/*
 * Passes only when the triple's previous state exists and has at least one row.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.functions.Predicate

internal val RowsNotEmptyPredicate = Predicate<Any> { t ->
    (t as Triple<ICCheckoutState?, ICCheckoutState, Set<String>>).first?.rows?.isNotEmpty() ?: false
}
