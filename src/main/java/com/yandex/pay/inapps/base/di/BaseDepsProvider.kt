package com.yandex.pay.inapps.base.di

import android.content.Context
import com.yandex.pay.inapps.data.config.AnalyticsEnvironment

object BaseDepsProvider {
    /**
     * Keeps the application context, since the SDK component lives as long as the process.
     */
    fun getBaseDeps(context: Context, analyticsEnvironment: AnalyticsEnvironment): BaseDeps {
        val applicationContext = context.applicationContext
        return object : BaseDeps {
            override val context: Context = applicationContext
            override val analyticsEnvironment: AnalyticsEnvironment = analyticsEnvironment
        }
    }
}
