/*
 * Writes each bundle response that carries content into the repo, paired with the params that
 * produced it.
 */
package com.instacart.client.loggedout.bundle

import com.instacart.client.api.auth.ICLoggedOutUserBundleResponse
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Consumer

class ICCachedV3LoggedOutBundleRepoConsumer(
    private val repo: ICCachedV3LoggedOutBundleRepo,
    private val params: ICLoggedOutBundleParams
) : Consumer<UCT<ICLoggedOutUserBundleResponse>> {
    override fun accept(result: UCT<ICLoggedOutUserBundleResponse>) {
        val data = result.contentOrNull()
        // Results without content leave the pair already stored untouched.
        if (data != null) {
            repo.api = Pair(params, data)
        }
    }
}
