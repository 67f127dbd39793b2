package com.instacart.client.permission

import android.Manifest
import android.content.pm.PackageManager
import com.instacart.client.core.ICActivityDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ICRequestPermissionUseCaseTest {

  private val activityDelegate = ICActivityDelegate()
  private val useCase = ICRequestPermissionUseCase(RuntimeEnvironment.getApplication(), activityDelegate, ICPermissionsRationaleCache())

  @Test fun asksTheActivityAndMapsItsResultForThatPermission() {
    val asked = mutableListOf<String>()
    val granted = useCase.request(Manifest.permission.CAMERA) { asked += it }.test()
    activityDelegate.onRequestPermissionsResult(7, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))

    val denied = useCase.request(Manifest.permission.CAMERA) { }.test()
    activityDelegate.onRequestPermissionsResult(8, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_GRANTED))
    activityDelegate.onRequestPermissionsResult(9, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))

    assertEquals(listOf(Manifest.permission.CAMERA), asked)
    granted.assertValue(ICRequestPermissionResult.Granted)
    denied.assertValue(ICRequestPermissionResult.Denied(false))
  }
}
