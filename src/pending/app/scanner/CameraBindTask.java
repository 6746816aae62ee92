/*
 * Binds the QR scanner camera. When run, it takes the camera provider from the future and
 * publishes it to resultLiveData. It then builds a preview use case that draws into previewView
 * and an image analysis use case that sends frames to the BarcodeAnalyzer on the given executor,
 * and binds both to the lifecycle owner. Any exception on this path is recorded as a camera error
 * metric and analytics event through the view model, after which ComposeScreens.handleCameraError
 * receives the navigation state, event sink and QR tag.
 */
package app.scanner;

import androidx.lifecycle.LifecycleOwner;

import app.composable.SheetCallbackState;
import app.signin3.QrScannerViewModel;
import app.tasks.CameraProviderFuture;

import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.CloudWatchMetric2;
import analytics.ElementName;
import analytics.FeatureArea;

import app.analytics2.AnalyticsManager;

import com.amazon.aws.console.mobile.core.metrics.EMFMetric;

import camerapreview.SelectorBuilder;

import camera.CameraSelectorType;
import camera.ImageAnalysisBuilder;
import camera.ImageAnalysisUseCase;
import camera.PreviewBuilder;

import cameraconfig.ClassRef;
import cameraconfig.ConfigDefaults;
import cameraconfig.ConfigLocker;
import cameraconfig.MutableConfig;
import cameraconfig.PreviewConfig;

import coroutines.CoroutineScope;

import runtime.MutableBooleanState;

import cameraprovider.ProcessCameraProvider;

import cameraview.PreviewView;

import java.util.concurrent.ExecutorService;

/**
 * All fields are set once in the constructor; errorReporter, qrCodeTag, navigation and eventSink
 * are read only on the error path.
 */
public final class CameraBindTask implements Runnable {
    public final CameraProviderFuture future;
    public final LifecycleOwner lifecycleOwner;
    public final QrScannerViewModel errorReporter;
    public final String qrCodeTag;
    public final MutableBooleanState resultLiveData;
    public final PreviewView previewView;
    public final ExecutorService executor;
    public final BarcodeAnalyzer analyzer;
    public final SheetCallbackState navigation;
    public final CoroutineScope eventSink;

    public CameraBindTask(CameraProviderFuture future, LifecycleOwner lifecycleOwner, QrScannerViewModel errorReporter,
            String qrCodeTag, MutableBooleanState resultLiveData, PreviewView previewView, ExecutorService executor,
            BarcodeAnalyzer analyzer, SheetCallbackState navigation, CoroutineScope eventSink) {
        this.future = future;
        this.lifecycleOwner = lifecycleOwner;
        this.errorReporter = errorReporter;
        this.qrCodeTag = qrCodeTag;
        this.resultLiveData = resultLiveData;
        this.previewView = previewView;
        this.executor = executor;
        this.analyzer = analyzer;
        this.navigation = navigation;
        this.eventSink = eventSink;
    }

    @Override
    public final void run() {
        CameraProviderFuture future = this.future;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        MutableBooleanState resultLiveData = this.resultLiveData;
        PreviewView previewView = this.previewView;
        ExecutorService executor = this.executor;
        BarcodeAnalyzer analyzer = this.analyzer;

        try {
            // Any exception thrown by get, or by the steps that follow, is caught below and
            // reported like any other camera error.
            ProcessCameraProvider provider = (ProcessCameraProvider) future.get();
            // The provider is published before any use case is built, so resultLiveData holds it
            // even if binding fails afterwards.
            resultLiveData.setValue(provider);
            // Each config is locked and checked against its defaults before the use case is built
            // from it.
            SelectorBuilder previewBuilder = new SelectorBuilder(1);
            PreviewConfig previewConfig = new PreviewConfig(ConfigLocker.lock(previewBuilder.config));
            ConfigDefaults.check(previewConfig);
            PreviewBuilder preview = new PreviewBuilder(previewConfig);
            // The preview executor is assigned before the surface provider is attached.
            preview.executor = PreviewBuilder.defaultExecutor;
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
            // The option has to be inserted before ConfigLocker.lock, because only the locked
            // result is passed on to the analysis use case.
            MutableConfig mutable = new ImageAnalysisBuilder(0).mutableConfig;
            mutable.insert(ClassRef.optionKey, 0);
            ClassRef analysisConfig = new ClassRef(ConfigLocker.lock(mutable));
            ConfigDefaults.check(analysisConfig);
            ImageAnalysisUseCase analysis = new ImageAnalysisUseCase(analysisConfig);
            // The analyzer is registered together with the supplied executor.
            analysis.setAnalyzer(executor, analyzer);
            // Everything bound earlier is released before the preview and analysis use cases are
            // bound with the default selector.
            provider.unbindAll();
            CameraSelectorType selector = CameraSelectorType.defaultSelector;
            provider.bindToLifecycle(lifecycleOwner, selector, preview, analysis);
        } catch (Exception e) {
            // The exception's simple class name, for example "IllegalStateException", is the error
            // detail in both the metric and the event.
            String simpleName = e.getClass().getSimpleName();
            QrScannerViewModel viewModel = this.errorReporter;
            ((AnalyticsManager) viewModel.getAnalytics()).recordAction(new CloudWatchMetric2(null, null, new EMFMetric("fed_qr_code_camera_error", null, null, 14), simpleName, null, 51));
            ((AnalyticsManager) viewModel.getAnalytics()).trackEvent(AnalyticsEventFactory.create(AnalyticsEvents.Companion, ElementName.FEDERATION_QR_CODE_CAMERA_ERROR, FeatureArea.SIGNIN, "QR scanner", simpleName, (String) null, (String) null, (String) null, (String) null, (String) null, 496));
            // Runs only after both analytics records have been made.
            ComposeScreens.handleCameraError(this.navigation, this.eventSink, this.qrCodeTag);
        }
    }
}
