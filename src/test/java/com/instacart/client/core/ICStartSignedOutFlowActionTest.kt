package com.instacart.client.core

import android.app.Activity
import android.content.Intent
import com.instacart.client.auth.ICAuthV3Activity
import com.instacart.library.network.ILServerManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sign-out: the signed-in screens give way to the signed-out welcome flow, from a screen or from the background. */
@RunWith(RobolectricTestRunner::class)
class ICStartSignedOutFlowActionTest {

  @Test(timeout = 20000) fun opensTheWelcomeFlowAndLeavesNoSignedInScreenBehind() {
    val action = ICStartSignedOutFlowActionImpl(ICWelcomeActivityIntentProviderImpl(), ILServerManager())
    val screen = Robolectric.buildActivity(Activity::class.java).setup().get()

    action.startSignedOutActivity(screen)

    val welcome = shadowOf(screen).nextStartedActivity
    assertEquals(ICAuthV3Activity::class.java.name, welcome.component!!.className)
    assertFalse(welcome.getBooleanExtra(ICAuthV3Activity.EXTRA_ANONYMOUS_UPGRADE, true))
    assertTrue(screen.isFinishing)

    val app = RuntimeEnvironment.getApplication()
    action.startSignedOutActivity(app)

    val fromBackground = shadowOf(app).nextStartedActivity
    assertEquals(ICAuthV3Activity::class.java.name, fromBackground.component!!.className)
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, fromBackground.flags)
  }
}
