/*
 * Domain-level transaction failures, each exposing a common cause. A reason-code failure holds a
 * parsed Code and a recoverable flag.
 */
package com.yandex.pay.inapps.domain.usecases.transaction.models

sealed class TransactionError {
    abstract val cause: Throwable

    data class ErrorReasonCode(
        override val cause: Throwable,
        val reasonCode: Code,
        val isRecoverable: Boolean
    ) : TransactionError() {
        enum class Code {
            ORDER_EXPIRED_ERROR,
            ORDER_TTL_REACHED,
            ORDER_NOT_FOUND_ERROR,
            REFUNDED,
            PARTIALLY_REFUNDED,
            UNKNOWN;

            companion object {
                /**
                 * Matches the raw string exactly against entry names, so "REFUNDED" maps to
                 * REFUNDED, while "refunded" or any unlisted code falls back to UNKNOWN.
                 */
                fun toTransactionErrorCode(reasonCode: String): Code =
                    entries.firstOrNull { it.name == reasonCode } ?: UNKNOWN
            }
        }
    }

    data class ErrorNetworkConnection(override val cause: Throwable) : TransactionError()
    data class Other(override val cause: Throwable) : TransactionError()
}
