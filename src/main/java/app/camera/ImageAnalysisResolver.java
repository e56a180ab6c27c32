/*
 * Runs an image analysis step as a future. When resolve is called, it hands the stored analyzer,
 * input and output images, transform matrix, crop rectangle and frame analyzer to an
 * AnalyzeImageTask on the given executor. It passes the completer along so that task can finish
 * the future later. All of these inputs are fixed at construction.
 */
package app.camera;

import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.camera.core.ImageProxy;

import futures.FutureBridge;

import java.util.concurrent.Executor;

public final class ImageAnalysisResolver implements FutureBridge.ResultResolver {
    public final ImageAnalysisProcessor analyzer;
    public final Executor executor;
    public final ImageProxy inputImage;
    public final Matrix transform;
    public final ImageProxy outputImage;
    public final Rect cropRect;
    public final ImageAnalysisUseCase.FrameAnalyzer config;

    public ImageAnalysisResolver(ImageAnalysisProcessor analyzer, Executor executor, ImageProxy inputImage, Matrix matrix, ImageProxy outputImage, Rect rect, ImageAnalysisUseCase.FrameAnalyzer frameAnalyzer) {
        this.analyzer = analyzer;
        this.executor = executor;
        this.inputImage = inputImage;
        this.transform = matrix;
        this.outputImage = outputImage;
        this.cropRect = rect;
        this.config = frameAnalyzer;
    }

    @Override
    public final Object resolve(FutureBridge.ResultSetter completer) {
        // The task runs on the executor, so resolve returns at once; the completer is the only
        // link from the task back to the future.
        this.executor.execute(new AnalyzeImageTask(this.analyzer, this.inputImage, this.transform, this.outputImage, this.cropRect, this.config, completer));
        // This string is only what resolve returns here; the analysis outcome reaches the future
        // through the completer instead.
        return "analyzeImage";
    }
}
