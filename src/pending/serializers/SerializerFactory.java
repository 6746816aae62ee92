/*
 * Zero-argument factory whose invoke picks what to build from the index fixed at construction, so
 * the same index always takes the same branch. Many indices wrap ComponentAction.Companion in d_2,
 * while others give enum or companion serializers, and case 28 gives null. Every index outside 0
 * to 28 falls to the default branch, which builds a z9.f_2 sized from the volume holding its
 * directory.
 */
package serializers;

import android.os.StatFs;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model.LogsInsights;
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalActionOption;
import com.amazon.aws.console.mobile.miroza_aws.actions.ScrapeComponent;

import java.io.File;
import java.lang.annotation.Annotation;

import pv.l;
import pv.s_2;
import pv.w_2;

import qu.d_2;
import qu.EnumSerializer;
import qu.z0_2;

import actions.ActionSpecifier;
import actions.OpenUrlType;

import yu.o_2;
import yu.p_2;

import components.ComponentAction;
import app.action.ChainedAction;

import xs.Function0;

public final class SerializerFactory implements Function0 {
    /**
     * OpenUrlType passes 12. A negative or out-of-range value is not rejected but takes the
     * default branch.
     */
    public final int index;

    public SerializerFactory(final int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return switch (index) {
            case 0 -> LogsInsights.a();
            case 1 -> new d_2(ComponentAction.Companion, 0);
            case 2 -> new d_2(ComponentAction.Companion, 0);
            case 3 -> new d_2(ComponentAction.Companion, 0);
            case 4 -> new d_2(ComponentAction.Companion, 0);
            // The five names and five null annotation rows line up by position with the
            // ActionSpecifier constants passed alongside them.
            case 5 -> z0_2.e("com.amazon.aws.console.mobile.miroza_aws.actions.Frequency", ActionSpecifier.values(), new String[]{"SESSION", "DAY", "WEEK", "MONTH", "YEAR"}, new Annotation[][]{null, null, null, null, null});
            case 6 -> new d_2(ComponentAction.Companion, 0);
            case 7 -> new d_2(ComponentAction.Companion, 0);
            case 8 -> new d_2(ComponentAction.Companion, 0);
            case 9 -> new d_2(ModalActionOption.$serializer.INSTANCE, 0);
            case 10 -> new d_2(ComponentAction.Companion, 0);
            case 11 -> ChainedAction.Companion.serializer();
            case 12 -> new EnumSerializer("com.amazon.aws.console.mobile.miroza_aws.actions.OpenURLType", OpenUrlType.values());
            case 13 -> new d_2(ComponentAction.Companion, 0);
            case 14 -> OpenUrlType.Companion.serializer();
            case 15 -> new d_2(ComponentAction.Companion, 0);
            case 16 -> new d_2(ComponentAction.Companion, 0);
            case 17 -> new d_2(ScrapeComponent.$serializer.INSTANCE, 0);
            case 18 -> new d_2(ComponentAction.Companion, 0);
            case 19 -> new d_2(ComponentAction.Companion, 0);
            case 20 -> new d_2(ComponentAction.Companion, 0);
            case 21 -> new d_2(ComponentAction.Companion, 0);
            case 22 -> new d_2(ComponentAction.Companion, 0);
            case 23 -> new d_2(ComponentAction.Companion, 0);
            case 24 -> ActionSpecifier.Companion.serializer();
            case 25 -> new d_2(ComponentAction.Companion, 0);
            case 26 -> ActionSpecifier.Companion.serializer();
            case 27 -> {
                final o_2 o_2 = new o_2();
                yield new p_2(o_2);
            }
            // Callers using index 28 receive null and must handle it.
            case 28 -> null;
            default -> {
                // Computed outside the try, so only the size depends on the volume being readable.
                final s_2 fileSystem = l.a;
                final w_2 directory = l.b.e("coil3_disk_cache");
                // 2% of the volume, clamped between 10 MB and 250 MB; stays at 10 MB if the volume can't be read
                long maxSize = 10485760L;
                try {
                    final File file = directory.toFile();
                    // mkdir creates only the last path level and its result is ignored. An
                    // existing directory is fine, and StatFs needs the path to exist.
                    file.mkdir();
                    final String absolutePath = file.getAbsolutePath();
                    final StatFs statFs = new StatFs(absolutePath);
                    final long blockCountLong = statFs.getBlockCountLong();
                    // Total volume bytes are multiplied as longs before scaling: block size 4096
                    // and 1,000,000 blocks give 4,096,000,000 bytes, 2% of which is 81,920,000.
                    maxSize = fm.kb_2.h((long) (0.02 * (statFs.getBlockSizeLong() * blockCountLong)), 10485760L, 262144000L);
                } catch (Exception ex) {
                }
                yield new z9.f_2(maxSize, fileSystem, directory);
            }
        };
    }
}
