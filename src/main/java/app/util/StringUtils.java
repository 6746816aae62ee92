/*
 * Lowercases a name and looks it up in ktor's URLProtocol byName table, and tests a signed byte
 * against the UTF-8 continuation range.
 */
package app.util;

public abstract class StringUtils {
    public static io.ktor.http.URLProtocol internLowercase(String string) {
        int firstIndex = -1;
        int length = string.length();
        // Stops at the first character that lowercasing changes. '[' is the code right after 'Z',
        // so 'A'..'Z' gain 32, and chars of 128 and up go through Character.toLowerCase.
        for(int i = 0; i < length; i = i + 1) {
            char ch = string.charAt(i);
            char lc = ch >= 'A' && ch < '[' ? (char)(ch + ' ') : (ch < 0 || ch >= 128 ? Character.toLowerCase(ch) : ch);
            if(lc != ch) {
                firstIndex = i;
                break;
            }
        }
        // A copy is built only after a change is found: the prefix is kept and lowercasing resumes
        // at firstIndex. So "FTP" becomes "ftp", while "ftp" is looked up unchanged.
        if(firstIndex != -1) {
            StringBuilder buffer = new StringBuilder(string.length());
            buffer.append(string, 0, firstIndex);
            int index = firstIndex;
            var lastIndex = string.length() - 1;
            if(index <= lastIndex) {
                for(; true; ++index) {
                    char ch = string.charAt(index);
                    char lower;
                    if('A' <= ch && ch < '[') {
                        lower = (char)(ch + 32);
                    } else if(ch >= 0 && ch < 128) {
                        lower = ch;
                    } else {
                        lower = Character.toLowerCase(ch);
                    }
                    buffer.append(lower);
                    if(index == lastIndex) {
                        break;
                    }
                }
            }
            string = buffer.toString();
        }
        io.ktor.http.URLProtocol cached = (io.ktor.http.URLProtocol) io.ktor.http.URLProtocol.Companion.getByName().get(string);
        // A miss builds a new instance on each call without adding it to URLProtocol.byName.
        if (cached == null) {
            cached = new io.ktor.http.URLProtocol(string, 0);
        }
        return cached;
    }
    /**
     * Continuation bytes 0x80..0xBF are -128..-65 when signed, so this is true for every other
     * byte.
     */
    public static boolean isNotUtf8Continuation(byte proposed) {
        return proposed > -65;
    }
}
