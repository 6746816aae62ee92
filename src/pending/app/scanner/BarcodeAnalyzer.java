/*
 * Feeds camera frames to a barcode detector. Each frame's media image becomes an InputImage: a
 * JPEG frame is decoded and rotated as a bitmap, and a YUV frame is passed raw with its rotation.
 * Statistics about that input image are sent as an analytics event at most once per interval. The
 * image then goes to the detector built in the constructor, and its result passes through a
 * DetectionCallback into a mapped task. That task's success, failure and completion listeners
 * receive a function wrapping this analyzer, the analyzer itself, and the frame.
 */
package app.scanner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;

import androidx.room.r0_2;

import app.util.ModelSource;
import app.util.ModelSourceFactory;
import app.util.TaskUtils;

import app.composable.DispatchingFunction1;
import app.dashboard.compose.Comparator2;
import app.federation.screen.FederationCallback;
import app.altano.ModelRequest;

import settings.ParsedSettings;

import imageinfo.PathClipper;

import cancellation.CancellationToken;

import com.google.android.gms.common.internal.o_2;
import com.google.mlkit.common.MlKitException;

import camera.ImageAnalyzer;
import camera.ImageProxy;

import instances.EventFactory;

import telemetry.EventType;
import telemetry.ImageEvent;
import telemetry.ImageEventBuilder;
import telemetry.ImageEventFactory;
import telemetry.ImageFormat;
import telemetry.ImageMetadata;
import telemetry.ImageSourceType;

import executors.TaskExecutor;

import tasks.ExecutorHolder;
import tasks.Task;
import tasks.TaskCompletionListener;

import errors.ArgumentChecker;

import mlcommon.ComponentContainer;
import mlcommon.ExecutorProvider;

import barcode.BarcodeOptions;

import results.DetectionCallback;

import scanning.BarcodeDetector;
import scanning.DetectorComponent;
import scanning.ModuleFlags;
import scanning.NativeDetector;

import image.InputImage;

import detection.DetectionRequest;

import listeners.ListenerWrapper;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * @see InputImage
 */
public final class BarcodeAnalyzer implements ImageAnalyzer {

    /**
     * Built once per analyzer and reused for every frame; analyze locks on it while it checks the
     * closed flag and submits work.
     */
    public final BarcodeDetector detector;

    /**
     * onSuccess and onError are stored as options and resources; the native detector and its
     * executor come from the shared DetectorComponent, with the native instance looked up by the
     * barcode options.
     */
    public BarcodeAnalyzer(FederationCallback onSuccess, Comparator2 onError) {
        options = onSuccess;
        resources = onError;

        BarcodeOptions barcodeOptions = new BarcodeOptions(256);
        DetectorComponent component = (DetectorComponent) ComponentContainer.getInstance().get(DetectorComponent.class);
        NativeDetector nativeDetector = (NativeDetector) component.detectorInstances.get(barcodeOptions);
        Executor executor = (Executor) component.executorSelector.executorProvider.get();
        // The model source name depends on ModuleFlags.isBundled(): "barcode-scanning" when it is
        // true, and "play-services-mlkit-barcode-scanning" otherwise.
        ModelSource modelSource = ModelSourceFactory.create(true != ModuleFlags.isBundled() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
        detector = new BarcodeDetector(barcodeOptions, nativeDetector, executor, modelSource);
    }

    public final FederationCallback options;
    public final Comparator2 resources;
    public volatile String cachedText;

    @Override
    public final void analyze(ImageProxy image) {
        final Image mediaImage = image.delegate.getImage();
        // A frame without a media image is closed at once and skipped, since there is nothing to
        // detect in it.
        if (mediaImage == null) {
            image.close();
            return;
        }
        final int frameRotation = image.imageInfo.getRotationDegrees();
        // elapsed is taken only after the event factory lookup below, so the reported time covers
        // both building the input image and that lookup.
        long startTime = SystemClock.elapsedRealtime();
        InputImage.validateRotation(frameRotation);
        o_2.a("Only JPEG and YUV_420_888 are supported now", mediaImage.getFormat() == 256 || mediaImage.getFormat() == 35);
        Image.Plane[] imagePlanes = mediaImage.getPlanes();
        InputImage inputImage;
        int maxImageSize;
        // Format 256 takes the JPEG branch, and every other format takes the YUV branch.
        if (mediaImage.getFormat() == 256) {
            // Byte size of the JPEG data.
            maxImageSize = mediaImage.getPlanes()[0].getBuffer().limit();
            o_2.a("Only JPEG is supported now", mediaImage.getFormat() == 256);
            Image.Plane[] planes = mediaImage.getPlanes();
            // JPEG data is read from plane 0 alone, so anything other than exactly one plane is
            // rejected through ArgumentChecker.fail before any decoding happens.
            if (planes == null || planes.length != 1) {
                ArgumentChecker.fail("Unexpected image format, JPEG should have exactly 1 image plane");
                return;
            }
            ByteBuffer byteBuffer = planes[0].getBuffer();
            // Rewinding makes the copy start at byte 0 wherever the buffer's position was left, so
            // remaining() equals the limit and all the JPEG bytes are decoded.
            byteBuffer.rewind();
            int limit = byteBuffer.remaining();
            byte[] bytes = new byte[limit];
            byteBuffer.get(bytes);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, limit);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Bitmap rotatedBitmap;
            // At rotation 0 the whole bitmap is copied unchanged; otherwise a Matrix rotates it
            // with filtering, so at 90 degrees a 640x480 bitmap becomes 480x640, and those rotated
            // sizes are what the detector's size check sees.
            if (frameRotation == 0) {
                rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
            } else {
                Matrix matrix = new Matrix();
                matrix.postRotate(frameRotation);
                rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            }
            inputImage = new InputImage(rotatedBitmap);
        } else {
            // Each non-null plane buffer is rewound so the detector reads every plane from its
            // start.
            for (Image.Plane plane : imagePlanes) {
                if (plane.getBuffer() != null) {
                    plane.getBuffer().rewind();
                }
            }
            int width = mediaImage.getWidth();
            int height = mediaImage.getHeight();
            // YUV frames keep their own size and carry rotation as a parameter rather than being
            // rotated here; for the size estimate, a Y-plane limit of 307200 gives (307200 × 3) /
            // 2 = 460800.
            inputImage = new InputImage(mediaImage, width, height, frameRotation);
            // Byte size of the YUV data.
            maxImageSize = (mediaImage.getPlanes()[0].getBuffer().limit() * 3) / 2;
        }

        // gather image data for analytics
        int originalCameraImageFormat = mediaImage.getFormat();
        // Taken from the camera frame, so a rotated JPEG still reports its unrotated height and
        // width in analytics.
        int finalImageHeight = mediaImage.getHeight();
        int finalImageWidth = mediaImage.getWidth();
        Class<ImageEventFactory> factoryClass = ImageEventFactory.class;
        final ImageEvent imageEvent;
        synchronized (factoryClass) {
            byte setFlags = (byte) ((byte) 1 | 2);
            if (setFlags != 3) {
                StringBuilder builder = new StringBuilder();
                if ((setFlags & 1) == 0) {
                    builder.append(" enableFirelog");
                }
                if ((setFlags & 2) == 0) {
                    builder.append(" firelogEventType");
                }
                String message = "Missing required properties:".concat(builder.toString());
                throw new IllegalStateException(message);
            }
            ImageEventBuilder eventBuilder = new ImageEventBuilder();
            synchronized (factoryClass) {
                // The shared event factory is created on first use, and the check, the creation
                // and the read all run under the ImageEventFactory class lock, so concurrent calls
                // of this method create it only once.
                if (ImageEventFactory.factory == null) {
                    ImageEventFactory.factory = new EventFactory(2);
                }
                imageEvent = (ImageEvent) ImageEventFactory.factory.get(eventBuilder);
            }
        }

        long elapsed = SystemClock.elapsedRealtime() - startTime;
        EventType eventType = EventType.INPUT_IMAGE_CONSTRUCTION;
        final Task task = imageEvent.task;
        long now = SystemClock.elapsedRealtime();
        HashMap map = imageEvent.sentEvents;
        // sentEvents keeps the last send time for each event type; for example, with a last send
        // at 10000 ms, a frame at 35000 ms (25000 later) is skipped and one at 40001 ms is sent.
        if (map.get(eventType) == null || now - (Long) map.get(eventType) > 30000L) {
            // Logged at most once per 30 seconds for each event type.
            map.put(eventType, now);
            PathClipper info = new PathClipper(0);
            // Camera format codes map to the telemetry enum, and any code not listed here, JPEG's
            // 256 included, becomes UNKNOWN_FORMAT.
            info.format = switch (originalCameraImageFormat) {
                case -1 -> ImageFormat.BITMAP;
                case 35 -> ImageFormat.YUV_420_888;
                case 842094169 -> ImageFormat.YV12;
                case 16 -> ImageFormat.NV16;
                case 17 -> ImageFormat.NV21;
                default -> ImageFormat.UNKNOWN_FORMAT;
            };
            info.source = ImageSourceType.ANDROID_MEDIA_IMAGE;
            // Masking clears the sign bit so these fields are never negative: -1 becomes
            // 2147483647, while non-negative values pass unchanged.
            info.size = maxImageSize & 0x7fffffff;
            info.height = finalImageHeight & 0x7fffffff;
            info.width = finalImageWidth & 0x7fffffff;
            info.elapsedMillis = 0x7fffffffffffffffL & elapsed;
            info.rotation = frameRotation & 0x7fffffff;
            ImageMetadata metaData = new ImageMetadata(info);
            ParsedSettings settings = new ParsedSettings(26, false);
            settings.value = metaData;
            ModelRequest request = new ModelRequest(settings);

            // Uses the task's result when the task succeeded; otherwise uses a value computed from
            // imageEvent.modelPath.
            String versionName = task.isSuccessful()
                    ? (String) task.getResult()
                    : com.google.android.gms.common.internal.f_2.c.a(imageEvent.modelPath);

            // The event, request and version string are handed to ExecutorProvider.INSTANCE to run
            // instead of being sent inline in analyze.
            ExecutorProvider.INSTANCE.execute(new r0_2(imageEvent, request, versionName));
        }

        BarcodeDetector detector = this.detector;
        Task results;
        // Under the detector lock, a closed detector yields a failed task with code 14, and an
        // image under 32 pixels in either width or height yields code 3; for example 640x480 is
        // submitted and 640x20 fails. Only a valid image is queued on the detector's executor with
        // its cancellation token.
        synchronized (detector) {
            if (detector.closed.get()) {
                results = TaskUtils.forException(new MlKitException("This detector is already closed!", 14));
            } else if (inputImage.width >= 32 && inputImage.height >= 32) {
                results = detector.taskQueue.submit(detector.executor, new DetectionRequest(detector, inputImage), (CancellationToken) detector.cancellationSource.token);
            } else {
                results = TaskUtils.forException(new MlKitException("InputImage width and height should be at least 32!", 3));
            }
        }
        int imageWidth = inputImage.width;
        int imageHeight = inputImage.height;
        // The callback gets the detector and the input image size, and the listener maps the raw
        // results into the mapped task on the default executor.
        DetectionCallback callback = new DetectionCallback(detector, imageWidth, imageHeight);
        TaskExecutor executor = ExecutorHolder.DEFAULT;
        Task mapped = new Task();
        TaskCompletionListener listener = new TaskCompletionListener(executor, callback, mapped);
        // The listener is attached to the results task and listeners are notified right away,
        // whether the task was submitted or failed.
        results.listeners.add(listener);
        results.notifyListeners();
        // Success goes to a function wrapping this analyzer, failure goes to the analyzer itself,
        // and the frame is handed to the completion listener, since analyze closes it only when no
        // media image exists.
        DispatchingFunction1 onResult = new DispatchingFunction1(7, this);
        mapped.addOnSuccessListener(executor, new ListenerWrapper(23, onResult));
        mapped.addOnFailureListener(executor, new ListenerWrapper(24, this));
        mapped.addOnCompleteListener(new ListenerWrapper(25, image));
    }
}
