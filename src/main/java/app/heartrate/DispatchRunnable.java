/*
 * Holds a deferred action that, for case 0, finishes camera setup for a HeartRateMeterFragment
 * once its camera provider future is ready. target carries the fragment and argument carries the
 * future. run() waits for the provider and builds a preview drawn into the fragment's preview
 * view. It also builds an RGBA frame analysis fed to the fragment's FrameAnalyzer on its camera
 * executor. It then binds both to the fragment's lifecycle, stores the resulting Camera on the
 * fragment and turns on the torch.
 */
package app.heartrate;

import android.util.Size;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import blood.heartrate.bloodsugar.blood.databinding.FragmentHeartRateMeterBinding;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Future;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several small callbacks, selected by {@link #caseId}, on {@link #target} and {@link #argument}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 binds the meter's camera (the library cases that shared this
     * class stand in DispatchRunnableLibraryCases); other values do nothing.
     */
    public final int caseId;
    /**
     * For case 0 this must be a HeartRateMeterFragment; the cast sits outside the try, so a wrong
     * type throws ClassCastException from run().
     */
    public final Object target;
    /**
     * For case 0, a ListenableFuture that resolves to a ProcessCameraProvider.
     */
    public final Object argument;

    public DispatchRunnable(int caseType, Object object, Object value) {
        this.caseId = caseType;
        this.target = object;
        this.argument = value;
    }

    @Override
    public final void run()
    {
        // Stays null when the fragment has no binding or preview view, in which case the preview
        // gets no surface provider.
        Preview.SurfaceProvider previewView_SurfaceProvider = null;
        switch (caseId) {
            case 0: {
                // Binds a preview and a 640x480 image analysis use case to the back camera
                HeartRateMeterFragment fragment = (HeartRateMeterFragment) this.target;
                Future cameraProviderFuture = (ListenableFuture) this.argument;
                int zeroValue = HeartRateMeterFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
                try {
                    // get() blocks until the future completes; if the future failed, its exception
                    // is caught below and only printed.
                    Object obj = cameraProviderFuture.get();
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    ProcessCameraProvider cameraProvider = (ProcessCameraProvider) obj;
                    Preview.Builder previewBuilder = new Preview.Builder();
                    Preview preview = previewBuilder.build();
                    FragmentHeartRateMeterBinding cameraPanelBinding = fragment.binding;
                    if (cameraPanelBinding != null) {
                        PreviewView previewView = cameraPanelBinding.cameraPreview;
                        if (previewView != null) {
                            previewView_SurfaceProvider = previewView.getSurfaceProvider();
                        }
                    }
                    preview.setSurfaceProvider(previewView_SurfaceProvider);
                    ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
                    Size size = new Size(640, 480);
                    analysisBuilder.setTargetResolution(size);
                    // Frames arriving while the analyzer is busy are dropped, so the analyzer
                    // always gets the newest frame rather than a growing queue.
                    analysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
                    analysisBuilder.setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888);
                    ImageAnalysis imageAnalysis = analysisBuilder.build();
                    imageAnalysis.setAnalyzer(fragment.getCameraExecutor(), fragment.new FrameAnalyzer());
                    CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                    Intrinsics.checkNotNullExpressionValue(cameraSelector, "DEFAULT_BACK_CAMERA");
                    // Clearing all bound use cases first means a repeated run does not leave
                    // earlier use cases bound alongside the new ones.
                    cameraProvider.unbindAll();
                    fragment.setCamera(cameraProvider.bindToLifecycle(fragment, cameraSelector, preview, imageAnalysis));
                    // getCamera() returns the Camera just stored, so the torch is lit on the bound
                    // back camera.
                    fragment.getCamera().getCameraControl().enableTorch(true);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}

