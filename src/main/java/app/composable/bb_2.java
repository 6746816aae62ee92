package app.composable;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * material3's LocalTypography, which Kotlin code outside material3 cannot name (it is internal);
 * written in Java, which reaches its public JVM getter.
 */
public final class bb_2 {
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();

    private bb_2() {
    }
}
