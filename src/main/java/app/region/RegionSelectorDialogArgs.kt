/*
 * Holds the region selector dialog's navigation arguments and rebuilds them from a Bundle.
 * fromBundle sets the bundle's class loader, then requires a "region" key and reads its value as a
 * nullable Region. A key that is present but holds null yields args with a null region, while a
 * missing key throws IllegalArgumentException.
 */
package app.region

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import java.io.Serializable

data class RegionSelectorDialogArgs(
    val region: Region?

) : NavArgs {

    override fun toString(): String = "ConfigurationCreateRegionSelectorDialogArgs(region=$region)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegionSelectorDialogArgs? {
            // Set before reading, so the Region object is unpacked with this class's loader.
            bundle.setClassLoader(RegionSelectorDialogArgs::class.java.classLoader)
            val region: Region?
            if (bundle.containsKey("region")) {
                // The check is on the Region class, not on the stored value. If Region were
                // neither Parcelable nor Serializable, every bundle holding the key would throw
                // here.
                if (Parcelable::class.java.isAssignableFrom(Region::class.java) ||
                    Serializable::class.java.isAssignableFrom(Region::class.java)
                ) {
                    region = bundle.get("region") as Region?
                } else {
                    throw UnsupportedOperationException(
                        Region::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"region\" is missing and does not have an android:defaultValue")
            }
            return RegionSelectorDialogArgs(region)
        }
    }
}
