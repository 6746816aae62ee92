/*
 * Declares a single callback that returns summary text for a given preference.
 */
package preference.support;

import androidx.preference.Preference;

public interface SummaryProvider {
   CharSequence provideSummary(Preference preference);
}
