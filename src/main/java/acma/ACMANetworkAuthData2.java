/*
 * Carries three pieces of request authentication data in final fields: a headers object, a cookie
 * string and an mbtc3 string. Equality, hashing and the text form all cover those three fields.
 */
package acma;

import app.closures.HashUtils;
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ACMANetworkHeaders;
import app.util2.MiscUtils;

public final class ACMANetworkAuthData2 {
    public final ACMANetworkHeaders acmaHeaders;
    public final String cookie;
    public final String mbtc3;

    public ACMANetworkAuthData2(ACMANetworkHeaders acmaHeaders, String cookie, String mbtc3) {
        this.acmaHeaders = acmaHeaders;
        this.cookie = cookie;
        this.mbtc3 = mbtc3;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ACMANetworkAuthData2) {
                ACMANetworkAuthData2 other = (ACMANetworkAuthData2) obj;
                // Equality needs all three fields to be equal. The headers are compared with their
                // own equals, while the hash below uses the map that getHeaders returns.
                if (this.acmaHeaders.equals(other.acmaHeaders) && this.cookie.equals(other.cookie) && this.mbtc3.equals(other.mbtc3)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    public int hashCode() {
        return (( HashUtils.combineHash(this.acmaHeaders.getHeaders().hashCode() * 31, this.cookie, 31)) + this.mbtc3.hashCode());
    }

    
    public String toString() {
        // The text opens with the name ACMANetworkAuthData, without the trailing 2, and then lists
        // the fields in the order they are declared.
        return MiscUtils.appendTwo((((new StringBuilder().append("ACMANetworkAuthData(acmaHeaders=")).append(this.acmaHeaders)).append(
                ", cookie=")).append(this.cookie).append(", mbtc3="), this.mbtc3, ")");
    }
}
