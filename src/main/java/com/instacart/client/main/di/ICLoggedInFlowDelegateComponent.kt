package com.instacart.client.main.di

/**
 * Declares a nested Factory type with no members of its own.
 */
internal interface ICLoggedInFlowDelegateComponent {
    interface Factory
}
