/*
 * Tests how polled network transaction states and errors map into domain models, and which
 * analytics alias each domain error reports. A fixed amount and cause are shared, so expected and
 * actual values compare by data-class equality.
 */
package com.yandex.pay.inapps.domain.usecases.transaction.models

import com.yandex.pay.inapps.core.analytics.api.errors.RtmError
import com.yandex.pay.inapps.core.finances.FinancialAmount
import com.yandex.pay.inapps.core.network.models.transaction.TransactionErrorDto
import com.yandex.pay.inapps.core.network.models.transaction.TransactionStateDto
import com.yandex.pay.inapps.domain.usecases.transaction.models.TransactionError.ErrorReasonCode.Code
import java.io.IOException
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TransactionStateTest {
    private val amount = FinancialAmount(BigDecimal("199.90"))
    private val cause = IOException("poll failed")

    /**
     * Every mapping uses the same amount and RUB currency, and only the add-new-card state is
     * expected to carry them through.
     */
    private fun TransactionStateDto.map() = toTransactionState(amount, "RUB")

    @Test
    fun mapsEveryPolledState() {
        // Pairs every network state except Loading with the domain state it must produce, compared
        // by equality.
        val expected = mapOf(
            TransactionStateDto.Initial to TransactionState.Initial,
            TransactionStateDto.Authorized to TransactionState.Authorized,
            TransactionStateDto.Error(TransactionErrorDto.Other(cause)) to
                TransactionState.Error(TransactionError.Other(cause)),
            TransactionStateDto.Fingerprinting("https://fp") to TransactionState.Fingerprinting("https://fp"),
            TransactionStateDto.NewSbpTokenRequest("https://qr", "token") to
                TransactionState.NewSbpTokenRequest("https://qr", "token"),
            TransactionStateDto.TfaCodeChallenge("tx", "+70000000000", 3, 5, 60) to
                TransactionState.TfaCodeChallenge("tx", "+70000000000", 3, 5, 60),
            TransactionStateDto.ThreeDSChallenge("https://3ds") to TransactionState.ThreeDSChallenge("https://3ds"),
            TransactionStateDto.AddNewCardChallenge(true, "purchase") to
                TransactionState.AddNewCardChallenge(true, "purchase", amount, "RUB"),
        )
        expected.forEach { (dto, state) -> assertEquals(state, dto.map()) }

        val loading = TransactionStateDto.Loading.map()
        assertTrue(loading is TransactionState.Loading)
        // Loading is checked separately: each mapping must give a Loading value, yet two mappings
        // must not be equal, so it cannot go in the equality table.
        assertNotEquals(loading, TransactionStateDto.Loading.map())
    }

    @Test
    fun classifiesReasonCodes() {
        // These five codes must each parse to their own Code entry and be marked not recoverable.
        val terminal = listOf("ORDER_EXPIRED_ERROR", "ORDER_TTL_REACHED", "ORDER_NOT_FOUND_ERROR", "REFUNDED", "PARTIALLY_REFUNDED")
        terminal.forEach { code ->
            val error = TransactionErrorDto.ErrorReasonCode(code, cause).toTransactionError()
            assertEquals(TransactionError.ErrorReasonCode(cause, Code.valueOf(code), isRecoverable = false), error)
        }
        // A code outside the enum, such as INSUFFICIENT_FUNDS, must become UNKNOWN and count as
        // recoverable.
        assertEquals(
            TransactionError.ErrorReasonCode(cause, Code.UNKNOWN, isRecoverable = true),
            TransactionErrorDto.ErrorReasonCode("INSUFFICIENT_FUNDS", cause).toTransactionError()
        )
        assertEquals(
            TransactionError.ErrorNetworkConnection(cause),
            TransactionErrorDto.ErrorNetworkConnection(cause).toTransactionError()
        )
        // Errors without a reason code keep the same cause and only change type.
        assertEquals(TransactionError.Other(cause), TransactionErrorDto.Other(cause).toTransactionError())
    }

    @Test
    fun reportsErrorsWithTheirAlias() {
        val reasonCode: TransactionError = TransactionError.ErrorReasonCode(cause, Code.ORDER_TTL_REACHED, false)
        // A reason-code error reports an alias with the code name appended after
        // TransactionPollingError=, while the other kinds use fixed aliases.
        assertEquals(RtmError.Transaction(cause, "TransactionPollingError=ORDER_TTL_REACHED"), reasonCode.toRtmError())
        assertEquals(
            RtmError.Transaction(cause, "ErrorNetworkConnection"),
            TransactionError.ErrorNetworkConnection(cause).toRtmError()
        )
        assertEquals(RtmError.Transaction(cause, "UnknownException"), TransactionError.Other(cause).toRtmError())
    }
}
