/*
 * Groups the context, join, account and fetch dependencies that group cart detail code reads
 * through public properties.
 */
package com.instacart.client.groupcart

import android.content.Context
import com.instacart.client.account.ICAccountService
import com.instacart.client.groupcart.network.ICFetchGroupCartsUseCase
import com.instacart.client.groupcart.network.ICJoinCartV3UseCase

class ICGroupCartDetailsUseCase(
  val context: Context,
  val joinCartUseCase: ICJoinCartV3UseCase,
  val accountService: ICAccountService,
  val fetchGroupCartsUseCase: ICFetchGroupCartsUseCase,
)
