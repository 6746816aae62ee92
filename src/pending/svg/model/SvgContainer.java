package svg.model;

import android.graphics.Matrix;

import java.util.HashSet;
import java.util.Set;

/**
 * Stores the conditional-processing attributes of an SVG container (required features, system
 * language, required extensions, fonts and formats) together with a transform matrix. Each
 * attribute starts null, and its getter returns null until the matching setter runs. Setters keep
 * the caller's HashSet by reference, so changes the caller later makes to that set show through
 * the getters.
 */
public abstract class SvgContainer extends AwsConfigStore implements MainActivityCompanion, OpenUrlAction2 {
    /**
     * Only written here, through setTransform; the reference is stored as given.
     */
    public Matrix transform;

    public HashSet requiredFeatures = null;
    public String systemLanguage = null;
    public HashSet requiredExtensions = null;
    public HashSet requiredFonts = null;
    public HashSet requiredFormats = null;

    @Override
    public final void setRequiredFeatures(HashSet hashSet) {
        this.requiredFeatures = hashSet;
    }

    @Override
    public final Set getRequiredFeatures() {
        return this.requiredFeatures;
    }

    @Override
    public final void setSystemLanguage(String str) {
        this.systemLanguage = str;
    }

    @Override
    public final String getSystemLanguage() {
        return this.systemLanguage;
    }

    @Override
    public final void setRequiredExtensions(HashSet hashSet) {
        this.requiredExtensions = hashSet;
    }

    @Override
    public final Set getRequiredExtensions() {
        return this.requiredExtensions;
    }

    @Override
    public final void setRequiredFonts(HashSet hashSet) {
        this.requiredFonts = hashSet;
    }

    @Override
    public final Set getRequiredFonts() {
        return this.requiredFonts;
    }

    @Override
    public final void setRequiredFormats(HashSet hashSet) {
        this.requiredFormats = hashSet;
    }

    @Override
    public final Set getRequiredFormats() {
        return this.requiredFormats;
    }

    @Override
    public final void setTransform(Matrix matrix) {
        this.transform = matrix;
    }
}
