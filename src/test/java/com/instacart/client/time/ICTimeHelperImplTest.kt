package com.instacart.client.time

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ICTimeHelperImplTest {
  private val helper = ICTimeHelperImpl()

  @Test fun etaBeforeDeadlineOnlyWhenInTheFutureAndBeforeTheDeadline() {
    assertTrue(helper.isEtaBeforeDeadline(deadlineHours = 2, estimatedTimeArrivalSeconds = 600))
    assertFalse(helper.isEtaBeforeDeadline(deadlineHours = 2, estimatedTimeArrivalSeconds = 0))
    assertFalse(helper.isEtaBeforeDeadline(deadlineHours = 2, estimatedTimeArrivalSeconds = 3 * 3600))
  }

  @Test fun invalidHourIsOutsideTheRange() {
    assertFalse(helper.isCurrentTimeWithinRange(25, 0, 26, 0))
  }
}
