/*
 * Defers a call: invoking it with no arguments passes the stored binding to the stored function.
 */
package com.instacart.client.home.categories

import androidx.viewbinding.ViewBinding

internal class ICHomeCategoriesRowBindRunner(
    private val runFunction: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : Function0<Unit> {
    override fun invoke() {
        runFunction.invoke(binding)
    }
}
