/*
 * Carries the sort option rows that were built for the button when it was clicked.
 */
package com.instacart.client.sort

class ICSortButtonClick(
    val options: List<ICSortOptionRow>
)
