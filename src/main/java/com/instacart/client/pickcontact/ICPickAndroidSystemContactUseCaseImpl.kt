/*
 * Launches the Android contact picker for phone entries and turns its results into
 * ICAndroidSystemContact values. pickContactFromAndroidSystem starts the picker with request code
 * 1920, and contactsStream filters the same context's activity results by that code. It queries
 * each returned URI for name and number and emits a contact only if one is non-blank.
 */
package com.instacart.client.pickcontact

import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import androidx.fragment.app.FragmentActivity
import com.instacart.client.logging.ICLog
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.library.util.isNotNullOrBlank
import io.reactivex.rxjava3.core.Observable

@Suppress("UNCHECKED_CAST")
class ICPickAndroidSystemContactUseCaseImpl(
        activityStoreContext: ActivityStoreContext<out FragmentActivity>
) : ICPickAndroidSystemContactUseCase {
    val activityStoreContext = activityStoreContext as ActivityStoreContext<FragmentActivity>

    override fun pickContactFromAndroidSystem() {
        activityStoreContext.send { activity ->
            val intent = Intent(Intent.ACTION_PICK)
            // Restrict the picker to phone-number entries
            intent.type = "vnd.android.cursor.dir/phone_v2"

            try {
                // 1920 is the request code matched again in contactsStream()
                activity.startActivityForResult(intent, 1920)
            } catch (e: ActivityNotFoundException) {
                // A missing picker app is only logged as a warning, so no picker result follows
                // this call.
                ICLog.w(IllegalStateException("Failed to open Pick Contact Activity. No system component found that can handle this task: ${e.message}"))
            }
        }
    }

    override fun contactsStream(): Observable<ICAndroidSystemContact> {
        // Results come from the same activity store context that started the picker.
        return activityStoreContext.activityResults()
            .filter { result -> result.requestCode == 1920 }
            .flatMap { result ->
                val contactData = result.data
                // Missing Intent data or a missing contact URI both yield null, which later
                // becomes an empty emission.
                val fetchedDetails = if (contactData != null) {
                    val uri = contactData.data
                    if (uri != null) {
                        var fullName: String? = null
                        var phoneNumber: String? = null

                        // The lookup runs synchronously inside send, so the values are set once it returns
                        activityStoreContext.send { activity ->
                            val cursor: Cursor? = activity.contentResolver.query(uri, arrayOf("display_name", "data1"), null, null, null)
                            // use closes the cursor even if reading throws; a null cursor or no
                            // rows leaves both fields null.
                            cursor?.use {
                                if (cursor.moveToFirst()) {
                                    fullName = getStringByColumnName(cursor, "display_name")
                                    phoneNumber = getStringByColumnName(cursor, "data1")
                                }
                            }
                        }

                        // takeIf drops a contact whose name and number are both null or blank,
                        // e.g. name null and number "555" is still emitted.
                        ICAndroidSystemContact(
                                fullName = fullName,
                                phoneNumber = phoneNumber
                        ).takeIf { contact ->
                            contact.fullName.isNotNullOrBlank() || contact.phoneNumber.isNotNullOrBlank()
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }

                // Returning an empty Observable skips unusable results, since RxJava 3 does not
                // allow emitting null.
                if (fetchedDetails != null) {
                    Observable.just(fetchedDetails)
                } else {
                    Observable.empty()
                }
            }
    }

    // Returns the trimmed value of the column, or null if the column is missing or empty
    private fun getStringByColumnName(cursor: Cursor, columnName: String): String? {
        // getColumnIndex gives -1 for an absent column, and the >= 0 check returns null instead of
        // calling getString with it.
        val columnIndex = cursor.getColumnIndex(columnName)
        return if (columnIndex >= 0) cursor.getString(columnIndex)?.trim() else null
    }
}
