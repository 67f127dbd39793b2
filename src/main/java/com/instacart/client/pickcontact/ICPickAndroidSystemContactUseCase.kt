/*
 * Contract for opening the system contact picker and observing picked contacts.
 */
package com.instacart.client.pickcontact

import io.reactivex.rxjava3.core.Observable

interface ICPickAndroidSystemContactUseCase {
    fun pickContactFromAndroidSystem()

    fun contactsStream(): Observable<ICAndroidSystemContact>
}
