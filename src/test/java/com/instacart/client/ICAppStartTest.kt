package com.instacart.client

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.robolectric.RuntimeEnvironment
import com.instacart.client.auth.ICAuthV3Activity
import com.instacart.client.auth.sso.facebook.ICFacebookUseCaseImpl
import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.deeplinkrouting.ICRouterActivity
import com.instacart.client.persistence.ICConfiguration
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.BackendStandIn
import stubs.server.CardTokenizerStandIn

/**
 * The start command: starts the app as a launcher does, with no signed-in user and its server
 * setting pointed at the backend stand-in, and prints what its first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAppStartTest {
  private val backend = BackendStandIn()

  @After
  fun stop() {
    StartApplication.awaitAppThreads()
    backend.close()
  }

  /** One application for both launches: the SDKs it starts keep threads that outlive a test. */
  @Test
  fun launchOpensTheSignedOutFlowThenTheUsersStore() {
    val app = RuntimeEnvironment.getApplication() as ICApplication
    // ICApplication.onCreate built the app graph; without an access token there is no user graph.
    assertNotNull(app.daggerManager.applicationComponent)
    assertNull(app.daggerManager.loggedInComponent)

    // The app's own server setting (the "Custom" entries), then the graph rebuilt on it.
    val baseUrl = backend.start()
    // The card library posts to its own https host: its stand-in answers there, beside the backend's.
    CardTokenizerStandIn.install(backend)
    ICConfiguration(app, "configuration").apply {
      serverName = "Custom"
      preferencesWrapper.putString("custom_server", baseUrl)
      setGraphEndpointName("Custom")
      setCustomGraphEndpoint(baseUrl)
    }
    app.rebuildAppComponent()

    val main = Robolectric.buildActivity(ICMainActivity::class.java, launcherIntent(app)).setup().get()
    // No user: the signed-out flow, which the backend's logged-out layout hands to the native auth.
    val signedOut = next(main, ICAuthV3Activity::class.java)
    val auth = next(signedOut, ICAuthV4Activity::class.java)

    val shown = shownTexts(auth)
    println("First screen: ${auth::class.java.simpleName}")
    shown.forEach { println("  $it") }
    // The auth home's buttons, labelled by the backend's layout.
    assertTrue(shown.toString(), shown.containsAll(listOf("Log in", "Sign up")))

    signedInLaunchOpensTheStoreTabs(app, baseUrl)
  }

  /**
   * Then, with a user's token stored as a log-in does, the main screen opens the user's store, with
   * the pictures that the backend serves; a finger opens its tabs and its header's drawer.
   */
  private fun signedInLaunchOpensTheStoreTabs(app: ICApplication, baseUrl: String) {
    val token = backend.store.signUp("ada@example.com", "password1", "Ada", null)
    ICConfiguration(app, "configuration").accessToken = token
    app.rebuildAppComponent()
    assertNotNull(app.daggerManager.loggedInComponent)

    val main = Robolectric.buildActivity(ICMainActivity::class.java, launcherIntent(app)).setup().get()
    val shown = shownTexts(main)
    println("Main screen:")
    shown.forEach { println("  $it") }
    // The user's store opens with its tabs from the bundle.
    assertTrue(shown.toString(), shown.containsAll(listOf("Store", "Browse", "Your items")))
    // An item's picture arrives from the backend, which draws each item in one colour (A5D6A7).
    val itemPicture = (0 until 100).any {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)).also { Thread.sleep(100) }
      pictures(main.window.decorView).any { it.getPixel(0, 0) == 0xFFA5D6A7.toInt() }
    }
    assertTrue("no item picture from the backend", itemPicture)

    // A finger on the Browse tab shows its departments; on the Store tab's header, the drawer button
    // opens the drawer.
    assertTrue(SignedInApp.press(described(main.window.decorView, "Tab: Browse")!!))
    val browse = SignedInApp.awaitTexts({ main.window.decorView }) { "Departments" in it }
    assertTrue(browse.toString(), browse.containsAll(listOf("Departments", "Produce")))
    assertTrue(SignedInApp.press(described(main.window.decorView, "Tab: Store")!!))
    assertTrue(SignedInApp.await { described(main.window.decorView, "Hamburger") != null })
    assertTrue(SignedInApp.press(described(main.window.decorView, "Hamburger")!!))
    val drawer = main.findViewById<DrawerLayout>(com.instacart.client.starmarket.R.id.ic__core_drawer)
    // The drawer slides as the window draws.
    val frame = Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888))
    assertTrue("the drawer stays closed", (0 until 50).any {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
      main.window.decorView.draw(frame)
      drawer.isDrawerOpen(GravityCompat.START)
    })
  }

  /**
   * ICApplication as a device starts it: there the Facebook SDK's init provider (from the SDK's own
   * manifest) has run before onCreate, the manifest's install-time permissions are granted and the
   * active network reports internet access (the image library fetches only then); Robolectric
   * installs no content providers, grants nothing and reports no internet by itself.
   */
  class StartApplication : ICApplication() {
    companion object {
      /**
       * The Segment client that each app graph builds fetches its settings and runs its events on
       * threads of its own, then posts to the main looper; a message left there after the test would
       * run in a later test (Segment's events before its settings fail). Waits until those threads
       * are idle and the main looper has run what they posted, then quits the client's handler
       * threads: each live looper is woken at every tick of the test clock, so those left by
       * earlier tests slow every frame of a later one.
       */
      fun awaitAppThreads() {
        val main = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 30_000
        var quiet = 0
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
          main.idle()
          Thread.sleep(100)
          val busy = Thread.getAllStackTraces().keys.any { it.name.startsWith("Segment-") && it.state == Thread.State.RUNNABLE }
          quiet = if (busy || !main.isIdle) 0 else quiet + 1
        }
        Thread.getAllStackTraces().keys.filterIsInstance<HandlerThread>().filter { it.name.startsWith("Segment-") }.forEach { it.quit() }
      }
    }


    override fun onCreate() {
      shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
      val connectivity = getSystemService(ConnectivityManager::class.java)
      shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
        .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
      ICFacebookUseCaseImpl(this).init()
      super.onCreate()
    }
  }

  private fun launcherIntent(app: ICApplication) =
    Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, ICMainActivity::class.java)

  /** Builds the activity that [from] started, checking its class when [expected] is given. */
  private fun next(from: Activity, expected: Class<out Activity>): Activity {
    val intent = (0 until 100).firstNotNullOfOrNull {
      shadowOf(Looper.getMainLooper()).idle()
      shadowOf(from).nextStartedActivity ?: run { Thread.sleep(100); null }
    }
    assertNotNull("${from::class.java.simpleName} started no activity", intent)
    assertEquals(expected.name, intent!!.component?.className)
    val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    val activity = Robolectric.buildActivity(type, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
  }

  /** What [activity] shows once its first content arrives from the backend (io threads, then main). */
  private fun shownTexts(activity: Activity): List<String> {
    repeat(100) {
      shadowOf(Looper.getMainLooper()).idle()
      texts(activity.window.decorView).takeIf { it.size > 1 }?.let { return it }
      Thread.sleep(100)
    }
    return emptyList()
  }

  /** The shown view under [view] whose content description is [description], or null. */
  private fun described(view: View, description: String): View? = when {
    !view.isShown -> null
    view.contentDescription?.toString() == description -> view
    else -> (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { described(group.getChildAt(it), description) } }
  }

  private fun pictures(view: View): List<Bitmap> = when (view) {
    is ImageView -> listOfNotNull((view.drawable as? BitmapDrawable)?.bitmap)
    is ViewGroup -> (0 until view.childCount).flatMap { pictures(view.getChildAt(it)) }
    else -> emptyList()
  }

  private fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
  }
}
