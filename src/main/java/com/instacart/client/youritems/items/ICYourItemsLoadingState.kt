/*
 * Tells whether the list is fetching its first page, a later page, or nothing.
 */
package com.instacart.client.youritems.items

enum class ICYourItemsLoadingState {
    LOADING_FIRST_PAGE,
    LOADING_NEXT_PAGE,
    NOT_LOADING
}
