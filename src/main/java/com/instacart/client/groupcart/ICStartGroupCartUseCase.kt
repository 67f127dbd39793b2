/*
 * Wraps the logged-in container use case for group cart start.
 */
package com.instacart.client.groupcart

import com.instacart.client.browse.containers.ICLoggedInContainerUseCase

class ICStartGroupCartUseCase(val loggedInContainerUseCase: ICLoggedInContainerUseCase) {
}
