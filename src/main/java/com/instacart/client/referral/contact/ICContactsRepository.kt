package com.instacart.client.referral.contact

import android.content.Context
import com.instacart.client.core.ICResourceLocator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.Collator

/**
 * A simple repository for looking up the device's contacts.
 */
class ICContactsRepository constructor(
    val context: Context,
    val resourceLocator: ICResourceLocator
) {
  /**
   * Reading the cursor happens on the io scheduler and results are delivered on the main thread.
   * The query errors out when contacts permission is missing.
   */
  fun queryContacts() : Observable<ContactsResult> {
    return Observable.fromCallable(ICContactsQueryCallable(this))
        .map { contacts ->
          // Sorted by name in the device's locale; starred contacts are the recommended ones.
          val sorted = contacts.sortedWith(ICContactNameComparator(Collator.getInstance()))
          ContactsResult(true, sorted, sorted.filter { it.dbContact.starred })
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * didLoadContacts tells a failed load apart from an empty address book.
   */
  data class ContactsResult(
      val didLoadContacts: Boolean,
      val contacts: List<ICEnhancedDBContact>,
      val recommendedContacts: List<ICEnhancedDBContact>
  )
}
