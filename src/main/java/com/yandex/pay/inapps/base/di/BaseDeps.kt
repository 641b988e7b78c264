/*
 * Exposes the context and analytics environment that a dependency component receives from its
 * host.
 */
package com.yandex.pay.inapps.base.di

import android.content.Context
import com.yandex.pay.inapps.data.config.AnalyticsEnvironment

interface BaseDeps {
    val context: Context
    val analyticsEnvironment: AnalyticsEnvironment
}
