package com.instacart.client.expressusecases

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.expressusecases.data.ICExpressStoreImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ICExpressPickupTooltipUseCaseImplTest {

  @Test fun showsOncePerSessionAndThreeTimesInThirtyDays() {
    val apollo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICApolloApi::class.java)) { _, _, _ -> null } as ICApolloApi
    val store = ICExpressStoreImpl(RuntimeEnvironment.getApplication(), apollo)
    val useCase = ICExpressPickupTooltipUseCaseImpl(store)

    assertTrue(useCase.shouldDisplay())
    useCase.displayed()
    assertFalse(useCase.shouldDisplay())

    repeat(2) {
      useCase.resetDisplayForSession()
      assertTrue(useCase.shouldDisplay())
      useCase.displayed()
    }
    useCase.resetDisplayForSession()
    assertFalse(useCase.shouldDisplay())

    store.firstTimestampPickupCoachmarkDisplayed = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31)
    assertTrue(useCase.shouldDisplay())
    assertTrue(store.timesPickupCoachmarkDisplayedCount == 0)
  }
}
