/*
 * Web-view provider holding a single stage flag, passed at construction.
 */
package com.yandex.pay.inapps.feature.webview.impl

import com.yandex.pay.inapps.feature.webview.api.WebViewFacadeProvider

class WebViewFacadeProviderImpl(private val isStage: Boolean) : WebViewFacadeProvider
