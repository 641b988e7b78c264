/*
 * Network-side transaction failures: a raw string reason code, a connection failure, or any other
 * failure, each with its throwable.
 */
package com.yandex.pay.inapps.core.network.models.transaction

sealed class TransactionErrorDto {
    data class ErrorReasonCode(val reasonCode: String, val exception: Throwable) : TransactionErrorDto()
    data class ErrorNetworkConnection(val exception: Throwable) : TransactionErrorDto()
    data class Other(val exception: Throwable) : TransactionErrorDto()
}
