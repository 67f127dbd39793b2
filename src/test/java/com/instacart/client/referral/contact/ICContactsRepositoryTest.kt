package com.instacart.client.referral.contact

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.referral.delegates.ICContactMethod
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ICContactsRepositoryTest {

  class Contacts : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
      MatrixCursor(projection!!).apply {
        addRow(arrayOf<Any?>(2L, "Zoë Park", null, 1, Phone.CONTENT_ITEM_TYPE, "555-0102"))
        addRow(arrayOf<Any?>(1L, "Ada Lee", null, 0, Email.CONTENT_ITEM_TYPE, "ada@example.com"))
        addRow(arrayOf<Any?>(1L, "Ada Lee", null, 0, Phone.CONTENT_ITEM_TYPE, ""))
      }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
  }

  @After fun tearDown() = RxAndroidPlugins.reset()

  @Test(timeout = 20000) fun readsPhonesAndEmailsSortedByNameWithStarredRecommended() {
    RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    Robolectric.buildContentProvider(Contacts::class.java).create("com.android.contacts")
    val locator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICResourceLocator::class.java)) { _, _, _ -> null } as ICResourceLocator

    val result = ICContactsRepository(RuntimeEnvironment.getApplication(), locator).queryContacts()
      .timeout(10, TimeUnit.SECONDS).blockingFirst()

    assertEquals(listOf("Ada Lee", "Zoë Park"), result.contacts.map { it.name })
    assertEquals(ICContactMethod.Email("ada@example.com"), result.contacts[0].contactMethod)
    assertEquals("ZP", result.contacts[1].firstCharacter)
    assertEquals("Zoe Park", result.contacts[1].normalizedName)
    assertEquals(listOf(2L), result.recommendedContacts.map { it.dbContact.id })
  }
}
