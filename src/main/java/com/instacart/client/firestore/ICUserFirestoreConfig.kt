/*
 * Bundles a Firebase app configuration with the user's Firestore references.
 */
package com.instacart.client.firestore

import com.instacart.client.api.firebase.ICFirebaseAppConfiguration
import com.instacart.client.api.user.ICUserFirestoreRefs

data class ICUserFirestoreConfig(
    val config: ICFirebaseAppConfiguration,
    val refs: ICUserFirestoreRefs
)
