/*
 * Builds the headers, cookie and MBTC3 token sent with a request for one identity. The base
 * headers are copied, then device credentials are added unless the request is anonymous. If no
 * identity can be found, the result has the headers and empty cookie and token. Otherwise the
 * session comes from AuthSessionManager.loadSession, and the ARN and type headers are added on
 * top. The MBTC3 header is added only for non-anonymous requests.
 */
package acma

import app.analytics2.AnalyticsManager
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import app.device.DeviceServiceImpl
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ACMANetworkHeaders
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber
import app.util.KoinHolder

/**
 * Builds authentication parameters for ACMA network requests.
 * 
 * Key responsibilities:
 * - Constructing authentication headers (MBTC3, ARN, identity type)
 * - Adding device information to the headers
 * - Handling different identity types
 */
class IdentityParamsBuilder : KoinComponent {
    val identityService by lazy { get<IdentityResolver>() as IdentityManager }
    private val deviceService by lazy { get<DeviceServiceImpl>() }
    private val sessionManager by lazy { get<AuthSessionManager>() }
    private val metrics by lazy { get<AnalyticsManager>() }

    suspend fun buildParams(
            id: Identity?,
            baseHeaders: Map<String, String>,
            anonymous: Boolean
    ): ACMANetworkAuthData2? {
        val finalHeaders = baseHeaders.toMutableMap()
        // An explicitly passed identity wins over the current one. Both may be null, which leads
        // to the unauthenticated return below.
        val activeId = id ?: identityService.currentIdentity

        if (!anonymous) {
            val (currentDeviceId, deviceSecret) = deviceService.deviceData
            val deviceId = currentDeviceId ?: ""
            val secret = deviceSecret ?: ""

            // An empty or missing device ID adds neither header, even if a secret exists. A
            // present ID with a null secret still sends an empty "deviceSecret".
            if (deviceId.length > 0) {
                finalHeaders["deviceId"] = deviceId
                finalHeaders["deviceSecret"] = secret
            }
        }
        
        // Device headers added above are kept here, so a non-anonymous request with no identity
        // still carries them.
        if (activeId == null) {
            return ACMANetworkAuthData2(
                    // No identity available - return headers without authentication
                    ACMANetworkHeaders(finalHeaders),
                    "",
                    ""
            )
        }

        // A missing session is not an error: cookie and token become empty strings, and the ARN
        // and type headers are still sent.
        val session = sessionManager.loadSession(activeId.arn)
        val cookie = session?.cookie ?: ""
        val mbtcToken = session?.mbtc3 ?: ""

        val toAdd = mutableMapOf<String, String>()
        toAdd["x-aws-mc-arn"] = activeId.arn
        val typeHeader = when (activeId.type) {
            IdentityType.Root -> "root"
            IdentityType.IAM -> "iam"
            IdentityType.Federated -> "federated"
            IdentityType.Role -> "role"
            IdentityType.Unknown -> {
                Timber.v("unknown identity type: $activeId")
                "unknown"
            }
        }
        toAdd["x-aws-mc-atype"] = typeHeader

        // Anonymous requests still send the ARN and type headers and still return the token in the
        // result. Only the "mbtc3" header is left out.
        if (!anonymous) {
            toAdd["mbtc3"] = mbtcToken
        }

        // Added last, so these keys replace any same-named entries from baseHeaders.
        finalHeaders.putAll(toAdd)

        return ACMANetworkAuthData2(
                ACMANetworkHeaders(finalHeaders),
                cookie,
                mbtcToken
        )
    }

    override fun getKoin(): Koin = KoinHolder.getKoin()

}
