package com.instacart.client.account.info

import com.instacart.client.account.ICAccountData
import com.instacart.client.account.ICAccountStateModel
import com.instacart.client.api.account.ICSaveUserInfoUseCase
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT

/**
 * The my-account screen: shows the user's email from the account store and saves a new one through
 * the user update; a failed save shows its message until the next save.
 */
class ICAccountMyInfoFormula(
    private val model: ICAccountStateModel,
    private val saveUserInfoUseCase: ICSaveUserInfoUseCase,
) : Formula<ICAccountMyInfoFormula.Input, ICAccountMyInfoFormula.State, ICAccountMyInfoRenderModel>() {

    data class Input(
        val onChangePasswordSelected: () -> Unit,
    )

    data class State(
        val accountData: UCT<ICAccountData> = UCT.loading(),
        val saveRequest: Map<String, String>? = null,
        val errorMessage: String? = null,
    )

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAccountMyInfoRenderModel> {
        val user = state.accountData.contentOrNull()?.config?.bundle?.currentUser
        return Evaluation(
            output = ICAccountMyInfoRenderModel(
                event = state.accountData.map { ICAccountMyInfoFormState(email = it.config.bundle.currentUser.email) },
                errorMessage = state.errorMessage,
                hasPassword = user?.hasPassword() ?: false,
                onSaveEmail = context.eventCallback { request: Map<String, String> ->
                    transition(state.copy(saveRequest = request, errorMessage = null))
                },
                onChangePasswordSelected = input.onChangePasswordSelected,
            ),
            updates = context.updates {
                onEvent(RxStream.fromObservable { model.store.select { it.request } }) { accountData ->
                    transition(state.copy(accountData = accountData))
                }
                val request = state.saveRequest
                if (request != null) {
                    onEvent(RxStream.fromObservable(request) { saveUserInfoUseCase.saveUserInfo(request) }) { result ->
                        val error = result.errorOrNull()
                        if (error != null) {
                            transition(state.copy(saveRequest = null, errorMessage = error))
                        } else if (result.contentOrNull() != null) {
                            transition(state.copy(saveRequest = null))
                        } else {
                            none()
                        }
                    }
                }
            }
        )
    }
}
