package com.instacart.client.location.search

import com.instacart.client.google.autocomplete.ICAutoCompleteHandlerFactory

/**
 * Holds only the autocomplete handler factory and defines no members.
 */
class ICAddressPredictionsUseCase(
    val autocompleteHandler: ICAutoCompleteHandlerFactory
) {

}
