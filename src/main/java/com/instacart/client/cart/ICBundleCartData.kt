/*
 * Pulls the active cart, its id and a Firestore config for the cart reference out of a bundle,
 * once at construction.
 */
package com.instacart.client.cart

import com.instacart.client.api.user.ICActiveCart
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.firestore.ICFirestoreConfig

class ICBundleCartData(bundle: ICV3Bundle) {
    val activeCart: ICActiveCart = bundle.currentUser.activeCart
    val firestoreConfig = ICFirestoreConfig(bundle.firebaseConfiguration, bundle.currentUser.firestoreRefs.cart)
    val cartId = activeCart.id
}
