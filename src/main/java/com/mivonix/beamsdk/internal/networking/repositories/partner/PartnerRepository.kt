/*
 * Declares the partner network operations for impact figures, nonprofit lists, transactions and
 * tutorials, each returning an RxJava Single that emits one parsed response or an error.
 * PartnerRepositoryImpl supplies the Retrofit-backed version.
 */
package com.mivonix.beamsdk.internal.networking.repositories.partner

import com.mivonix.beamsdk.internal.networking.models.GlobalDto
import com.mivonix.beamsdk.internal.networking.models.ICImpactDto
import com.mivonix.beamsdk.internal.networking.models.ImpactAllRequest
import com.mivonix.beamsdk.internal.networking.models.ImpactDto
import com.mivonix.beamsdk.internal.networking.models.NewTransactionRequest
import com.mivonix.beamsdk.internal.networking.models.NonProfitDto
import com.mivonix.beamsdk.internal.networking.models.NonProfitRequest
import com.mivonix.beamsdk.internal.networking.models.PersonalDto
import com.mivonix.beamsdk.internal.networking.models.TransactionResponse
import com.mivonix.beamsdk.internal.networking.models.Tutorial

import io.reactivex.Single

public interface PartnerRepository {

    /**
     * A null zipCode is dropped from the outgoing query rather than sent empty.
     */
    public fun getICCommunityImpact(
        userId: String,
        zipCode: String?,
        isoLanguage: String
    ): Single<ICImpactDto>

    /**
     * isoLanguage may be null, in which case no language parameter is sent.
     */
    public fun getPersonalImpact(
        userId: String,
        isoLanguage: String?
    ): Single<PersonalDto>

    /**
     * The implementation forwards only request.userId.
     */
    public fun getImpactAll(
        request: ImpactAllRequest
    ): Single<ImpactDto>

    public fun getGlobalImpact(): Single<GlobalDto>

    /**
     * Likewise, only the userId and storeId of the request reach the service.
     */
    public fun getNonProfits(
        request: NonProfitRequest
    ): Single<NonProfitDto>

    public fun getChainNonprofits(
        chainId: Int,
        countryCode: String,
        userId: String,
        postalCode: String,
        isoLanguage: String
    ): Single<NonProfitDto>

    public fun postTransaction(
        request: NewTransactionRequest
    ): Single<TransactionResponse>

    /**
     * Emits the response as a String rather than as a parsed model.
     */
    public fun cancelTransaction(
        transactionId: Int
    ): Single<String>

    public fun getChainBeamTutorial(
        tutorialId: Int,
        isoLanguage: String
    ): Single<List<Tutorial>>
}
