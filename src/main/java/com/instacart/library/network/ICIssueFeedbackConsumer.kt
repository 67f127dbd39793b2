package com.instacart.library.network

import com.instacart.client.api.receipt.rate.ICIssueFeedback
import com.instacart.client.receipt.rate.selfservice.ICIssueOptionView
import io.reactivex.rxjava3.functions.Consumer

internal class ICIssueFeedbackConsumer(private val optionView: ICIssueOptionView) : Consumer<ICIssueFeedback> {
    override fun accept(feedback: ICIssueFeedback) {
        optionView.resetViews(feedback)
    }
}
