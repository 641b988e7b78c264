/*
 * Analytics error type: a transaction failure carries its throwable and a string alias.
 */
package com.yandex.pay.inapps.core.analytics.api.errors

sealed class RtmError {
    data class Transaction(val exception: Throwable, val alias: String) : RtmError()
}
