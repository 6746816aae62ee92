/*
 * Builds a ParsedSettings bundle of reader settings, an annotation and an encoder callback, all
 * sharing one symbol-table catalog. DEFAULT is prebuilt with a writer set to the default charset,
 * a new AnalyticsEvent and a ServiceCallback encoder. newSession derives fresh settings from each
 * factory, wires in the shared catalog and fixes the annotation's options before returning.
 */
package app.binary.codec;

import androidx.fragment.app.MutableSettings;

import java.util.Optional;

import app.timestamps.AnalyticsEvent;
import app.timestamps.ClassRef;
import app.timestamps.MainActivityCompanion;
import app.timestamps.ServiceCallback;
import app.timestamps.StringAnnotation;
import app.timestamps.TimestampSettings;
import app.timestamps.TimestampSettingsBuilder;

import app.buffer.Options;

import checks.ArgumentChecker;

import app.event.ParsedSettings;

public class ConfigBuilder {
    public static final ConfigBuilder DEFAULT;
    public Environment2 symbolTable;
    public BaseSettings writer;
    public AnalyticsEvent readerFactory;
    public ClassRef encoderFactory;

    static {
        ConfigBuilder builder = new ConfigBuilder();
        BaseSettings settings = TimestampSettings.create();
        settings.setCharset(BaseSettings.DEFAULT_CHARSET);
        builder.writer = settings;
        builder.readerFactory = new AnalyticsEvent();
        builder.encoderFactory = ServiceCallback.create();
        DEFAULT = builder;
    }

    public final ParsedSettings newSession() {
        // Uses the configured symbolTable, or a new empty Environment2 from SymbolTableSupplier
        // when none is set, so every session has a catalog.
        Environment2 catalog = (Environment2) Optional.ofNullable(this.symbolTable).orElseGet(new SymbolTableSupplier());
        TimestampSettingsBuilder readerSettings = this.writer.newReader();
        readerSettings.reset();
        readerSettings.setSymbolTable(catalog);
        // The same reader settings object is passed on in the writer slot of ParsedSettings, cast
        // to BaseSettings.
        BaseSettings writerSettings = (BaseSettings) readerSettings;
        AnalyticsEvent factory = this.readerFactory;
        MutableSettings copy = new AnalyticsEvent(factory);
        copy.setSymbolTable(catalog);
        StringAnnotation annotation = (StringAnnotation) copy;
        ClassRef encoder = this.encoderFactory;
        ServiceCallback callback = new ClassRef(encoder);
        // All three parts hold the same Environment2 reference.
        callback.symbolTable = catalog;
        annotation.ensureOpen();
        Options options = annotation.options;
        // Every session forces concurrency to 1 on the annotation's options.
        options.concurrency = 1;
        MainActivityCompanion system = MainActivityCompanion.system;
        annotation.ensureOpen();
        annotation.systemSymbolTable = system;
        Options systemOptions = annotation.options;
        // Only the standard system table (9 symbols) is accepted; it is then stored as null
        if (system != null) {
            if (system.symbols.length != 9) {
                ArgumentChecker.throwIllegalArgument("Unsupported system symbol table");
                return null;
            }
            system = null;
        }
        // Either way executor ends up null: the system table is absent or has been cleared. A
        // table with any other symbol count stops the session before this point.
        systemOptions.executor = system;
        return new ParsedSettings(writerSettings, annotation, callback);
    }
}
