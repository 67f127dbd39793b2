/*
 * Holds the text of one next step, shown as one row in the confirmation list.
 */
package com.instacart.client.orderissues.requestconfirmation

data class ICOrderIssuesCustomerRequestConfirmationStepRenderModel(
    val stepDescription: String
)
