/*
 * Acts as a two-argument function over a captured list in one of two ways, chosen by index.
 * Indexes 0 to 2 treat the arguments as a Composer and an Integer, and forward the list, the
 * composer and the unboxed int to a preview restart function. Any other index treats the arguments
 * as text and a start offset. It then searches for the earliest position, at or after that offset,
 * where any listed string begins, and returns that position with the match's length, or null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import androidx.compose.runtime.Composer;

import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.logsInsights.LogsInsightsMainScreenContentPreviewKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class SearchChipPreviewLambda implements Function2 {
    public final int index;
    /**
     * Holds the preview data for indexes 0 to 2 and the candidate strings for the search. In the
     * search every element must be a String, or the casts throw ClassCastException.
     */
    public final List items;

    public SearchChipPreviewLambda(List list, int i) {
        this.index = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer it = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return SearchBarWithChipsUIPreviewKt.restartPreview0(this.items, it, intValue);
            case 1:
                Composer it2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return SearchBarWithChipsUIPreviewKt.restartPreview1(this.items, it2, intValue2);
            case 2:
                Composer it3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return LogsInsightsMainScreenContentPreviewKt.restartPreview2(this.items, it3, intValue3);
            default:
                // Finds the first of the strings occurring at or after the start index; returns its index and length.
                CharSequence $this$findAnyAtOrAfter = (CharSequence) obj;
                // The offset may be negative. The multi-string path clamps it to 0, while the
                // single-string path hands it to indexOf unchanged.
                int startIndex = ((Integer) obj2).intValue();
                List strings = this.items;
                int size = strings.size();
                Pair result = null;
                Pair pair;
                search:
                {
                    // With exactly one candidate the search is a single case-sensitive indexOf. An
                    // empty list takes the multi-string path, matches nothing at any position, and
                    // yields null.
                    if (size == 1) {
                        String first = (String) CollectionsKt.single(strings);
                        int index = StringsKt.indexOf($this$findAnyAtOrAfter, first, startIndex, false);
                        if (index >= 0) {
                            Integer num = index;
                            pair = new Pair(num, first);
                        } else {
                            pair = null;
                        }
                    } else {
                        // The range runs from the clamped offset up to the text length inclusive,
                        // and an IntRange steps by 1, so positions are tried left to right. An
                        // offset past the end makes the range empty, and the result is null.
                        IntProgression indices = new IntRange(startIndex = startIndex < 0 ? 0 : startIndex, $this$findAnyAtOrAfter.length());
                        boolean isString = $this$findAnyAtOrAfter instanceof String;
                        int step = indices.getStep();
                        int last = indices.getLast();
                        // A String receiver is compared with String.regionMatches, and any other
                        // CharSequence with regionMatchesImpl with ignoreCase false. Both
                        // comparisons are case-sensitive, and a candidate longer than the
                        // remaining text fails instead of throwing.
                        if (isString) {
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    // At each position the list is rescanned from the start and
                                    // the first matching candidate wins, so position beats list
                                    // order and list order beats length. In "abcd" from 0 with
                                    // ["cd", "bc"], position 0 fails and position 1 matches "bc",
                                    // giving (1, 2). With ["a", "ab"] on "abc" the result is (0,
                                    // 1).
                                    Iterator iterator = strings.iterator();
                                    Object next;
                                    String candidate;
                                    do {
                                        if (!iterator.hasNext()) {
                                            next = null;
                                            break;
                                        }
                                        next = iterator.next();
                                        candidate = (String) next;
                                    } while (!candidate.regionMatches(0, (String) $this$findAnyAtOrAfter, startIndex, candidate.length()));
                                    String found = (String) next;
                                    if (found != null) {
                                        Integer num = startIndex;
                                        pair = new Pair(num, found);
                                        // Leaves the labelled block with pair already set,
                                        // skipping the null assignment that follows the loop.
                                        break search;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                pair = null;
                            } else {
                                pair = null;
                            }
                        } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            while (true) {
                                Iterator iterator = strings.iterator();
                                Object next;
                                String candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        next = null;
                                        break;
                                    }
                                    next = iterator.next();
                                    candidate = (String) next;
                                } while (!StringsKt.regionMatchesImpl(candidate, 0, $this$findAnyAtOrAfter, startIndex, candidate.length(), false));
                                String found = (String) next;
                                if (found != null) {
                                    Integer num = startIndex;
                                    pair = new Pair(num, found);
                                    break search;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                            pair = null;
                        } else {
                            pair = null;
                        }
                    }
                }
                // Turns the (position, string) pair into (position, length) for the caller. When
                // nothing matched, pair is null and so is the result.
                if (pair != null) {
                    Object matchIndex = pair.getFirst();
                    Integer length = ((String) pair.getSecond()).length();
                    result = new Pair(matchIndex, length);
                }
                return result;
        }
    }
}
