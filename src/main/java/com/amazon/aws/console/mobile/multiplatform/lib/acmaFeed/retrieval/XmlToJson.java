/*
 * Turns an XML string into a kotlinx.serialization JSON tree with one forward-only character scan.
 * parse makes a Parser, skips leading declarations, comments and doctype, reads exactly one root
 * element and wraps it as a single-key JsonObject; anything after the root is never read.
 * parseElement reads an opening tag and hands its body to parseChildren, which calls parseElement
 * back for each nested element, both advancing the same cursor.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval;

import kotlin.text.CharsKt;

import kotlin.text.StringsKt;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.MapsKt;

import kotlinx.serialization.json.JsonElementKt;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * Minimal XML-to-JSON translator. The transformation is lossy:
 *
 * - Element text becomes a JSON primitive keyed by the element local name.
 * - Repeated sibling elements become a JSON array.
 * - Self-closing elements become empty objects.
 * - Namespaces are stripped; `<ns:Foo>` and `<Foo>` look the same.
 * - XML comments, CDATA, processing instructions, and prolog are dropped.
 * - Attributes are ignored.
 */
public final class XmlToJson {
    public static final int $stable = 0;
    public static final XmlToJson INSTANCE = new XmlToJson();

    private XmlToJson() {
    }

    private final String decodeEntities(String str) {
        // Text without '&' cannot contain any entity, so it skips the five full-string replace
        // passes.
        if (!StringsKt.contains(str, '&', false)) {
            return str;
        }
        // "&amp;" is replaced last so that text like "&amp;lt;" decodes to "&lt;" rather than "<".
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(str, "&lt;", "<", false), "&gt;", ">", false), "&quot;", "\"", false), "&apos;", "'", false), "&amp;", "&", false);
    }

    /**
     * Keeps what follows the first colon: "ns:Foo" gives "Foo", a name without a colon is kept
     * whole, and "a:b:c" gives "b:c".
     */
    private final String localName(String qualified) {
        int colon = StringsKt.indexOf(qualified, ':', 0, false);
        return colon < 0 ? qualified : qualified.substring(colon + 1);
    }

    public static final JsonElement parse(String xml) {
        Parser parser = new Parser(xml);
        parser.skipProlog();
        Pair<String, JsonElement> root = parser.parseElement();
        // With no root element to read, such as empty input or plain text "hello", the trimmed
        // input itself comes back as a JSON primitive rather than an object.
        return root == null ? JsonElementKt.JsonPrimitive(StringsKt.trim(xml).toString()) : new JsonObject(Objects.requireNonNull(Collections.singletonMap(root.getFirst(), root.getSecond())));
    }

    public static final class Parser {

        private final String source;

        /**
         * Index of the next unread character; it never moves backward, and reaching
         * source.length() ends every scanning loop.
         */
        private int position;

        public Parser(String source) {
            this.source = source;
        }

        /**
         * Skips whitespace and any run of "<?...?>" or "<!...>" markup before the root, stopping
         * at the first other character; an unterminated one moves the cursor to the end, so
         * parseElement then returns null.
         */
        public final void skipProlog() {
            while (this.position < this.source.length()) {
                skipWhitespace();
                if (this.position + 1 >= this.source.length() || this.source.charAt(this.position) != '<' || (this.source.charAt(this.position + 1) != '?' && this.source.charAt(this.position + 1) != '!')) {
                    return;
                }
                int markupEnd = endOfMarkup(this.position);
                if (markupEnd < 0) {
                    this.position = this.source.length();
                    return;
                }
                this.position = markupEnd;
            }
        }

        private final void skipWhitespace() {
            while (this.position < this.source.length() && CharsKt.isWhitespace(this.source.charAt(this.position))) {
                this.position++;
            }
        }

        /**
         * Stops at whitespace, '>' or '/', so "<a/>" gives the name "a" and "<Item id="1">" gives
         * "Item".
         */
        private final int findTagNameEnd(int start) {
            int pos = start;
            while (pos < this.source.length() && !CharsKt.isWhitespace(this.source.charAt(pos)) && this.source.charAt(pos) != '>' && this.source.charAt(pos) != '/') {
                pos++;
            }
            return pos;
        }

        // Returns the index just past the markup starting at start, or -1 if it is unterminated.
        private final int endOfMarkup(int start) {
            int end;
            if (StringsKt.startsWith(this.source, "<!--", start, false)) {
                end = StringsKt.indexOf(this.source, "-->", start, false);
                if (end >= 0) {
                    return end + 3;
                }
            } else if (StringsKt.startsWith(this.source, "<![CDATA[", start, false)) {
                end = StringsKt.indexOf(this.source, "]]>", start, false);
                if (end >= 0) {
                    return end + 3;
                }
            } else if (StringsKt.startsWith(this.source, "<?", start, false)) {
                end = StringsKt.indexOf(this.source, "?>", start, false);
                if (end >= 0) {
                    return end + 2;
                }
            } else {
                end = StringsKt.indexOf(this.source, '>', start, false);
                if (end >= 0) {
                    return end + 1;
                }
            }
            return -1;
        }

        /**
         * Returns null at end of input, at non-'<' text or at a closing "</"; otherwise returns
         * the local name and value, with the cursor just past the element.
         */
        public final Pair<String, JsonElement> parseElement() {
            skipWhitespace();
            if (this.position >= this.source.length() || this.source.charAt(this.position) != '<' || (this.position + 1 < this.source.length() && this.source.charAt(this.position + 1) == '/')) {
                return null;
            }
            int nameEnd = findTagNameEnd(this.position + 1);
            String name = INSTANCE.localName(this.source.substring(this.position + 1, nameEnd));
            int tagEnd = StringsKt.indexOf(this.source, '>', nameEnd, false);
            // An unclosed tag such as "<a" yields ("a", "") and consumes the rest of the input.
            if (tagEnd < 0) {
                this.position = this.source.length();
                return new Pair<>(name, JsonElementKt.JsonPrimitive(""));
            }
            // A '/' right before '>' marks a self-closing tag, so "<a/>" gives an empty object,
            // whereas "<a></a>" goes through parseChildren and gives the primitive "".
            if (this.source.charAt(tagEnd - 1) == '/') {
                this.position = tagEnd + 1;
                return new Pair<>(name, new JsonObject(MapsKt.emptyMap()));
            }
            this.position = tagEnd + 1;
            return new Pair<>(name, parseChildren(name));
        }

        // Reads content up to the closing tag; content without child elements becomes a primitive.
        private final JsonElement parseChildren(String containerTag) {
            LinkedHashMap children = new LinkedHashMap();
            StringBuilder text = new StringBuilder();
            while (this.position < this.source.length()) {
                // Text runs are kept until the body ends but used only when no child element
                // appears, so in mixed content such as "<a>x<b/></a>" the "x" is lost.
                if (this.source.charAt(this.position) != '<') {
                    int textEnd = StringsKt.indexOf(this.source, '<', this.position, false);
                    if (textEnd < 0) {
                        textEnd = this.source.length();
                    }
                    text.append(this.source.substring(this.position, textEnd));
                    this.position = textEnd;
                    continue;
                }
                // Any closing tag ends this body, whatever its name, and the cursor moves past its
                // '>' or to the end if none follows.
                if (this.position + 1 < this.source.length() && this.source.charAt(this.position + 1) == '/') {
                    int closeEnd = StringsKt.indexOf(this.source, '>', this.position, false);
                    this.position = closeEnd < 0 ? this.source.length() : closeEnd + 1;
                    break;
                }
                // Comments, CDATA and processing instructions in a body are skipped whole, so
                // "<a><![CDATA[x]]></a>" gives a = "".
                if (this.position + 1 < this.source.length() && (this.source.charAt(this.position + 1) == '!' || this.source.charAt(this.position + 1) == '?')) {
                    int markupEnd = endOfMarkup(this.position);
                    this.position = markupEnd < 0 ? this.source.length() : markupEnd;
                    continue;
                }
                Pair<String, JsonElement> element = parseElement();
                if (element == null) {
                    break;
                }
                String childName = element.getFirst();
                Object siblings = children.get(childName);
                if (siblings == null) {
                    siblings = new ArrayList();
                    children.put(childName, siblings);
                }
                ((List) siblings).add(element.getSecond());
            }
            // Without child elements the text is trimmed, then entity-decoded: "<a> 1 &amp; 2
            // </a>" gives "1 & 2", and "<n>5</n>" gives the string "5", never a number.
            if (children.isEmpty()) {
                return JsonElementKt.JsonPrimitive(INSTANCE.decodeEntities(StringsKt.trim(text.toString()).toString()));
            }
            LinkedHashMap merged = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) children.entrySet()) {
                String key = (String) entry.getKey();
                List list = (List) entry.getValue();
                JsonElement value;
                // A name seen once maps to its value directly and a repeated name to a JsonArray
                // in document order, so "<r><i>1</i><i>2</i></r>" gives {"i":["1","2"]} but a
                // single <i> gives {"i":"1"}; QueryProtocolClientKt.explodeItems accepts both
                // shapes under "item".
                if (list.size() == 1) {
                    value = (JsonElement) list.get(0);
                } else {
                    value = new JsonArray(list);
                }
                merged.put(key, value);
            }
            return new JsonObject(merged);
        }
    }
}
