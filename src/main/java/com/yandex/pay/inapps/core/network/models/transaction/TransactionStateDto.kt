/*
 * Models each state a polled transaction can report from the network layer, from initial and
 * loading, through challenges the user must complete, to authorization or error. States with no
 * data are singletons, and the rest carry the URL, token or budget data the next step needs.
 */
package com.yandex.pay.inapps.core.network.models.transaction

sealed class TransactionStateDto {
    object Initial : TransactionStateDto()
    object Authorized : TransactionStateDto()
    object Loading : TransactionStateDto()
    data class Error(val error: TransactionErrorDto) : TransactionStateDto()
    data class Fingerprinting(val url: String) : TransactionStateDto()
    data class NewSbpTokenRequest(
        val qrUrl: String,
        val trustPurchaseToken: String
    ) : TransactionStateDto()

    data class TfaCodeChallenge(
        val transactionId: String,
        val phone: String,
        val retryBudget: Int,
        val submitBudget: Int,
        val secondsToRetry: Int
    ) : TransactionStateDto()

    data class ThreeDSChallenge(val challengeUrl: String) : TransactionStateDto()
    data class AddNewCardChallenge(
        val isCardBindAvailable: Boolean,
        val purchaseToken: String
    ) : TransactionStateDto()
}
