/*
 * Implements PartnerRepository by forwarding each call to a Retrofit PartnerService, unpacking
 * request objects into the separate query or form parameters that the service declares. Two
 * services are created from the same interface, one through createService and one through
 * createServiceV2. Every method is bound to exactly one of them, so moving an endpoint between
 * them changes which adapter configuration serves it. No responses are transformed and no other
 * state is kept.
 */
package com.mivonix.beamsdk.internal.networking.repositories.partner

import com.mivonix.beamsdk.internal.networking.RetrofitAdapter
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
import com.mivonix.beamsdk.internal.networking.services.PartnerService

import io.reactivex.Single

internal class PartnerRepositoryImpl(retrofitAdapter: RetrofitAdapter) : PartnerRepository {

    /**
     * Serves getImpactAll, getGlobalImpact, getNonProfits, postTransaction and cancelTransaction.
     */
    private val partnerService: PartnerService =
        retrofitAdapter.createService(PartnerService::class.java)

    /**
     * Serves the community and personal impact calls, the chain nonprofits call and the chain
     * tutorial call.
     */
    private val partnerServiceV2: PartnerService =
            retrofitAdapter.createServiceV2(PartnerService::class.java)

    override fun getICCommunityImpact(
        userId: String,
        zipCode: String?,
        isoLanguage: String
    ): Single<ICImpactDto> {
        return partnerServiceV2.getICCommunityImpact(
            userId = userId,
            zipCode = zipCode,
            isoLanguage = isoLanguage
        )
    }

    override fun getPersonalImpact(
        userId: String,
        isoLanguage: String?
    ): Single<PersonalDto> {
        return partnerServiceV2.getPersonalImpact(
            userId = userId,
            isoLanguage = isoLanguage
        )
    }

    override fun getImpactAll(
        request: ImpactAllRequest
    ): Single<ImpactDto> {
        return partnerService.getImpactAll(
            userId = request.userId
        )
    }

    /**
     * Uses the same impact/ path as getImpactAll, but sends no user and parses the body as
     * GlobalDto.
     */
    override fun getGlobalImpact(): Single<GlobalDto> {
        return partnerService.getGlobalImpact()
    }

    override fun getNonProfits(
        request: NonProfitRequest
    ): Single<NonProfitDto> {
        return partnerService.getNonProfits(
            userId = request.userId,
            storeId = request.storeId
        )
    }

    override fun getChainNonprofits(
        chainId: Int,
        countryCode: String,
        userId: String,
        postalCode: String,
        isoLanguage: String
    ): Single<NonProfitDto> {
        // showCommunityImpact is always sent as true, so callers of this repository cannot turn it
        // off.
        return partnerServiceV2.getChainNonprofits(
            chainId = chainId,
            countryCode = countryCode,
            userId = userId,
            postalCode = postalCode,
            isoLanguage = isoLanguage,
            showCommunityImpact = true
        )
    }

    override fun postTransaction(
        request: NewTransactionRequest
    ): Single<TransactionResponse> {
        // Each request field maps one-to-one to a form field; nullable ones such as timestamp or
        // promoId are left out of the body when null.
        return partnerService.postTransaction(
            userId = request.userId,
            storeId = request.storeId,
            cartTotal = request.cartTotal,
            timestamp = request.timestamp,
            nonprofitId = request.nonprofitId,
            nonprofitPosition = request.nonprofitPosition,
            cardMask = request.cardMask,
            bankMask = request.bankMask,
            promoId = request.promoId,
            didUserMatch = request.didUserMatch,
            userMatchAmount = request.userMatchAmount
        )
    }

    override fun cancelTransaction(
        transactionId: Int
    ): Single<String> {
        return partnerService.cancelTransaction(
            transactionId = transactionId
        )
    }

    /**
     * The service method is named getChainTutorial; arguments are passed by position in its order,
     * tutorialId then isoLanguage.
     */
    override fun getChainBeamTutorial(tutorialId: Int, isoLanguage: String): Single<List<Tutorial>> {
        return partnerServiceV2.getChainTutorial(tutorialId, isoLanguage)
    }
}
