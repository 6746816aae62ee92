/*
 * Maps a string to StatusType. An exact constant name wins; failing that, the lower-cased text is
 * matched against three words, and anything else yields Error. A null input throws
 * NullPointerException.
 */
package app.ui3;

import java.util.Locale;

public final class SeverityParser {
	public static StatusType parse(String s) {
		s.getClass();
		try {
			return StatusType.valueOf(s);
		} catch (IllegalArgumentException e) {
			// Locale.ROOT keeps lower-casing the same on every device locale.
			String lowerCase = s.toLowerCase(Locale.ROOT);
			lowerCase.getClass();
			// The hash switch only narrows the candidates and equals confirms the match. For
			// example, "WARNING" becomes Warning, while "oops" falls through to Error.
			switch (lowerCase.hashCode()) {
				case 1124446108:
					if (lowerCase.equals("warning")) {
						return StatusType.Warning;
					}
					break;
				case 1968600364:
					if (lowerCase.equals("information")) {
						return StatusType.Information;
					}
					break;
				case -1867169789:
					if (lowerCase.equals("success")) {
						return StatusType.Success;
					}
					break;
			}
			return StatusType.Error;
		}
	}
}
