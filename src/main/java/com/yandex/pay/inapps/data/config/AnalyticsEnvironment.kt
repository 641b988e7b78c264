/*
 * The two analytics environments an SDK build can report to.
 */
package com.yandex.pay.inapps.data.config

enum class AnalyticsEnvironment { PRODUCTION, TESTING }
