/*
 * Bundles several small, unrelated factory and provider implementations in one class, and the
 * integer kind picks the behaviour where the interfaces overlap. Depending on the interface
 * through which it is reached, an instance builds message digests, helpers, secure random bytes, a
 * fixed scheduler configuration and registrar component lists. It can also act as a corner size
 * that always measures zero pixels, or create either an EntryPublisher or a CompositeService from
 * a container. A companion helper appends one entry to a MarkList by copying its arrays.
 */
package providers

import androidx.lifecycle.p1_2
import app.components.InstanceFactory
import app.components.QualifiedKey
import app.components.RegisteredComponent
import app.components.RegistrarProcessor
import app.crypto.EngineFactory
import app.handlers.Handler
import app.helper.DefaultHelper
import app.helper.Helper
import app.helper.HelperConfiguration
import app.helper.HelperFactory
import app.inject.ValueProvider
import app.publishing.EntryPublisher
import app.publishing.PublishedEntry
import app.runtime.RuntimeComponent
import app.scheduling.DelayConfig
import app.scheduling.SchedulerConfiguration
import app.scheduling.SchedulerFlag
import app.services.CompositeService
import app.services.CoreService
import app.shape.CornerSizeSpec
import app.text.MarkList
import app.time.DefaultClock
import app.transport.SendPriority
import app.unit.ScreenDensity
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.messaging.f_2
import java.security.MessageDigest
import java.security.Provider
import java.security.SecureRandom
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * kind is read only by toString, where 14 gives the zero corner name, and by create, where 12
 * selects EntryPublisher and every other value selects CompositeService.
 */
class ComponentFactory(@JvmField val kind: Int) : HelperFactory, CornerSizeSpec, RegistrarProcessor, EngineFactory,
    ValueProvider, InstanceFactory, RuntimeComponent, Handler {

    /**
     * A null provider uses the default provider lookup, and an unknown algorithm makes
     * MessageDigest throw NoSuchAlgorithmException.
     */
    override fun getInstance(algorithm: String, provider: Provider?): Any =
        if (provider == null) {
            MessageDigest.getInstance(algorithm)
        } else {
            MessageDigest.getInstance(algorithm, provider)
        }

    override fun toString(): String = when (kind) {
        14 -> "ZeroCornerSize"
        else -> super.toString()
    }

    /**
     * Ignores both arguments, which matches the zero corner size named in toString.
     */
    override fun toPx(size: Long, density: ScreenDensity): Float = 0.0f

    override fun createHelper(configuration: HelperConfiguration): Helper = DefaultHelper(configuration)

    /**
     * Components with a null name are passed through unchanged, and named ones are rebuilt with
     * every original attribute plus the factory returned by f_2(6, name, component).
     */
    override fun processRegistrar(registrar: ComponentRegistrar): List<RegisteredComponent<*>> =
        registrar.components.map { component ->
            component.name?.let { name ->
                RegisteredComponent(
                    name,
                    component.providedInterfaces,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    f_2(6, name, component),
                    component.publishedEvents
                )
            } ?: component
        }

    /**
     * For any kind other than 12 this requires the container to supply all three services.
     */
    override fun create(container: p1_2): Any = when (kind) {
        12 -> EntryPublisher(
            container.g(QualifiedKey.of(PublishedEntry::class.java))
        )

        else -> CompositeService(
            container.a(CoreService::class.java),
            container.a(CheckSessionContinuation::class.java),
            container.a(DeleteRequestContinuation::class.java)
        )
    }

    /**
     * A negative length makes the array allocation throw NegativeArraySizeException before any
     * work moves to the background dispatcher.
     */
    suspend fun generateRandomBytes(length: Int): ByteArray {
        val bytes = ByteArray(length)
        // Filling happens on Dispatchers.Default, and the suspended caller gets the same array
        // back once it is filled.
        withContext(Dispatchers.Default) {
            SecureRandom().nextBytes(bytes)
        }
        return bytes
    }

    override fun get(): SchedulerConfiguration {
        val clock = DefaultClock()
        val values = HashMap<SendPriority, DelayConfig>()
        val noFlags = Collections.emptySet<SchedulerFlag>()
        // Only three priorities receive settings here: DEFAULT gets 30_000, HIGHEST gets 1_000 and
        // VERY_LOW gets 86_400_000 as the first value, and all three share 86_400_000 as the
        // second.
        values[SendPriority.DEFAULT] = DelayConfig(30_000L, 86_400_000L, noFlags)
        values[SendPriority.HIGHEST] = DelayConfig(1_000L, 86_400_000L, noFlags)
        // VERY_LOW alone carries a flag set, and that set is read-only.
        values[SendPriority.VERY_LOW] = DelayConfig(
            86_400_000L,
            86_400_000L,
            Collections.unmodifiableSet(HashSet(listOf(SchedulerFlag.DEVICE_IDLE)))
        )
        // Compares the number of distinct configured keys with the number of enum constants, so
        // adding a fourth SendPriority without configuring it here makes every call throw
        // IllegalStateException.
        if (values.keys.size < SendPriority.values().size) error("Not all priorities have been configured")
        return SchedulerConfiguration(clock, values)
    }

    companion object {
        // Returns a copy of the list with one more entry at the end.
        @JvmStatic
        fun withAppended(list: MarkList, offset: Int, mark: Char, isImage: Boolean, options: Int): MarkList {
            val size = list.positions.size
            // The new position is relative to the list's base offset; for example, positions [3,
            // 7] with baseOffset 10 and offset 2 become [3, 7, 12], and the char and flag arrays
            // grow in step.
            return list.withArrays(
                intArrayOf(*list.positions, list.baseOffset() + offset),
                list.chars.copyOf(size + 1).also { it[size] = mark },
                list.flags.copyOf(size + 1).also { it[size] = isImage },
                options
            )
        }
    }
}
