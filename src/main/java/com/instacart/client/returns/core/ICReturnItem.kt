package com.instacart.client.returns.core

import com.instacart.client.api.images.ICImageModel

data class ICReturnItem(
  val id: String,
  val name: String,
  val price: String,
  val image: ICImageModel,
)
