package app.util

import com.amazon.aws.miroza.MirozaJsonConfig
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** Json instances that start from the miroza configuration (MirozaJsonConfig) and change some of its settings. */
object MirozaJsonFactory {
    fun create(builder: JsonBuilder.() -> Unit): Json = Json(MirozaJsonConfig.getMirozaJson(), builder)
}

/** The miroza Json with [builder]'s changes, as MirozaJsonFactory.create. */
fun createMirozaJson(builder: JsonBuilder.() -> Unit): Json = MirozaJsonFactory.create(builder)
