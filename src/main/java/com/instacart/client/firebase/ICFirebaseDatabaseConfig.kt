/*
 * Bundles the app configuration used to pick a FirebaseApp with a database URL.
 */
package com.instacart.client.firebase

import com.instacart.client.api.firebase.ICFirebaseAppConfiguration

data class ICFirebaseDatabaseConfig(
    val appConfiguration: ICFirebaseAppConfiguration,
    val url: String
)
