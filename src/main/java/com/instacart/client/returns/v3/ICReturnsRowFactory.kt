/*
 * Holds one module formula each for return items, return details and return confirmation.
 */
package com.instacart.client.returns.v3

class ICReturnsRowFactory(
    val returnItemsFormula: ICReturnItemsModuleFormula,
    val returnDetailsFormula: ICReturnDetailsModuleFormula,
    val returnConfirmationFormula: ICReturnConfirmationModuleFormula
)
