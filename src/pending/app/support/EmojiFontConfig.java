/*
 * Finds a system-installed emoji font provider and builds FontNode trees of EmojiItem ranges.
 * createEmojiFontProvider resolves providers for the LOAD_EMOJI_FONT action and keeps the first
 * one from a system app. It passes that provider's authority, package and signing certificates as
 * an f6.c to EmojiFontProvider. buildEmojiTree turns an optional modifier range into a tree of
 * alternative counts, with each leaf made by buildEmojiSegment and pieces joined through
 * FontFileUtils.buildNodeTree.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.collections.MutableListBuilder;
import app.font.EmojiItem;
import app.font.EmojiSource;
import app.font.FontGroup;
import app.font.FontNode;
import app.font.TextItem;
import app.signin4.Logger2;
import app.text.IntParser;
import app.util3.AppHelpers;
import emoji.span.EmojiConfig;
import emoji.span.EmojiFontProvider;
import emoji.span.EmojiHelper28;

public abstract class EmojiFontConfig {

    /**
     * Returns null when no system provider answers the intent or its package is not found;
     * otherwise it returns an EmojiConfig over that provider.
     */
    public static EmojiConfig createEmojiFontProvider(Context context) {

        android.content.pm.Signature[] signatures;

        // EmojiHelper28 is used from API 28 up and AppHelpers below; here either one serves only
        // getSignatures.
        AppHelpers helper = Build.VERSION.SDK_INT >= 28
                ? new EmojiHelper28(20)
                : new AppHelpers(20);

        PackageManager pm = context.getPackageManager();
        ObjectChecks.requireNonNull("Package manager required to locate emoji font provider", pm);
        Intent fontProviderIntent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        List<ResolveInfo> resolveInfos = pm.queryIntentContentProviders(fontProviderIntent, 0);
        ProviderInfo currentInfo = null;
        f6.c currentRequest = null;

        // Only providers from packages flagged FLAG_SYSTEM are accepted, and the loop stops at the
        // first match, so the order PackageManager returns decides which provider wins.
        for (ResolveInfo resolveInfo : resolveInfos) {

            ProviderInfo providerInfo = resolveInfo.providerInfo;
            if (providerInfo == null) continue;
            ApplicationInfo appInfo = providerInfo.applicationInfo;
            if (appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {

                currentInfo = providerInfo;
                break;

            }

        }

        if (currentInfo != null) {

            try {

                String authority = currentInfo.authority;
                String packageName = currentInfo.packageName;
                // All signatures of the provider's package go into one certificate list, which
                // becomes the single certificate set passed along with the authority, package and
                // query string.
                signatures = helper.getSignatures(pm, packageName);

                List<byte[]> certs = new ArrayList<byte[]>();

                for (android.content.pm.Signature signature : signatures) {
                    certs.add(signature.toByteArray());
                }

                List<List<byte[]>> certSets = Collections.singletonList(certs);

                currentRequest = new f6.c(
                        authority,
                        packageName,
                        "emojicompat-emoji-font",
                        certSets,
                        null,
                        null
                );

            } catch (PackageManager.NameNotFoundException e) {
                // A package lookup failure is logged and leaves currentRequest null, which yields
                // a null result.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }

        }

        return currentRequest != null
                ? new EmojiConfig(new EmojiFontProvider(context, currentRequest))
                : null;

    }

    /**
     * The defaults are start 1, end unbounded and max 0, and combined mode shifts start and end up
     * by one. With all three null, start 1 is not below max 0, so the result is one segment
     * covering 1 to Integer.MAX_VALUE.
     */
    public static final FontNode buildEmojiTree(
            Integer modifierStart,
            Integer modifierEnd,
            Integer modifierMax,
            EmojiSource source,
            String block,
            boolean isCombined
    ) {

        js.s_2 emptyList = js.s_2.a;

        int startOffset = isCombined ? 1 : 0;

        int startModifiersInternal =
                modifierStart != null
                        ? modifierStart
                        : 1;

        int startModifiers =
                startModifiersInternal + startOffset;

        int endModifiers =
                modifierEnd != null
                        ? modifierEnd + startOffset
                        : Integer.MAX_VALUE;

        int maxModifiersInternal =
                modifierMax != null
                        ? modifierMax
                        : 0;

        // The ladder of exact counts below stops at the smaller of end and max.
        int maxModifiers =
                Math.min(endModifiers, maxModifiersInternal);

        // With no room for a ladder, a single segment spans start to end.
        if (startModifiers >= maxModifiers) {

            return buildEmojiSegment(
                    isCombined,
                    source,
                    block,
                    startModifiers,
                    endModifiers
            );

        }

        // The ladder starts from a segment of exactly startModifiers.
        FontNode last = buildEmojiSegment(
                isCombined,
                source,
                block,
                startModifiers,
                startModifiers
        );

        // The counter is advanced inside the loop body
        for (int i = startModifiers; i < maxModifiers; ) {

            // ++i runs before the second argument is read, so both bounds equal the new count.
            // Each pass makes a node with two children: exactly i, or a space followed by the
            // previous ladder. Example: start 1 and max 3 give exactly 1, then {2 | space,1}, then
            // {3 | space,{2 | space,1}}.
            last = new FontNode(
                    emptyList,
                    js.o_2.j(
                            new FontNode[]{
                                    buildEmojiSegment(
                                            isCombined,
                                            source,
                                            block,
                                            ++i,
                                            i
                                    ),
                                    FontFileUtils.buildNodeTree(

                                            js.o_2.j(
                                                    new FontNode[]{

                                                            new FontNode(
                                                                    js.o_2.i(new TextItem(" ")),
                                                                    emptyList
                                                            ),

                                                            last

                                                    }
                                            )

                                    )
                            }
                    )
            );

        }

        // When max exceeds end, the ladder stops at end and the surplus becomes that many leading
        // spaces: end 2 and max 5 prefix three spaces.
        if (maxModifiersInternal > endModifiers) {

            last = FontFileUtils.buildNodeTree(

                    js.o_2.j(

                            new FontNode[]{

                                    new FontNode(
                                            js.o_2.i(new TextItem(IntParser.repeat(maxModifiersInternal - endModifiers, " "))),
                                            emptyList
                                    ),

                                    last

                            }

                    )

            );

        } else if (maxModifiersInternal == endModifiers) {

            // The ladder reached end exactly, so no range remains.
            return last;

        } else {

            // Otherwise, counts from max+1 up to end form one more alternative: with max 3 and end
            // unbounded, a segment from 4 to Integer.MAX_VALUE sits beside the ladder.
            last = new FontNode(
                    emptyList,
                    js.o_2.j(
                            new FontNode[]{
                                    buildEmojiSegment(
                                            isCombined,
                                            source,
                                            block,
                                            maxModifiersInternal + 1,
                                            endModifiers
                                    ),
                                    last
                            }
                    )
            );

        }

        return last;

    }

    /**
     * Builds the leaf for a count range. Combined mode prefixes a "-" TextItem and stores min and
     * max one lower, undoing the shift from buildEmojiTree: combined 3 to 3 yields "-" followed by
     * an EmojiItem for 2 to 2.
     */
    public static final FontNode buildEmojiSegment(
            boolean isCombined,
            EmojiSource source,
            String block,
            int min,
            int max
    ) {

        // max must be at least 1, or 2 when combined; otherwise Logger2.throwIllegalState is
        // called and, if it returns, null comes back.
        if (max < 1 + (isCombined ? 1 : 0)) {

            Logger2.throwIllegalState("Check failed.");
            return null;

        }

        MutableListBuilder builder = js.o_2.e();

        if (isCombined) builder.add(new TextItem("-"));
        builder.add(
                new FontGroup(
                        js.o_2.i(
                                new EmojiItem(
                                        min - (isCombined ? 1 : 0),
                                        max - (isCombined ? 1 : 0),
                                        source,
                                        block,
                                        isCombined
                                )
                        )
                )
        );

        return new FontNode(
                js.o_2.c(builder),
                js.s_2.a
        );

    }

}
