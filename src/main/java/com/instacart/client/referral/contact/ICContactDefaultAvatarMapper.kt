/*
 * Holds eleven default avatar drawable resource IDs in one array.
 */
package com.instacart.client.referral.contact

object ICContactDefaultAvatarMapper {
  @JvmField
  val RES_ARRAY = intArrayOf(
      R.drawable.ic_default_referral_avatar_1,
      R.drawable.ic_default_referral_avatar_2,
      R.drawable.ic_default_referral_avatar_3,
      R.drawable.ic_default_referral_avatar_4,
      R.drawable.ic_default_referral_avatar_5,
      R.drawable.ic_default_referral_avatar_6,
      R.drawable.ic_default_referral_avatar_7,
      R.drawable.ic_default_referral_avatar_8,
      R.drawable.ic_default_referral_avatar_9,
      R.drawable.ic_default_referral_avatar_10,
      R.drawable.ic_default_referral_avatar_11
  )
}
