package com.amazon.aws.console.mobile.multiplatform.lib.utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class UtilsDebounceTest {
    private var now = 10_000L

    @Before
    fun startContainer() {
        stopKoin()
        val clock = object : AwsClock {
            override fun currentTimeMillis(): Long = now
            override fun elapsedRealtime(): Long = now
        }
        startKoin { modules(module { single<AwsClock> { clock } }) }
    }

    @After
    fun stopContainer() {
        stopKoin()
    }

    @Test
    fun repeatsInsideTheWindowAreDroppedPerKey() {
        val utils = Utils()
        val runs = mutableListOf<String>()

        utils.debounce(key = "executeQuery") { runs += "run1" }
        now += 500
        utils.debounce(key = "executeQuery") { runs += "dropped" }
        utils.debounce(key = "stopQuery") { runs += "other key" }
        now += 800
        utils.debounce(key = "executeQuery") { runs += "run2" }

        assertEquals(listOf("run1", "other key", "run2"), runs)
    }
}
