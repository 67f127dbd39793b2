/*
 * Declares a stream of Realtime Database snapshots for a given database config.
 */
package com.instacart.client.firebase

import com.google.firebase.database.DataSnapshot
import io.reactivex.rxjava3.core.Observable

interface ICFirebaseService {
    fun dataChanges(config: ICFirebaseDatabaseConfig): Observable<DataSnapshot>
}
