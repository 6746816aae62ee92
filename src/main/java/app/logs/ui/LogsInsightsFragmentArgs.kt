/*
 * Carries seven optional navigation arguments for a log insights screen: a query text, an array of
 * log group ARNs, a summary, a time frame as JSON text, a query id, a generator prompt and a
 * generated query. The companion's fromBundle builds an instance from a Bundle. It reads each key
 * only when the key is present and leaves the field null otherwise, so a caller may pass any
 * subset of keys. equals, hashCode and toString are written out by hand, and hashCode and toString
 * read the array's contents through java.util.Arrays.
 */
package app.logs.ui

import android.os.Bundle

import java.util.Arrays

import androidx.navigation.NavArgs

/**
 * Every field is nullable, so a missing bundle key and a key stored with a null value both end up
 * as null.
 */
public data class LogsInsightsFragmentArgs(
    public val queryText: String?,
    public val logGroupArns: Array<String>?,
    public val querySummary: String?,
    public val timeFrameJson: String?,
    public val queryId: String?,
    public val queryGeneratorPromptText: String?,
    public val generatedQueryText: String?
) : NavArgs {

    public override fun equals(other: Any?): Boolean {
        // Identity short-circuits the field checks, and a non-instance, including null, is never
        // equal.
        return if (this === other) {
            true
        } else if (other !is LogsInsightsFragmentArgs) {
            false
        } else if (this.queryText != other.queryText) {
            false
        } else if (this.logGroupArns != other.logGroupArns) {
            false
        } else if (this.querySummary != other.querySummary) {
            false
        } else if (this.timeFrameJson != other.timeFrameJson) {
            false
        } else if (this.queryId != other.queryId) {
            false
        } else if (this.queryGeneratorPromptText !=
                                other.queryGeneratorPromptText) {
            false
        } else if (this.generatedQueryText !=
                                other.generatedQueryText) {
            false
        } else {
            true
        }
    }

    
    public override fun hashCode(): Int {
        // Fields are folded in declaration order with multiplier 31, and a null counts as 0. For
        // example, with queryText "a" (hash 97) and everything else null, the result is 97
        // multiplied by 31 six times, with Int overflow wrapping.
        var result = this.queryText?.hashCode() ?: 0
        // The array contributes the hashes of its elements through Arrays.hashCode rather than its
        // identity.
        result = 31 * result + (if (this.logGroupArns != null)
                Arrays.hashCode(this.logGroupArns) else 0)
        result = 31 * result + (this.querySummary?.hashCode() ?: 0)
        result = 31 * result + (this.timeFrameJson?.hashCode() ?: 0)
        result = 31 * result + (this.queryId?.hashCode() ?: 0)
        result = 31 * result + (this.queryGeneratorPromptText?.hashCode() ?:
                0)
        result = 31 * result + (this.generatedQueryText?.hashCode() ?: 0)
        return result
    }

    
    public override fun toString(): String {
        // Arrays.toString prints the array's elements, or "null" when the array is null.
        return "LogsInsightsFragmentArgs(queryText=" +
                this.queryText + ", logGroupArns=" +
                Arrays.toString(this.logGroupArns) + ", querySummary=" +
                this.querySummary + ", timeFrameJson=" + this.timeFrameJson +
                ", queryId=" + this.queryId + ", queryGeneratorPromptText=" +
                this.queryGeneratorPromptText + ", generatedQueryText=" +
                this.generatedQueryText + ")"
    }
    
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): LogsInsightsFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.setClassLoader(LogsInsightsFragmentArgs::class.java.getClassLoader())
            val queryText: String?
            if (bundle.containsKey("queryText")) {
                queryText = bundle.getString("queryText")
            } else {
                queryText = null
            }

            val logGroupArns: Array<String>?
            if (bundle.containsKey("logGroupArns")) {
                // A value of another type under this key also ends as null, because getStringArray
                // returns null on a type mismatch.
                logGroupArns = bundle.getStringArray("logGroupArns")
            } else {
                logGroupArns = null
            }

            val querySummary: String?
            if (bundle.containsKey("querySummary")) {
                querySummary = bundle.getString("querySummary")
            } else {
                querySummary = null
            }

            val timeFrameJson: String?
            if (bundle.containsKey("timeFrameJson")) {
                timeFrameJson = bundle.getString("timeFrameJson")
            } else {
                timeFrameJson = null
            }

            val queryId: String?
            if (bundle.containsKey("queryId")) {
                queryId = bundle.getString("queryId")
            } else {
                queryId = null
            }

            val queryGeneratorPromptText: String?
            if (bundle.containsKey("queryGeneratorPromptText")) {
                queryGeneratorPromptText = bundle.getString("queryGeneratorPromptText")
            } else {
                queryGeneratorPromptText = null
            }

            val generatedQueryText: String?
            if (bundle.containsKey("generatedQueryText")) {
                generatedQueryText = bundle.getString("generatedQueryText")
            } else {
                generatedQueryText = null
            }

            // Values are passed positionally and must follow the constructor's parameter order.
            return LogsInsightsFragmentArgs(queryText, logGroupArns,
                    querySummary, timeFrameJson, queryId, queryGeneratorPromptText, generatedQueryText)
        }
    }
}
