/*
 * linkTextStyle reads the text styles, colors, style holder, lowercase map and a local key from
 * the composition. It remembers a LinkStyleFactory keyed on the map and key, then packs the text
 * link, an inline-code span style with the inline-code background, the style holder, the map and
 * the factory into a new p1_2. decodeUtf8 stands apart: it fills a char buffer from a byte range
 * and returns its filled part, replacing overlong forms, surrogates, values above 0x10FFFF, stray
 * bytes and cut-off sequences.
 */
package app.util;

import app.markdown.style.LowercaseMap;
import app.markdown.style.MarkdownColors;
import app.markdown.style.MarkdownTextStyles;
import app.markdown.style.StyleHolder;
import ui.composable.ComposeResourceTokens;
import links.LinkStyleFactory;
import platform.CompositionLocalsKt;
import platform.LocalKey;
import runtime.Composer;
import runtime.ComposerEmpty2;
import runtime.ComposerImpl;
import runtime.CompositionKey;
import runtime.CompositionLocal;
import schema.LinkAction;
import schema.SpanStyleHolder;
import schema.TextLink;
import schema.TextStyle;
import text.StringOps;

public abstract class TextLinkStyles {

    public static final androidx.lifecycle.p1_2 linkTextStyle(Composer composer) {
        CompositionLocal textStylesLocal = ComposeResourceTokens.TEXT_STYLES;
        // The text styles local is consumed twice, once for the link style and once for the
        // inline-code style.
        TextLink textLink = ((MarkdownTextStyles) ((ComposerImpl) composer).consume(textStylesLocal)).getTextLink();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        MarkdownTextStyles markdownTextStyles = (MarkdownTextStyles) composerImpl.consume(textStylesLocal);
        // Copies the inline-code text style with the MarkdownColors inline-code background passed
        // in, and keeps only its span style.
        SpanStyleHolder spanStyleHolder = TextStyle.copyWith(markdownTextStyles.getInlineCode(), 0L, 0L, null, null, null, 0L,
                ((MarkdownColors) composerImpl.consume(ComposeResourceTokens.COLORS)).getInlineCodeBackground_0d7_KjU(), 0, 0L, null, null, 16775167).spanStyle;
        CompositionLocal stylesLocal = ComposeResourceTokens.STYLE_HOLDER;
        StyleHolder styleHolder = (StyleHolder) ((ComposerImpl) composer).consume(stylesLocal);
        CompositionKey compositionLocal = ComposeResourceTokens.LOWERCASE_MAP;
        LowercaseMap lowercaseMap = (LowercaseMap) ((ComposerImpl) composer).consume(compositionLocal);
        CompositionKey compositionKey = CompositionLocalsKt.LOCAL_KEY;
        LocalKey localKey = (LocalKey) ((ComposerImpl) composer).consume(compositionKey);
        boolean mapChanged = ((ComposerImpl) composer).changedInstance(lowercaseMap);
        ComposerImpl rememberComposer = (ComposerImpl) composer;
        // The factory is rebuilt only when the lowercase map or local key instance changes.
        // Otherwise the same LinkAction is reused across recompositions.
        boolean changed = mapChanged | rememberComposer.changedInstance(localKey);
        Object remembered = rememberComposer.rememberedValue();
        if (changed || remembered == ComposerEmpty2.EMPTY) {
            remembered = new LinkStyleFactory(0, lowercaseMap, localKey);
            rememberComposer.updateRememberedValue(remembered);
        }
        LinkAction linkAction = (LinkAction) remembered;
        // A fresh p1_2 is built on every call; only the LinkAction inside it is remembered.
        androidx.lifecycle.p1_2 linkStyle = new androidx.lifecycle.p1_2();
        linkStyle.a = textLink;
        linkStyle.b = spanStyleHolder;
        linkStyle.x = styleHolder;
        linkStyle.y = lowercaseMap;
        linkStyle.C = linkAction;
        return linkStyle;
    }

    /** Decodes UTF-8 bytes in the given range; malformed sequences become U+FFFD. */
    public static final String decodeUtf8(int beginIndex, int endIndex, byte[] bytes) {
        // The range is checked before any byte is read, so beginIndex 2 with endIndex 1 throws. An
        // equal begin and end decodes zero chars.
        if (beginIndex < 0 || endIndex > bytes.length || beginIndex > endIndex) {
            throw new IndexOutOfBoundsException("size=" + bytes.length + " beginIndex=" + beginIndex + " endIndex=" + endIndex);
        }
        // One char per input byte is enough, because every step writes at most as many chars as
        // the bytes it consumes. Four bytes give at most two chars.
        char[] chars = new char[endIndex - beginIndex];
        int index = beginIndex;
        int length = 0;
        while (index < endIndex) {
            byte b = bytes[index];
            int next;
            // Non-negative bytes are ASCII, 0 to 127, and map to the same char value.
            if (b >= 0) {
                next = length + 1;
                chars[length] = (char) b;
                index++;
                // copy the following ASCII run directly
                while (index < endIndex) {
                    byte b1 = bytes[index];
                    if (b1 < 0) {
                        break;
                    }
                    index++;
                    chars[next] = (char) b1;
                    next++;
                }
            } else {
                int consumed;
                // b >> 5 == -2 selects lead bytes 0xC0 to 0xDF, because sign extension turns
                // 110xxxxx into -2 after the shift. For example, 0xC0 is -64 and -64 >> 5 = -2.
                if (b >> 5 == -2) {
                    int second = index + 1;
                    // A lead byte in the last position has no continuation, so it alone becomes
                    // U+FFFD.
                    if (endIndex <= second) {
                        next = length + 1;
                        chars[length] = (char) 65533;
                        consumed = 1;
                    } else {
                        byte b1 = bytes[second];
                        // (b1 & 0xC0) == 0x80 tests for a continuation byte. If the test fails,
                        // only the lead byte is consumed, and b1 is decoded afresh on the next
                        // round.
                        if ((b1 & 0xc0) != 128) {
                            next = length + 1;
                            chars[length] = (char) 65533;
                            consumed = 1;
                        } else {
                            // XOR with 0xF80 strips the marker bits left by sign extension. For
                            // example, C3 A9 gives 0xE9.
                            int codePoint = b << 6 ^ (b1 ^ 0xf80);
                            // Results below 128 are overlong forms of ASCII and are replaced,
                            // still consuming both bytes. For example, C1 81 yields 0x41.
                            if (codePoint < 128) {
                                next = length + 1;
                                chars[length] = (char) 65533;
                            } else {
                                next = length + 1;
                                chars[length] = (char) codePoint;
                            }
                            consumed = 2;
                        }
                    }
                } else {
                    // b >> 4 == -2 marks three-byte leads 0xE0 to 0xEF. Every other byte is
                    // handled inside this branch, which ends with its own continue.
                    if (b >> 4 != -2) {
                        int after;
                        // b >> 3 == -2 matches four-byte leads 0xF0 to 0xF7. Other bytes reaching
                        // the else branch, 0x80 to 0xBF and 0xF8 to 0xFF, become one U+FFFD each.
                        if (b >> 3 == -2) {
                            int fourth = index + 3;
                            int skipped;
                            // With fewer than four bytes left, one U+FFFD covers the lead plus the
                            // valid continuation bytes after it. For example, F0 9F at the end
                            // consumes two bytes.
                            if (endIndex <= fourth) {
                                after = length + 1;
                                chars[length] = '\ufffd';
                                int second = index + 1;
                                if (endIndex <= second || (bytes[second] & 0xc0) != 128) {
                                    skipped = 1;
                                } else {
                                    int third = index + 2;
                                    if (endIndex <= third || (bytes[third] & 0xc0) != 128) {
                                        skipped = 2;
                                    } else {
                                        skipped = 3;
                                    }
                                }
                            } else {
                                byte b1 = bytes[index + 1];
                                // A bad second or third byte ends the sequence before it, so that
                                // byte is decoded again as a new start.
                                if ((b1 & 0xc0) != 128) {
                                    after = length + 1;
                                    chars[length] = '\ufffd';
                                    skipped = 1;
                                } else {
                                    byte b2 = bytes[index + 2];
                                    if ((b2 & 0xc0) != 128) {
                                        after = length + 1;
                                        chars[length] = '\ufffd';
                                        skipped = 2;
                                    } else {
                                        byte b3 = bytes[fourth];
                                        if ((b3 & 0xc0) == 128) {
                                            // XOR with 0x381F80 clears the marker bits of all four
                                            // bytes. For example, F0 9F 98 80 yields 0x1F600.
                                            int codePoint = b << 18 ^ (b3 ^ 0x381f80 ^ b2 << 6 ^ b1 << 12);
                                            // Values above 0x10FFFF, surrogates from 0xD800 to
                                            // 0xDFFF and overlong forms below 0x10000 each give
                                            // one U+FFFD for the four consumed bytes.
                                            if (codePoint > 1114111) {
                                                after = length + 1;
                                                chars[length] = '\ufffd';
                                            } else if (55296 <= codePoint && codePoint < 57344) {
                                                after = length + 1;
                                                chars[length] = '\ufffd';
                                            } else if (codePoint < 65536) {
                                                after = length + 1;
                                                chars[length] = '\ufffd';
                                            } else {
                                                if (codePoint != 65533) {
                                                    // surrogate pair
                                                    int low = length + 1;
                                                    // Adding 0xD7C0 to cp >>> 10 equals 0xD800 + ((cp -
                                                    // 0x10000) >> 10). For 0x1F600 this gives the high
                                                    // char 0xD83D and the low char 0xDE00.
                                                    chars[length] = (char) ((codePoint >>> 10) + 55232);
                                                    length += 2;
                                                    chars[low] = (char) ((codePoint & 0x3ff) + 56320);
                                                } else {
                                                    chars[length] = '\ufffd';
                                                    length++;
                                                }
                                                after = length;
                                            }
                                            skipped = 4;
                                        } else {
                                            // A bad fourth byte replaces the first three, leaving
                                            // the fourth to be read again as a new start.
                                            after = length + 1;
                                            chars[length] = '\ufffd';
                                            skipped = 3;
                                        }
                                    }
                                }
                            }
                            index += skipped;
                        } else {
                            after = length + 1;
                            chars[length] = '\ufffd';
                            index++;
                        }
                        // Both length and index are already advanced here, so continue skips the
                        // shared update at the end of the loop.
                        length = after;
                        continue;
                    }
                    int third = index + 2;
                    // With fewer than three bytes left, the lead plus one valid continuation, if
                    // present, become a single U+FFFD.
                    if (endIndex <= third) {
                        next = length + 1;
                        chars[length] = (char) 65533;
                        int second = index + 1;
                        if (endIndex <= second || (bytes[second] & 0xc0) != 128) {
                            consumed = 1;
                        } else {
                            consumed = 2;
                        }
                    } else {
                        byte b1 = bytes[index + 1];
                        if ((b1 & 0xc0) != 128) {
                            next = length + 1;
                            chars[length] = (char) 65533;
                            consumed = 1;
                        } else {
                            byte b2 = bytes[third];
                            if ((b2 & 0xc0) == 128) {
                                // XOR with 0xFFFE1F80 removes the lead and marker bits. For
                                // example, E2 82 AC gives 0x20AC.
                                int codePoint = b << 12 ^ (b2 ^ 0xfffe1f80 ^ b1 << 6);
                                // Results below 0x800 are overlong forms and surrogates cannot
                                // appear in UTF-8. Either way all three bytes are consumed and one
                                // U+FFFD is written.
                                if (codePoint < 2048) {
                                    next = length + 1;
                                    chars[length] = (char) 65533;
                                } else if (55296 <= codePoint && codePoint < 57344) {
                                    next = length + 1;
                                    chars[length] = (char) 65533;
                                } else {
                                    next = length + 1;
                                    chars[length] = (char) codePoint;
                                }
                                consumed = 3;
                            } else {
                                // A bad third byte replaces the first two and leaves the third for
                                // the next round.
                                next = length + 1;
                                chars[length] = (char) 65533;
                                consumed = 2;
                            }
                        }
                    }
                }
                index += consumed;
            }
            length = next;
        }
        // Only the first length chars are used. Multi-byte sequences and their replacements fill
        // less of the buffer than their byte count.
        return StringOps.concat(chars, 0, length);
    }
}
