/*
 * Packs several unrelated adapters into one class: each instance wraps one delegate object, and
 * most methods cast that delegate to the single type they expect, so a method only works on an
 * instance built for that role. The kind field is set by the constructors (4, 6, 10, 13) or by
 * fromCameraCharacteristics (11), and only onFailure and onSuccess read it. Roles include
 * capture-session failure handling, barcode fields, paging hints, idle-connection eviction, a
 * remote config read and camera wrappers chosen by API level.
 */
package app.camera;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;
import android.os.Handler;

import com.google.android.gms.internal.mlkit_vision_barcode.zzu;

import app.analytics.AnalyticsEvent;
import app.barcode.BarcodeSource;
import app.buffer.DeleteIdentityContinuation;
import app.cameracompat.AppComponent;
import app.cameracompat.ApplyIdentityContinuation;
import app.cameracompat.HandlerExecutor;
import app.capture.CaptureSession;
import app.capture.CaptureSessionBase;
import app.capture.MetadataBuilder;
import app.capture.StringBuilderFactory;
import app.collections.AbstractCollection2;
import app.commands.Command;
import app.commands.CommandHost;
import app.commands.Phase2Flags;
import app.concurrent.TaskRunner;
import app.dynamicrange.DynamicRangeDefaults;
import app.dynamicrange.ProfilesWrapper;
import app.http.ComposableLambdaBody;
import app.http.Connection;
import app.io.IoUtils;
import app.listing.ListSource;
import app.paging2.AccessHint;
import app.paging2.Hint;
import app.paging2.HintState;
import app.paging2.LoadType;
import app.paging2.PagingCollector;
import app.paging2.RankingUtils;
import app.pending.DeleteRequestContinuation;
import app.pending.PendingTask;
import app.registry.Registry;
import app.remoteconfig.LabelActionSwitchMap;
import app.remoteconfig.RemoteConfigLog;
import app.remoteconfig.RemoteConfigStore;
import app.runtime.MultiRoleHolder;
import app.support.Checks;
import app.tables.ValueTable;
import app.tasks.ResultCallback;
import app.util.LogUtils;
import app.util.PendingTasks;
import app.codec2.Value;

import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

/**
 * Adapter whose role is selected by {@code kind}; {@code delegate} holds the wrapped object.
 */
public final class CameraDeviceAdapter implements ResultCallback, DeleteRequestContinuation, BarcodeSource, Phase2Flags, DeleteIdentityContinuation {
	/**
	 * Chooses the onFailure branch: 1 takes the CaptureSession path, and any other value takes the
	 * CaptureSessionBase path.
	 */
	public final int kind;

	/**
	 * Its runtime type must match the cast in whichever method is called, or that method throws a
	 * ClassCastException.
	 */
	public Object delegate;

	public CameraDeviceAdapter(final int kind, final Object delegate) {
		super();

		this.kind = kind;
		this.delegate = delegate;
	}

	@Override
	public void onFailure(final Throwable cause) {
		switch (this.kind) {

			// The opener is stopped first under the session lock; a failure is logged and the
			// session closed only when the state ordinal is 3, 5 or 6 and the cause is not a
			// CancellationException, so cancellations pass silently.
			case 1: {
				CaptureSession wrapper = (CaptureSession) this.delegate;
				synchronized (wrapper.lock) {
					((CaptureSession) this.delegate).opener.stop();

					int state_ = StringBuilderFactory.ordinalOf(((CaptureSession) this.delegate).state);
					if (state_ == 3 || state_ == 5 || state_ == 6) {
						if (!(cause instanceof CancellationException)) {
							final String message = "Opening session with fail ".concat(StringBuilderFactory.nameOf(((CaptureSession) this.delegate).state));
							LogUtils.warnWithThrowable("CaptureSession", message, cause);

							((CaptureSession) this.delegate).finishClose();
						}
					}

				}
				return;
			}

			// This session's pending events are finished and cleared under its lock, so a later
			// call finds null and finishes nothing twice; its closer is then completed outside the
			// lock.
			default: {
				CaptureSessionBase wrapper = (CaptureSessionBase) this.delegate;
				synchronized (wrapper.lock) {

					final List<AnalyticsEvent> callbacks;
					if ((callbacks = wrapper.events) != null) {

						for (final AnalyticsEvent callback : callbacks) {
							callback.finish();
						}

						wrapper.events = null;
					}
				}

				wrapper.closer.complete();

				/*
				Finish the sessions listed before this one.
				 */
				final MetadataBuilder metadata = wrapper.registry;
				// Walks the registry's sessions in order, finishing each one that comes before
				// this session and stopping when it reaches this one; sessions after it are left
				// alone.
				for (CaptureSessionBase synchronizedCaptureSessionOpener : (ArrayList<CaptureSessionBase>) metadata.snapshot()) {

					if (synchronizedCaptureSessionOpener == wrapper) {
						break;
					}

					synchronized (synchronizedCaptureSessionOpener.lock) {
						final List<AnalyticsEvent> callbacks;
						if ((callbacks = synchronizedCaptureSessionOpener.events) != null) {

							for (final AnalyticsEvent callback : callbacks) {
								callback.finish();
							}

							synchronizedCaptureSessionOpener.events = null;
						}
					}

					synchronizedCaptureSessionOpener.closer.complete();
				}

				/*
				Drop this session from the tracked set.
				 */
				synchronized (metadata.lock) {
					((LinkedHashSet) metadata.closing).remove(wrapper);
				}

				return;
			}
		}
	}

	@Override
	public Object handle(final Command command) {
		return ((CommandHost) this.delegate).dispatcher.dispatch(command);
	}

	@Override
	public Value lookup(final String key) {
		return (Value) ((ValueTable) this.delegate).entries.get(key);
	}

	/**
	 * Builds the smallest axis-aligned box around the corner points: points (10,5) and (3,8) give
	 * Rect(3,5,10,8). A null point array gives null, and an empty array gives
	 * Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE) because the
	 * loop never runs.
	 */
	@Override
	public Rect getBoundingBox() {
		zzu wrapper;

		wrapper = (zzu) this.delegate;

		if (wrapper.zze != null) {
			int minX = Integer.MAX_VALUE;
			int minY = Integer.MAX_VALUE;
			int maxX = Integer.MIN_VALUE;
			int maxY = Integer.MIN_VALUE;

			for (int i = 0; i < ((zzu) this.delegate).zze.length; i++) {
				Point point = ((zzu) this.delegate).zze[i];
				minX = Math.min(minX, point.x);
				maxX = Math.max(maxX, point.x);
				minY = Math.min(minY, point.y);
				maxY = Math.max(maxY, point.y);
			}

			return new Rect(minX, minY, maxX, maxY);
		}

		return null;
	}

	@Override
	public String getValue() {
		return ((zzu) this.delegate).zzb;
	}

	@Override
	public int getValueType() {
		return ((zzu) this.delegate).zzd;
	}

	/**
	 * Both branches only cast the result to Void, which accepts null; any other value raises a
	 * ClassCastException.
	 */
	@Override
	public void onSuccess(final Object value) {
		switch (this.kind) {
			case 1: {
				final Void unused = (Void) value;
				return;
			}

			default: {
				final Void unused = (Void) value;
				return;
			}
		}
	}

	/**
	 * Needs a ListSource delegate, enforced by the cast and the getClass null check, and returns
	 * an already completed task carrying the incoming list unchanged.
	 */
	@Override
	public PendingTask then(final Object value) {
		final ListSource source = (ListSource) this.delegate;
		final List list = (List) value;
		source.getClass();
		return PendingTasks.completed(list);
	}

	@Override
	public int getFormat() {
		return ((zzu) this.delegate).zza;
	}

	/**
	 * Returns the delegate's point array itself, the same one getBoundingBox scans.
	 */
	@Override
	public android.graphics.Point[] getCornerPoints() {
		return ((zzu) this.delegate).zze;
	}

	/**
	 * Records an access hint, then offers the event to the prepend holder and the append holder,
	 * checking each on its own so one hint may update both; all of this runs under the holder
	 * collection's lock, which is released in finally.
	 */
	public void processHint(final Hint event) {
		final HintState hintState;
		hintState = ((PagingCollector) this.delegate).hintState;

		final AbstractCollection2 holders = (AbstractCollection2) hintState.holder;

		final AccessHint accessHint;
		if (event instanceof AccessHint) {
			accessHint = (AccessHint) event;
		} else {
			accessHint = null;
		}

		final ReentrantLock lock = (ReentrantLock) holders.lock;
		try {
			lock.lock();
			if (accessHint != null) {
				holders.lastAccess = accessHint;
			}

			final MultiRoleHolder prepend = (MultiRoleHolder) holders.prependHolder;
			final MultiRoleHolder append = (MultiRoleHolder) holders.appendHolder;

			if (RankingUtils.shouldReplace(event, (Hint) prepend.hint, LoadType.PREPEND)) {
				prepend.accept(event);
			}
			if (RankingUtils.shouldReplace(event, (Hint) append.hint, LoadType.APPEND)) {
				append.accept(event);
			}
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Removes each connection that has no active calls, marks it retired and closes its socket
	 * after leaving the connection's monitor. Example: with three connections where one still has
	 * calls, two are removed and closed, the pool is not empty, and the cleanup task keeps
	 * running.
	 */
	public void evictIdleConnections() {
		final Iterator<Connection> iterator;
		Connection connection;

		final ComposableLambdaBody pool;
		pool = (ComposableLambdaBody) this.delegate;

		iterator = pool.connections.iterator();
		iterator.getClass();

		while (iterator.hasNext()) {
			connection = iterator.next();
			connection.getClass();

			final Socket socket;
			synchronized (connection) {
				if (connection.calls.isEmpty()) {
					iterator.remove();
					connection.retired = true;
					socket = connection.socket;
				} else {
					socket = null;
				}
			}
			if (socket != null) {
				IoUtils.closeQuietly(socket);
			}
		}

		if (pool.connections.isEmpty()) {
			pool.cleanupTask.cancel();
		}
	}

	/**
	 * A missing detailed_app_version_copy object returns an entry with a null value; a missing 'v'
	 * throws, is logged, and returns that same null-valued entry.
	 */
	public LabelActionSwitchMap getDetailedAppVersionCopy() {
		final LabelActionSwitchMap entry = new LabelActionSwitchMap(null);
		try {
			final JSONObject detailed_app_version_copy;

			detailed_app_version_copy = ((JSONObject) this.delegate).optJSONObject("detailed_app_version_copy");
			if (detailed_app_version_copy == null) {
				return entry;
			}

			final Object text;
			text = detailed_app_version_copy.get("v");

			entry.value = text;
			// The integer is discarded, so this call matters only by throwing when 'c' is missing
			// or not an integer; value is already set by then, so the caught path still returns
			// the entry with 'v' filled in.
			detailed_app_version_copy.getInt("c");

			return entry;

		} catch (final Exception e) {
			final int mode = RemoteConfigStore.defaultMode;
			RemoteConfigLog.INSTANCE.logger.log("[RemoteConfigValueStore] Got JSON exception while calling 'getValue': " + e.toString(), null);
		}

		return entry;
	}

	/**
	 * Role 4, whose delegate then() expects to be a ListSource.
	 */
	public CameraDeviceAdapter(final ListSource source, final int i, final int i1) {
		this.kind = 4;
		this.delegate = source;
	}

	/**
	 * Role 13, whose delegate is a new, empty ConcurrentHashMap.
	 */
	public CameraDeviceAdapter(final Registry registry) {
		this.kind = 13;
		this.delegate = new ConcurrentHashMap();
	}

	/**
	 * Role 10 builds the connection pool that evictIdleConnections expects, driven by the shared
	 * TaskRunner instance; the getClass calls only guard against null.
	 */
	public CameraDeviceAdapter() {
		this.kind = 10;

		TimeUnit.MINUTES.getClass();

		final TaskRunner runner;
		runner = TaskRunner.INSTANCE;
		runner.getClass();

		final ComposableLambdaBody pool;
		pool = new ComposableLambdaBody(runner);

		this.delegate = pool;
	}

	/**
	 * Role 6: from API 28 the delegate wraps the non-null camera device alone, and below 28 it
	 * pairs the device with an executor over the given handler.
	 */
	public CameraDeviceAdapter(final CameraDevice cameraDevice, final Handler handler) {
		this.kind = 6;

		if (Build.VERSION.SDK_INT >= 28) {

			this.delegate = new AppComponent((CameraDevice) Objects.requireNonNull(cameraDevice), null);

		} else {

			final HandlerExecutor executor;
			executor = new HandlerExecutor(handler);

			this.delegate = new MultiRoleHolder(cameraDevice, executor);
		}
	}

	/**
	 * Yields a role-11 adapter around the device's dynamic range profiles only on API 33 or higher
	 * and only when the characteristics report them; otherwise it returns the shared
	 * DynamicRangeDefaults.FALLBACK object.
	 */
	public static CameraDeviceAdapter fromCameraCharacteristics(final ApplyIdentityContinuation characteristics) {
		CameraDeviceAdapter characteristicsCompat = null;

		final int sdkInt;
		sdkInt = Build.VERSION.SDK_INT;

		if (sdkInt >= 33) {

			final DynamicRangeProfiles dynamicRangeProfiles;
			dynamicRangeProfiles = (DynamicRangeProfiles) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);

			if (dynamicRangeProfiles != null) {

				final boolean isSupported = sdkInt >= 33;
				Checks.checkArgument("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", isSupported);

				characteristicsCompat = new CameraDeviceAdapter(11, new ProfilesWrapper(dynamicRangeProfiles));
			}
		}

		if (characteristicsCompat == null) {
			return DynamicRangeDefaults.FALLBACK;
		}

		return characteristicsCompat;
	}
}
