/*
 * Dagger component built by its factory from the host-supplied base dependencies and a web-view
 * provider; it exposes no members of its own.
 */
package com.yandex.pay.inapps.di.sdk

import com.yandex.pay.inapps.base.di.BaseDeps
import com.yandex.pay.inapps.feature.webview.api.WebViewFacadeProvider
import dagger.Component

@Component(dependencies = [BaseDeps::class, WebViewFacadeProvider::class])
interface SdkComponent {
    @Component.Factory
    interface Factory {
        fun create(baseDeps: BaseDeps, webViewFacadeProvider: WebViewFacadeProvider): SdkComponent
    }
}
