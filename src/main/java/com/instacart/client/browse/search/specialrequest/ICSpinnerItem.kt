/*
 * Anything ICSpinnerArrayAdapter can show; label is its only displayed text.
 */
package com.instacart.client.browse.search.specialrequest

interface ICSpinnerItem {
    val label: String
}
