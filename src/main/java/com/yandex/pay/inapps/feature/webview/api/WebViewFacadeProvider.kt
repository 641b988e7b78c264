/*
 * Marker interface for the web-view dependency handed to the SDK component.
 */
package com.yandex.pay.inapps.feature.webview.api

interface WebViewFacadeProvider
