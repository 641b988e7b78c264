/*
 * Lazily builds a single SdkComponent from the base dependencies and a web view facade provider.
 * Every later call returns the same cached instance.
 */
package com.yandex.pay.inapps.di.sdk

import android.content.Context

import com.yandex.pay.inapps.base.di.BaseDepsProvider
import com.yandex.pay.inapps.data.config.AnalyticsEnvironmentHolder
import com.yandex.pay.inapps.feature.webview.impl.WebViewFacadeProviderImpl
import com.yandex.pay.inapps.utils.isStageFlavor

object SdkComponentHolder {
    @Volatile
    private var sdkComponent: SdkComponent? = null

    fun getInstance(context: Context): SdkComponent =
        sdkComponent ?: synchronized(this) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building their own component.
            sdkComponent ?: buildComponent(context).also { sdkComponent = it }
        }

    private fun buildComponent(context: Context): SdkComponent = DaggerSdkComponent
        .factory()
        .create(
            BaseDepsProvider.getBaseDeps(context, AnalyticsEnvironmentHolder.analyticsEnvironment),
            WebViewFacadeProviderImpl(isStageFlavor())
        )
}
