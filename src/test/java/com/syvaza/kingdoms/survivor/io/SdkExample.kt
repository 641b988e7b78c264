package com.syvaza.kingdoms.survivor.io

import com.yandex.pay.inapps.di.sdk.SdkComponentHolder
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The host's part: Robolectric makes the app's application from its manifest, and the app hands
 * it to the SDK. Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner::class)
class SdkExample {
    @Test
    fun run() {
        val application = RuntimeEnvironment.getApplication()
        val first = SdkComponentHolder.getInstance(application)
        val second = SdkComponentHolder.getInstance(application)
        println("application: ${application.packageName}")
        println("component: ${first.javaClass.name}")
        println("same component on both calls: ${first === second}")
    }
}
