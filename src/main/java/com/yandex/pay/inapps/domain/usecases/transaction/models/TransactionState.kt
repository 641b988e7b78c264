/*
 * Maps network transaction DTOs to the domain TransactionState and TransactionError types, and
 * turns domain errors into analytics RtmError records. toTransactionState is the entry point for
 * DTO states. Error states go through toTransactionError, which marks each reason code as
 * recoverable or not. The order amount and currency that the caller passes in are attached only to
 * AddNewCardChallenge. The other states carry DTO data alone.
 */
package com.yandex.pay.inapps.domain.usecases.transaction.models

import com.yandex.pay.inapps.core.analytics.api.errors.RtmError
import com.yandex.pay.inapps.core.finances.FinancialAmount
import com.yandex.pay.inapps.core.network.models.transaction.TransactionErrorDto
import com.yandex.pay.inapps.core.network.models.transaction.TransactionStateDto
import com.yandex.pay.inapps.domain.usecases.transaction.models.TransactionError.ErrorReasonCode.Code.ORDER_EXPIRED_ERROR
import com.yandex.pay.inapps.domain.usecases.transaction.models.TransactionError.ErrorReasonCode.Code.ORDER_NOT_FOUND_ERROR
import com.yandex.pay.inapps.domain.usecases.transaction.models.TransactionError.ErrorReasonCode.Code.ORDER_TTL_REACHED
import com.yandex.pay.inapps.domain.usecases.transaction.models.TransactionError.ErrorReasonCode.Code.PARTIALLY_REFUNDED
import com.yandex.pay.inapps.domain.usecases.transaction.models.TransactionError.ErrorReasonCode.Code.REFUNDED

/**
 * The alias embeds the reason code's name, so a REFUNDED code gives
 * "TransactionPollingError=REFUNDED".
 */
internal fun TransactionError.ErrorReasonCode.toRtmError(): RtmError = RtmError.Transaction(
    exception = cause,
    alias = "TransactionPollingError=${reasonCode.name}"
)

/**
 * Network and other errors get fixed aliases. Only reason-code errors produce a variable alias,
 * through the extension above.
 */
internal fun TransactionError.toRtmError(): RtmError {
    return when (this) {
        is TransactionError.ErrorReasonCode -> this.toRtmError()
        is TransactionError.ErrorNetworkConnection -> RtmError.Transaction(
            exception = cause,
            alias = "ErrorNetworkConnection",
        )
        is TransactionError.Other -> RtmError.Transaction(
            exception = cause,
            alias = "UnknownException",
        )
    }
}


/**
 * The caller supplies orderAmount and currencyCode rather than taking them from the DTO. Every
 * branch except AddNewCardChallenge ignores them.
 */
internal fun TransactionStateDto.toTransactionState(
    orderAmount: FinancialAmount,
    currencyCode: String
): TransactionState =
    when (this) {
        is TransactionStateDto.Initial -> TransactionState.Initial
        TransactionStateDto.Authorized -> TransactionState.Authorized
        is TransactionStateDto.Error -> TransactionState.Error(error.toTransactionError())
        is TransactionStateDto.Fingerprinting -> TransactionState.Fingerprinting(url)
        // A new Loading object is created on each mapping, so an observer that skips values equal
        // to the previous one still receives every Loading result.
        TransactionStateDto.Loading -> TransactionState.Loading()
        is TransactionStateDto.NewSbpTokenRequest -> TransactionState.NewSbpTokenRequest(
            qrUrl = qrUrl,
            trustPurchaseToken = trustPurchaseToken
        )

        is TransactionStateDto.TfaCodeChallenge -> TransactionState.TfaCodeChallenge(
            transactionId = transactionId,
            phone = phone,
            retryBudget = retryBudget,
            submitBudget = submitBudget,
            secondsToRetry = secondsToRetry
        )

        is TransactionStateDto.ThreeDSChallenge -> TransactionState.ThreeDSChallenge(challengeUrl)
        is TransactionStateDto.AddNewCardChallenge -> TransactionState.AddNewCardChallenge(
            isCardBindAvailable = isCardBindAvailable,
            purchaseToken = purchaseToken,
            orderAmount = orderAmount,
            currencyCode = currencyCode
        )
    }

internal fun TransactionErrorDto.toTransactionError(): TransactionError =
    when (this) {
        is TransactionErrorDto.ErrorReasonCode -> {
            val code = TransactionError.ErrorReasonCode.Code.toTransactionErrorCode(reasonCode)
            // Codes for an expired order, a reached TTL, an order not found, a full refund or a
            // partial refund are marked unrecoverable. Every other converted code is marked
            // recoverable.
            TransactionError.ErrorReasonCode(
                cause = exception,
                reasonCode = code,
                isRecoverable = !listOf(
                    ORDER_EXPIRED_ERROR,
                    ORDER_TTL_REACHED,
                    ORDER_NOT_FOUND_ERROR,
                    REFUNDED,
                    PARTIALLY_REFUNDED
                ).contains(code)
            )
        }

        is TransactionErrorDto.ErrorNetworkConnection ->
            TransactionError.ErrorNetworkConnection(exception)

        is TransactionErrorDto.Other ->
            TransactionError.Other(exception)
    }

/**
 * Domain view of a transaction's progress, produced from network DTOs by toTransactionState. Each
 * challenge subclass carries the data for the next user step.
 */
sealed class TransactionState {
    object Initial : TransactionState()
    object Authorized : TransactionState()

    /** Not a data class: two Loading states are never equal. */
    class Loading : TransactionState()
    data class Error(val error: TransactionError) : TransactionState()
    data class Fingerprinting(val url: String) : TransactionState()
    data class NewSbpTokenRequest(
        val qrUrl: String,
        val trustPurchaseToken: String
    ) : TransactionState()

    /**
     * The two budgets and secondsToRetry are copied unchanged from the DTO, and no range checks
     * are done on them here.
     */
    data class TfaCodeChallenge(
        val transactionId: String,
        val phone: String,
        val retryBudget: Int,
        val submitBudget: Int,
        val secondsToRetry: Int
    ) : TransactionState()

    data class ThreeDSChallenge(val challengeUrl: String) : TransactionState()
    /**
     * This is the only state that combines server fields with the caller's order amount and
     * currency code.
     */
    data class AddNewCardChallenge(
        val isCardBindAvailable: Boolean,
        val purchaseToken: String,
        val orderAmount: FinancialAmount,
        val currencyCode: String
    ) : TransactionState()
}
