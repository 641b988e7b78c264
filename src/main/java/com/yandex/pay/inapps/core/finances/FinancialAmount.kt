/*
 * Holds a money amount as a BigDecimal; equality follows BigDecimal, so scale matters.
 */
package com.yandex.pay.inapps.core.finances

import java.math.BigDecimal

data class FinancialAmount(val value: BigDecimal)
