/*
 * Fills a lookup from StatusCategory ordinals to case numbers 1 to 3 for Positive, Negative and
 * Inactive; any other constant keeps 0. Each assignment is guarded on its own, so a missing
 * constant leaves only its own slot at 0 and the rest of the table is still filled.
 */
package app.ui3;

import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategory;

// Switch table mapping StatusCategory ordinals to case indices
public abstract class StatusCategoryOrdinals {
	public static final int[] $SwitchMap$com$amazon$aws$console$mobile$miroza_aws$components$StatusCategory;

	static {
		int[] ordinals = new int[StatusCategory.values().length];
		try {
			ordinals[StatusCategory.Positive.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[StatusCategory.Negative.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[StatusCategory.Inactive.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$com$amazon$aws$console$mobile$miroza_aws$components$StatusCategory = ordinals;
	}
}
