/*
 * True only when the build flavor constant equals the stage flavor name.
 */
package com.yandex.pay.inapps.utils

fun isStageFlavor(): Boolean = BuildConfig.FLAVOR == "stage"
