/*
 * Process-wide analytics environment, defaulting to production; volatile, so a write is seen by
 * all threads.
 */
package com.yandex.pay.inapps.data.config

object AnalyticsEnvironmentHolder {
    @Volatile
    var analyticsEnvironment = AnalyticsEnvironment.PRODUCTION
}
