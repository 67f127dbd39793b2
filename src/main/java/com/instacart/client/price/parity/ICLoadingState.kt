/*
 * The two states a loading screen can be in.
 */
package com.instacart.client.price.parity

enum class ICLoadingState {
    Loading, Complete
}
