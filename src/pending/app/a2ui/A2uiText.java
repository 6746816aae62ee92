/*
 * Renders the "Text" component from a JSON property object. The text and the optional variant are
 * each resolved either as literals or as paths read through the JsonPathReader. The variant is
 * mapped to a typography style, and a small markdown subset is turned into an annotated string
 * with weight, style and link spans. The string is drawn with an accessibility label attached when
 * one resolves. The body runs only when the composer's check on the dirty flags passes, and a
 * restart lambda carrying the same inputs is registered in either case.
 */
package app.a2ui;

import android.util.Log;

import java.util.Collection;
import java.util.Locale;
import java.util.Set;

import app.composable.ab_2;
import app.composable.bb_2;
import app.composable.j9_2;

import r2.j1_2;

public abstract class A2uiText {
    public static final app.a2ui.model.NamedSource textDescriptor = new app.a2ui.model.NamedSource("Text", CardComponentsKt.singletonLambda11);
    /**
     * These are the keys the renderer reads. Any other key in the JSON object is logged on each
     * executed render but otherwise ignored, so a newly supported property needs an entry here to
     * stop the log line.
     */
    public static final Set knownProperties = js.m_2.E(new String[]{"text", "variant", "accessibility"});

    public static final void renderText(final kotlinx.serialization.json.c properties, final app.a2ui.json.JsonPathReader dataContext,
            r2.l composer, final int changed) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(1814037339);
        // If the caller left a parameter's bits at zero, the composer's comparison fills them in:
        // 4 or 2 for properties (mask 6), and 32 or 16 for dataContext (mask 0x30). Bits the
        // caller already set are kept unchanged.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(properties) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composerImpl.g(dataContext) : composerImpl.i(dataContext)) ? 32 : 16;
        }
        // If properties scores 2 and dataContext scores 16, then dirty & 0x13 is 18 and the second
        // argument is false, so the check may fail and only W() runs. Bit 0 of dirty is always
        // passed as the first argument.
        if (composerImpl.T(dirty & 1, (dirty & 0x13) != 18)) {
            properties.getClass();
            Set known = A2uiText.knownProperties;
            known.getClass();
            // The keys present in the JSON object but not in knownProperties are collected here.
            // This set only feeds the log line below.
            Set unexpected = qx.j_2.c(properties.a.keySet(), (Iterable) known);
            if (!((Collection) unexpected).isEmpty()) {
                Log.i("A2UI", "Text received unexpected properties: " + unexpected);
            }
            gm.DynamicValue text = gm.DynamicValueParser.parse((kotlinx.serialization.json.b_2) properties.get("text"));
            // The variant is parsed only when its key is present, so an absent key leaves variant
            // null and later selects the default style.
            kotlinx.serialization.json.b_2 variantElement = (kotlinx.serialization.json.b_2) properties.get("variant");
            gm.DynamicValue variant;
            if (variantElement != null) {
                variant = gm.DynamicValueParser.parse(variantElement);
            } else {
                variant = null;
            }
            String content;
            // A literal supplies the string directly. A path is resolved against dataContext, and
            // a missing value becomes an empty string, as does any other DynamicValue kind, so
            // content is never null in the parser below.
            if (text instanceof app.a2ui.model.LiteralStringValue) {
                content = ((app.a2ui.model.LiteralStringValue) text).value;
            } else if (text instanceof app.a2ui.model.PathStringValue) {
                content = dataContext.getStringValue(((app.a2ui.model.PathStringValue) text).path);
                if (content == null) {
                    content = "";
                }
            } else {
                content = "";
            }
            String variantName;
            // Unlike content, a variant path that resolves to null stays null rather than becoming
            // empty.
            if (variant instanceof app.a2ui.model.LiteralStringValue) {
                variantName = ((app.a2ui.model.LiteralStringValue) variant).value;
            } else if (variant instanceof app.a2ui.model.PathStringValue) {
                variantName = dataContext.getStringValue(((app.a2ui.model.PathStringValue) variant).path);
            } else {
                variantName = null;
            }
            String variantKey;
            if (variantName != null) {
                // Lower-casing with Locale.ROOT makes the match case-insensitive regardless of the
                // device locale, so "H2" selects the same style as "h2".
                variantKey = variantName.toLowerCase(Locale.ROOT);
                variantKey.getClass();
            } else {
                variantKey = null;
            }
            q4.r0_2 style;
            if (variantKey != null) {
                // Each known variant reads its own field of the theme object from bb_2.a inside
                // its own group. Unknown names, and the no-variant else branch, read the style
                // from j9_2.a under the same group key.
                switch (variantKey) {
                    case "body":
                        composerImpl.c0(-1979389891);
                        style = ((ab_2) composerImpl.k(bb_2.a)).j;
                        composerImpl.q(false);
                        break;
                    case "h1":
                        composerImpl.c0(-1979398623);
                        style = ((ab_2) composerImpl.k(bb_2.a)).d;
                        composerImpl.q(false);
                        break;
                    case "h2":
                        composerImpl.c0(-1979396862);
                        style = ((ab_2) composerImpl.k(bb_2.a)).e;
                        composerImpl.q(false);
                        break;
                    case "h3":
                        composerImpl.c0(-1979395071);
                        style = ((ab_2) composerImpl.k(bb_2.a)).f;
                        composerImpl.q(false);
                        break;
                    case "h4":
                        composerImpl.c0(-1979393314);
                        style = ((ab_2) composerImpl.k(bb_2.a)).g;
                        composerImpl.q(false);
                        break;
                    case "h5":
                        composerImpl.c0(-1979391649);
                        style = ((ab_2) composerImpl.k(bb_2.a)).h;
                        composerImpl.q(false);
                        break;
                    case "caption":
                        composerImpl.c0(-1979388099);
                        style = ((ab_2) composerImpl.k(bb_2.a)).l_2;
                        composerImpl.q(false);
                        break;
                    default:
                        composerImpl.c0(-1979386789);
                        style = (q4.r0_2) composerImpl.k(j9_2.a);
                        composerImpl.q(false);
                        break;
                }
            } else {
                composerImpl.c0(-1979386789);
                style = (q4.r0_2) composerImpl.k(j9_2.a);
                composerImpl.q(false);
            }
            // Minimal markdown: **bold**, __bold__, *italic*, _italic_ and [label](url) links
            q4.d_2 builder = new q4.d_2();
            // The loop scans content once from left to right. A matched marker emits its whole
            // span and jumps past the closer; an unmatched marker is copied literally and the scan
            // advances by one character. For example, "2 ** 3" comes out unchanged.
            int length = content.length();
            int index = 0;
            while (index < length) {
                // For "a **b** c", the opener is at 2 and the closer search starts at 4 and finds
                // 5. "b" is appended inside the u4.a0_2.V weight style, and scanning resumes at 7.
                if (gt.x_2.s(content, "**", index, false)) {
                    int next = index + 2;
                    int close = gt.q_2.K(content, "**", next, false, 4);
                    if (close != -1) {
                        String inner = content.substring(next, close);
                        builder.j(new q4.i0_2(0L, 0L, u4.a0_2.V, null, null, null, null, 0L, null, null, null, 0L,
                                null, null, 65531));
                        builder.c(inner);
                        builder.f();
                        index = close + 2;
                        continue;
                    }
                    // When the opener has no closer, only the first '*' is copied here and the
                    // index++ at the bottom moves on. The second '*' is then examined by the
                    // single-asterisk branch.
                    builder.a(content.charAt(index));
                } else {
                    if (!gt.x_2.s(content, "__", index, false)) {
                        // Reaching this point with '*' means the next character is not '*',
                        // because a double asterisk was handled above. The italic span is taken
                        // only when the closing '*' is not itself followed by '*'. For "*a**", the
                        // closer at 2 is followed by '*', so the opening '*' is kept literally and
                        // index moves to 1.
                        if (content.charAt(index) == '*') {
                            int next = index + 1;
                            if (next >= length || content.charAt(next) != '*') {
                                int close = gt.q_2.J(content, '*', next, 4);
                                if (close != -1) {
                                    int end = close + 1;
                                    if (end >= length || content.charAt(end) != '*') {
                                        String inner = content.substring(next, close);
                                        builder.j(new q4.i0_2(0L, 0L, null, new u4.u_2(1), null, null, null, 0L, null,
                                                null, null, 0L, null, null, 65527));
                                        builder.c(inner);
                                        builder.f();
                                        index = end;
                                        continue;
                                    }
                                }
                                builder.a(content.charAt(index));
                                index = next;
                                continue;
                            }
                        }
                        int next;
                        underscoreOrLink: {
                            if (content.charAt(index) == '_') {
                                next = index + 1;
                                if (next >= length || content.charAt(next) != '_') {
                                    // Underscore spans need a word boundary on both sides. An
                                    // opener after a letter or digit, or a closer followed by one,
                                    // is treated as literal, so each '_' in "snake_case_name" is
                                    // copied as is, while "_a_ b" styles "a" and resumes at 3.
                                    boolean precededByWord = index > 0
                                            && Character.isLetterOrDigit(content.charAt(index - 1));
                                    int close = gt.q_2.J(content, '_', next, 4);
                                    int afterClose;
                                    boolean followedByWord;
                                    if (close != -1 && (afterClose = close + 1) < length
                                            && Character.isLetterOrDigit(content.charAt(afterClose))) {
                                        followedByWord = true;
                                    } else {
                                        followedByWord = false;
                                    }
                                    if (!precededByWord && close != -1 && !followedByWord) {
                                        int end = close + 1;
                                        if (end >= length || content.charAt(end) != '_') {
                                            String inner = content.substring(next, close);
                                            builder.j(new q4.i0_2(0L, 0L, null, new u4.u_2(1), null, null, null, 0L,
                                                    null, null, null, 0L, null, null, 65527));
                                            builder.c(inner);
                                            builder.f();
                                            index = end;
                                            continue;
                                        }
                                    }
                                    builder.a(content.charAt(index));
                                    // Breaking out of the labelled block falls through to index =
                                    // next, which steps past the single '_'.
                                    break underscoreOrLink;
                                }
                            }
                            if (content.charAt(index) != '[') {
                                builder.a(content.charAt(index));
                                index++;
                                continue;
                            }
                            next = index + 1;
                            // A link needs a ']', then '(' immediately after it, then a ')'. For
                            // "[docs](x)", the bracket closes at 5, the url runs from 7 up to the
                            // ')' at 8, and scanning resumes at 9.
                            int closeBracket = gt.q_2.J(content, ']', next, 4);
                            int openParen;
                            if (closeBracket != -1 && (openParen = closeBracket + 1) < length
                                    && content.charAt(openParen) == '(') {
                                int urlStart = closeBracket + 2;
                                int closeParen = gt.q_2.J(content, ')', urlStart, 4);
                                if (closeParen != -1) {
                                    String linkText = content.substring(next, closeBracket);
                                    String url = content.substring(urlStart, closeParen);
                                    // Only a url accepted by e0.c.a receives the link style and
                                    // the "URL" annotation, which the two f() calls after linkText
                                    // close. Otherwise only the label text is appended and the url
                                    // is dropped, though the index still skips past the ')'.
                                    if (e0.c.a(url)) {
                                        u4.a0_2 linkWeight = u4.a0_2.N;
                                        builder.j(new q4.i0_2(0L, 0L, linkWeight, null, null, null, null, 0L, null,
                                                null, null, 0L, b5.l.c, null, 61435));
                                        builder.i("URL", url);
                                        builder.c(linkText);
                                        builder.f();
                                        builder.f();
                                    } else {
                                        builder.c(linkText);
                                    }
                                    index = closeParen + 1;
                                    continue;
                                }
                                // A '[' without a complete "](...)" after it is copied literally,
                                // and index = next moves one past it.
                                builder.a(content.charAt(index));
                            } else {
                                builder.a(content.charAt(index));
                            }
                        }
                        index = next;
                        continue;
                    }
                    int next = index + 2;
                    int close = gt.q_2.K(content, "__", next, false, 4);
                    if (close != -1) {
                        String inner = content.substring(next, close);
                        builder.j(new q4.i0_2(0L, 0L, u4.a0_2.V, null, null, null, null, 0L, null, null, null, 0L,
                                null, null, 65531));
                        builder.c(inner);
                        builder.f();
                        index = close + 2;
                        continue;
                    }
                    builder.a(content.charAt(index));
                }
                index++;
            }
            q4.g_2 annotatedString = builder.l();
            app.a2ui.model.RuleParser accessibilityCompanion = app.a2ui.model.Accessibility.Companion;
            kotlinx.serialization.json.b_2 accessibilityElement =
                    (kotlinx.serialization.json.b_2) properties.get("accessibility");
            accessibilityCompanion.getClass();
            app.a2ui.model.Accessibility accessibility = app.a2ui.model.RuleParser.parseLabelDescription(accessibilityElement);
            String label;
            // The label comes from localizeLabel when that yields a value. Otherwise it falls back
            // to resolving labelValue through dataContext, and it stays null when there is no
            // Accessibility object.
            if (accessibility == null || (label = accessibility.localizeLabel(dataContext)) == null) {
                if (accessibility != null) {
                    dataContext.getClass();
                    label = gm.DynamicValueResolver.resolveString(accessibility.labelValue, dataContext);
                } else {
                    label = null;
                }
            }
            g3.r_2 modifier = g3.o_2.b;
            if (label != null) {
                composerImpl.c0(-1586125278);
                // The semantics lambda is kept in the composer slot and rebuilt only when the
                // label string changes or the slot holds r2.k_2.a.
                boolean labelChanged = composerImpl.g(label);
                Object semanticsBlock = composerImpl.Q();
                if (labelChanged || semanticsBlock == r2.k_2.a) {
                    semanticsBlock = new app.notifications.db.NotificationQueryAction(label, 25);
                    composerImpl.n0(semanticsBlock);
                }
                modifier = n4.q_2.b(modifier, false, (xs.l) semanticsBlock);
                composerImpl.q(false);
            } else {
                // An empty group is opened and closed here so that both sides of the label check
                // emit one group each.
                composerImpl.c0(-1586052273);
                composerImpl.q(false);
            }
            j9_2.c(annotatedString, modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, style,
                    composerImpl, 0, 0, 262140);
        } else {
            composerImpl.W();
        }
        // This runs after both branches. The restart lambda receives the original changed value,
        // not dirty.
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new JsonComponentRestartLambda(properties, dataContext, changed, 6);
        }
    }
}
