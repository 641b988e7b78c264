/*
 * Checks that the SDK component holder hands out a single instance, both when first accessed
 * concurrently and on later calls. Eight pool threads block on one latch, so their calls start
 * together. Their results are collected into a set, which must hold exactly one element.
 */
package com.yandex.pay.inapps.di.sdk

import android.content.ContextWrapper
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SdkComponentHolderTest {
    @Test
    fun racingAndLaterCallersGetTheOneComponent() {
        val application = RuntimeEnvironment.getApplication()
        val threads = 8
        val start = CountDownLatch(1)
        val pool = Executors.newFixedThreadPool(threads)
        val results = (1..threads).map {
            pool.submit(Callable { start.await(); SdkComponentHolder.getInstance(application) })
        }
        start.countDown()
        val components = results.map { it.get() }.toSet()
        pool.shutdown()

        assertEquals(1, components.size)
        val component = components.single()
        assertSame(component, SdkComponentHolder.getInstance(application))
        // A different Context wrapping the application must still return the same component.
        assertSame(component, SdkComponentHolder.getInstance(ContextWrapper(application)))
    }
}
