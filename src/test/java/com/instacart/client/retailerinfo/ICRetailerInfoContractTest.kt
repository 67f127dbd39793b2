package com.instacart.client.retailerinfo

import android.os.Parcel
import com.instacart.client.api.ICQueryParams
import com.instacart.client.retailer.ICRetailerInfoTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The retailer info screen's contract is parcelled by hand when the fragment's state is saved: every
 * field, the tab included, comes back as it was written.
 */
@RunWith(RobolectricTestRunner::class)
class ICRetailerInfoContractTest {
  @Test fun contractSurvivesSavedState() {
    val contract = ICRetailerInfoContract(
      "store-1/next_gen/retailer_information/about",
      ICQueryParams.create(mapOf("source" to "deeplink")),
      ICRetailerInfoTab.PICKUP,
      "retailer info",
      42
    )
    val parcel = Parcel.obtain()
    contract.writeToParcel(parcel, 0)
    parcel.setDataPosition(0)

    assertEquals(contract, ICRetailerInfoContract.CREATOR.createFromParcel(parcel))
    parcel.recycle()
  }
}
