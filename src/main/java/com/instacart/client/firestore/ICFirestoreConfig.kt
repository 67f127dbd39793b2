/*
 * Pairs a Firebase app configuration with a document reference string.
 */
package com.instacart.client.firestore

import com.instacart.client.api.firebase.ICFirebaseAppConfiguration

data class ICFirestoreConfig(
    val appConfiguration: ICFirebaseAppConfiguration,
    val documentReference: String
)
