/*
 * Wraps one package name string, with a single predefined shared instance.
 */
package app.browser;

public final class BrowserPackage {
    public static final BrowserPackage CHROME = new BrowserPackage("com.android.chrome");
    public final String packageName;

    public BrowserPackage(String packageName) {
        this.packageName = packageName;
    }
}
