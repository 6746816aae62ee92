/*
 * One class implements several unrelated single-method interfaces. Its int kind matters only to
 * createCollection, which picks the collection type, and every other instance method ignores it.
 * Each static helper builds a message by appending its arguments in parameter order and then
 * always throws. discardImage closes a leftover image and passes checked exceptions on through
 * rethrow.
 */
package app.analytics2;

import androidx.lifecycle.p1_2;

import com.caverock.androidsvg.SVGParseException;
import com.google.gson.JsonIOException;

import app.camera.ImageDiscarder;
import app.camera.ImageHolder;
import app.components.ProviderFactory;
import app.components.QualifiedKey;
import app.json.CollectionConstructor;
import app.json.SortedLinkedMap;
import app.platform.Builder;
import app.platform.UserAgentPublisher;
import app.platform.VersionEntry;
import app.tasks.CompleteListener;
import app.tasks.FailureListener;
import app.tasks.SuccessListener;
import app.tasks.TaskResult;
import app.threading.MainThreadCheck;
import app.util.LogUtils;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import support.Domain;
import support.DomainChooser;

public final class CollectionFactory implements DomainChooser, ProviderFactory, ImageDiscarder, CompleteListener,
        FailureListener, SuccessListener, CollectionConstructor {
    public final int kind;

    public CollectionFactory(int flag) {
        kind = flag;
    }

    /**
     * The second argument is ignored; both constructors only set kind.
     */
    public CollectionFactory(int flag, Object ignored) {
        kind = flag;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * Message order is format, leadObj, midObj, then code; for example, (7, "a", "b", "x=") gives
     * "x=ab7".
     */
    public static void throwIllegalArgumentFormatted(int code, Object leadObj, Object midObj, String format) {
        throw new IllegalArgumentException(new StringBuilder(format).append(leadObj).append(midObj).append(code).toString());
    }

    /**
     * charCode is appended as a character: (5, "index ", 41) gives "index 5)".
     */
    public static void throwIllegalArgumentIndexed(int index, String prefix, int charCode) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(index).append((char) charCode).toString());
    }

    /**
     * Appends to the caller's builder, so that builder is changed before the throw.
     */
    public static void throwIndexOutOfBounds(int number, StringBuilder builder) {
        throw new IndexOutOfBoundsException(builder.append(number).toString());
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void throwIllegalArgumentWithValue(String message, Object value) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalArgumentWithValues(String name, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(name).append(first).append(second).append(third).toString());
    }

    /**
     * Same order as the helper above, plus charCode appended last as a character.
     */
    public static void throwIllegalArgumentWithChar(String name, Object first, Object second, Object third, int charCode) {
        throw new IllegalArgumentException(new StringBuilder(name).append(first).append(second).append(third).append((char) charCode).toString());
    }

    public static void throwIllegalArgumentBuilder(StringBuilder builder, Object value) {
        throw new IllegalArgumentException(builder.append(value).toString());
    }

    public static void throwNoSuchElementEmpty() {
        throw new NoSuchElementException();
    }

    public static void throwSvgParseError(String message) throws SVGParseException {
        throw new SVGParseException(message);
    }

    public static void throwIOError(String message, Object value) throws IOException {
        throw new IOException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalArgumentMessage(String message, Object value) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwJsonIOError(String message, Object value) {
        // value.toString() is called explicitly, so a null value throws NullPointerException
        // instead of appending "null".
        throw new JsonIOException(new StringBuilder(message).append((Object) value.toString()).toString());
    }

    @Override
    public void bindTo(TaskResult registry) {
        // Only dereferences registry: a null argument throws NullPointerException, and nothing is
        // registered.
        registry.getClass();
    }

    @Override
    public Domain chooseDomain() {
        // Returns PROD whatever kind holds.
        return Domain.PROD;
    }

    @Override
    public Object createCollection() {
        // Only kinds 21 to 28 map to their own collection; any other kind, including 0, gets an
        // ArrayDeque.
        switch (kind) {
            case 21:
                return new SortedLinkedMap(true);
            case 22:
                return new LinkedHashMap();
            case 23:
                return new TreeMap();
            case 24:
                return new ConcurrentHashMap();
            case 25:
                return new ConcurrentSkipListMap();
            case 26:
                return new ArrayList();
            case 27:
                return new LinkedHashSet();
            case 28:
                return new TreeSet();
            default:
                return new ArrayDeque();
        }
    }

    @Override
    public Object createProvider(p1_2 viewModel) {
        Set dependency = viewModel.g(QualifiedKey.of(VersionEntry.class));
        Builder instance = Builder.instance;
        // Lazily creates the shared Builder. The second read under the Builder.class lock stops
        // two racing threads from each installing their own instance.
        if (instance == null) {
            synchronized (Builder.class) {
                instance = Builder.instance;
                if (instance == null) {
                    instance = new Builder(0);
                    Builder.instance = instance;
                }
            }
        }

        // A new UserAgentPublisher is built on each call; only the Builder is shared between
        // calls.
        return new UserAgentPublisher(dependency, instance);
    }

    @Override
    public void discardImage(ImageHolder image) {
        // The inner catch swallows IllegalStateException from takeImage, the main-thread check or
        // close. Anything else reaches the outer catch.
        try {
            try {
                AutoCloseable closeable = image.takeImage();
                if (closeable != null) {
                    // The main-thread check runs only when an image was actually taken.
                    MainThreadCheck.verify();
                    LogUtils.warn("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + closeable);
                    closeable.close();
                }
            } catch (IllegalStateException ignore) {}
        } catch (Throwable throwable) {
            // AutoCloseable.close declares Exception, so checked exceptions are rethrown unchanged
            // through rethrow rather than wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void consume(Object input) {
        // Void has no instances, so only null passes this cast; any other input throws
        // ClassCastException.
        Void audioRecord = (Void) input;
    }

    /**
     * Swallows the exception: nothing is logged or rethrown.
     */
    @Override
    public void onError(Exception exception) {
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so this throws any Throwable as it is. It never
        // returns, and its RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
