package app.timestamps;

import app.signin4.Logger2;
import parsing.ParsedSettings;
import settings.BaseSettings;
import settings.ConfigBuilder;
import settings.DefaultConfigBuilder;
import settings.Environment2;
import settings.TimeSourceMode;
import reading.ReadContext;

/**
 * Settings of a time stamp parsing context, governing how timestamps are read and interpreted.
 */
public class TimestampSettings extends BaseSettings {
	static {
		// Runs once when the class loads; the built value is discarded.
		newBuilder();
	}

	public TimestampSettings() {}

	public boolean strict;

	public TimestampSettings(TimestampSettings src) {
		environment = src.environment;
		// Overwritten by the copy of src.maxPrecision below, so the copy keeps the source's
		// precision.
		maxPrecision = 10000;
		timeSource = src.timeSource;
		timeSourceMode = src.timeSourceMode;
		maxPrecision = src.maxPrecision;
		strict = src.strict;
	}

	/**
	 * Creates a builder for timestamp settings with the default maximum precision.
	 */
	public static TimestampSettingsBuilder newBuilder() {
		TimestampSettingsBuilder builder = new TimestampSettingsBuilder();
		builder.maxPrecision = 10000;
		return builder;
	}

	/**
	 * Creates a builder initialized from these settings.
	 */
	@Override public TimestampSettingsBuilder copyBuilder() {
		return new TimestampSettingsBuilder(this);
	}

	@Override
	public TimestampSettings self() {
		return getThis();
	}

	/**
	 * Creates a new context to parse timestamps with the current settings.
	 *
	 * @return the new context
	 */
	public final EntrySetView createContext(ReadContext readContext) {
		Environment2 environment = this.environment;
		ConfigBuilder configBuilder = new DefaultConfigBuilder();
		BaseSettings contextSettings = newBuilder();
		contextSettings.setTimeSource(BaseSettings.CONTEXT_TIME_SOURCE);
		configBuilder.settings = contextSettings;
		configBuilder.handler = new TimestampHandler();
		configBuilder.registry = TimestampRegistry.create();
		configBuilder.environment = environment;
		ParsedSettings parsed = configBuilder.build();
		TimestampParser parser = (TimestampParser) parsed.result;
		ContextHandle handle = new ContextHandle(parser, this, readContext);
		// Strictness is passed inverted, so a non-strict setting enables the lenient behaviour of
		// the view.
		return new EntrySetView(environment, parsed, handle, parser, !strict);
	}

	/**
	 * @return a builder initialized from these settings
	 */
	@Override
	public BaseSettings copyConfig() {
		return toBuilder();
	}

	/**
	 * Builds the configuration, filling in defaults for missing values.
	 *
	 * @return built config, or {@code null} if illegal configuration
	 */
	public final TimestampSettings build() {
		// Works on a copy, so defaults filled in here never change these settings.
		var data = new TimestampSettingsBuilder(this);

		if(data.environment == null) {
			data.setEnvironment(new Environment2());
		}
		if(data.timeSource == null) {
			data.setTimeSource(BaseSettings.DEFAULT_TIME_SOURCE);
		}
		if(data.timeSourceMode == null) {
			data.timeSourceMode = TimeSourceMode.PLATFORM_DEPENDENT;
		}

		int maxPrecision = data.maxPrecision;
		// Zero and negative precisions are rejected; a precision of 1 is the smallest accepted.
		if(maxPrecision >= 1) {
			return new TimestampSettings(data);
		}

		// An invalid precision is logged and reported by returning null rather than throwing, so
		// callers must check the result.
		Logger2.log("Configured maximum timestamp precision must be positive, not %d.", new Object[]{maxPrecision});
		return null;
	}

	public TimestampSettings getThis() {
		return this;
	}

	public TimestampSettingsBuilder toBuilder() {
		return new TimestampSettingsBuilder(this);
	}
}
