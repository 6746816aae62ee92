/*
 * Groups unrelated helpers with no shared state. Static routines cover sign-preserving
 * piecewise-linear interpolation, mapping a delimiter char to a token, a two-level byte table
 * lookup and building a ViewModelProvider. encode writes a metric list as binary Ion bytes and
 * decode reads bytes through MetricSerializer. getInstance looks up a Signature, two factories
 * wrap a source or a service, and the timeline methods all return zero.
 */
package app.serial;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.p1_2;

import app.ui.actions.FloatTimeline;

import app.data.value.EntrySetView;

import chars.CharTables;

import com.amazon.ion.IonException;
import com.google.android.gms.common.internal.z_2;

import app.crypto.ProviderInstanceFactory;

import viewmodel.EmptyCreationExtras;
import viewmodel.ViewModelCreationExtras;

import lifecycle.ViewModelFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.Provider;
import java.security.Signature;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;

import lombok.SneakyThrows;

import content.ContentSerializer;

import app.coroutines5.ContextKey;

import metrics.MetricCodec;
import metrics.MetricSerializer;

import services.ServiceApi;
import services.ServiceHandle;

import components.InstanceFactory;

import ionwriter.MutableWriterOptions;
import ionwriter.TreeWriter;
import ionwriter.WriterOptions;

import ionbinary.BinaryOutputConfig;
import ionbinary.BinaryTreeWriter;

import defaults.WriterDefaults;

import tokens.DelimiterTokens;

import ai.SourceValueHolder;
import ai.ValueHolder;
import ai.ValueHolderFactory;
import ai.ValueSource;

public final class CodecHelper implements ValueHolderFactory, FloatTimeline, ProviderInstanceFactory, MetricCodec, ContentSerializer, InstanceFactory, ContextKey {
    // Piecewise-linear lookup on the magnitude; the sign of the input is carried over to the result
    public static final float interpolate(float value, float[] inputs, float[] outputs) {
        float magnitude = Math.abs(value);
        float signum = Math.signum(value);
        // inputs must be sorted ascending; a miss returns -(insertion point) - 1.
        int index = Arrays.binarySearch(inputs, magnitude);
        if (index >= 0) {
            return signum * outputs[index];
        }
        // upper is the first input above magnitude and lower the one before: for inputs {1, 3} and
        // magnitude 2, binarySearch gives -2, so upper is 1 and lower 0.
        int upper = -(index + 1);
        int lower = upper - 1;
        if (lower >= inputs.length - 1) {
            // Past the last point: scale along the line through the origin and the last point
            float lastInput = inputs[inputs.length - 1];
            float lastOutput = outputs[inputs.length - 1];
            // A zero last input returns 0 rather than divide by zero.
            if (lastInput == 0.0f) {
                return 0.0f;
            }
            // value is used rather than magnitude, so the sign is already in place: inputs {1, 2},
            // outputs {10, 20} and value -4 give 20 / 2 * -4 = -40.
            return lastOutput / lastInput * value;
        }
        float startInput;
        float endInput;
        float startOutput;
        float endOutput;
        // Below the first point the segment starts at the origin (0, 0).
        if (lower == -1) {
            endInput = inputs[0];
            endOutput = outputs[0];
            startInput = 0.0f;
            startOutput = 0.0f;
        } else {
            startInput = inputs[lower];
            endInput = inputs[upper];
            startOutput = outputs[lower];
            endOutput = outputs[upper];
        }
        // Equal ends (duplicate inputs) give fraction 0, and the fraction is clamped to [0, 1]:
        // inputs {1, 3}, outputs {10, 30} and value -2 give (20 * 0.5 + 10) * -1 = -20.
        float fraction = startInput == endInput ? 0.0f : (magnitude - startInput) / (endInput - startInput);
        return ((endOutput - startOutput) * Math.max(0.0f, Math.min(1.0f, fraction)) + startOutput) * signum;
    }

    public static final z_2 delimiterToken(char delimiter) {
        CodecHelper helper = CharTables.helper;
        if (delimiter == '\"') {
            return DelimiterTokens.DOUBLE_QUOTE;
        }
        if (delimiter == '\'') {
            return DelimiterTokens.SINGLE_QUOTE;
        }
        if (delimiter == '(') {
            return DelimiterTokens.LEFT_PAREN;
        }
        if (delimiter == ')') {
            return DelimiterTokens.RIGHT_PAREN;
        }
        if (delimiter == '[') {
            return DelimiterTokens.LEFT_BRACKET;
        }
        if (delimiter == ']') {
            return DelimiterTokens.RIGHT_BRACKET;
        }
        if (delimiter == '<') {
            return DelimiterTokens.LESS_THAN;
        }
        if (delimiter == '>') {
            return DelimiterTokens.GREATER_THAN;
        }
        // Any other char, letters and spaces included, maps to OTHER.
        return DelimiterTokens.OTHER;
    }

    public static final int lookupByte(int value) {
        CodecHelper helper = CharTables.helper;
        // lowByte serves both paths: for 0x1234 it is 0x34, which is ORed onto blockIndex[0x12]
        // below.
        int lowByte = value & 0xff;
        if (value == lowByte) {
            return CharTables.entries[lowByte];
        }
        // Values above one byte select their block through the index table first
        return CharTables.entries[CharTables.blockIndex[value >> 8] | lowByte];
    }

    /**
     * Flag value 2 swaps the passed factory for the owner's default factory, or for
     * ViewModelFactory.INSTANCE when the owner has none; without that flag the passed factory is
     * used. Creation extras come from the owner when it supplies defaults and are empty otherwise.
     */
    public static ViewModelProvider createViewModelProvider(ViewModelStoreOwner owner, ViewModelProvider.Factory factory, int flags) {
        ViewModelCreationExtras defaultViewModelCreationExtras;
        if ((flags & 2) != 0) {
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
            } else {
                factory = ViewModelFactory.INSTANCE;
            }
        }
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelCreationExtras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        } else {
            defaultViewModelCreationExtras = EmptyCreationExtras.INSTANCE;
        }
        return new ViewModelProvider(owner.getViewModelStore(), factory, defaultViewModelCreationExtras);
    }

    @Override
    public byte[] encode(AbstractList list) throws IOException {
        EntrySetView view = MetricSerializer.toView(list);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        MutableWriterOptions sharedOptions = MetricSerializer.WRITER_OPTIONS;
        WriterOptions options = new MutableWriterOptions(sharedOptions);
        if (options.defaults == null) {
            options.defaults = WriterDefaults.INSTANCE.create();
        }
        WriterOptions frozenOptions = new WriterOptions(options);
        BinaryTreeWriter writer;
        try {
            BinaryOutputConfig outputConfig = frozenOptions.outputConfig;
            writer = new BinaryTreeWriter(outputConfig, stream);
        } catch (IOException e) {
            throw new IonException("I/O Error", e);
        }
        // The writer is closed when this block ends, before the stream's bytes are read at the
        // return.
        try (BinaryTreeWriter closingWriter = writer) {
            view.writeTo((TreeWriter) closingWriter);
        }
        return stream.toByteArray();
    }

    @Override
    @SneakyThrows
    public Object getInstance(String algorithm, Provider provider) {
        if (provider == null) {
            return Signature.getInstance(algorithm);
        }
        return Signature.getInstance(algorithm, provider);
    }

    @Override
    public float threshold() {
        return 0.0F;
    }

    @Override
    public ValueHolder createHolder(ValueSource source) {
        return new SourceValueHolder(source);
    }

    @Override
    public ArrayList decode(byte[] bytes) {
        return MetricSerializer.fromBytes(bytes);
    }

    @Override
    public Object createInstance(p1_2 scope) {
        return new ServiceHandle(scope.e(ServiceApi.class));
    }

    @Override
    public float velocityAt(float initialVelocity, long time) {
        return 0.0F;
    }

    @Override
    public float valueAt(float initialValue, float initialVelocity, long time) {
        return 0.0F;
    }

    @Override
    public long durationFor(float initialVelocity) {
        return 0L;
    }

    @Override
    public float targetFor(float initialValue, float initialVelocity) {
        return 0.0F;
    }
}
