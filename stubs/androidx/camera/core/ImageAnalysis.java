// Stand-in for CameraX's ImageAnalysis (androidx.camera.core, not served): frames come from the file the system property camera.frames names.
package androidx.camera.core;

import android.util.Size;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The use case that hands camera frames to an analyzer. The camera is a device, so the frames
 * are read from the file that the system property camera.frames names: each line is one frame's
 * mean brightness (0 to 255), given as a frame whose pixels all have that value, at 30 frames a
 * second while the camera is bound and its owner started. With no file there are no frames.
 */
public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;
    public static final int OUTPUT_IMAGE_FORMAT_YUV_420_888 = 1;
    public static final int OUTPUT_IMAGE_FORMAT_RGBA_8888 = 2;
    /** The system property that names the frame file. */
    public static final String FRAMES_PROPERTY = "camera.frames";
    private static final long FRAME_INTERVAL_MS = 1000 / 30;

    private final Size resolution;
    private final int backpressureStrategy;
    private final int outputImageFormat;
    private Executor executor;
    private Analyzer analyzer;
    private ScheduledExecutorService producer;
    private List<Integer> frames;
    private int next;
    /** When frame 0 was due: frames keep to the wall clock, as a real camera's do. */
    private long startedNanos;
    private Frame open;

    private ImageAnalysis(Builder builder) {
        resolution = builder.resolution;
        backpressureStrategy = builder.backpressureStrategy;
        outputImageFormat = builder.outputImageFormat;
    }

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    public void setCameraRunning(boolean running) {
        if (running) {
            start();
        } else {
            stop();
        }
    }

    private synchronized void start() {
        if (producer != null) {
            return;
        }
        if (frames == null) {
            frames = readFrames();
        }
        startedNanos = System.nanoTime() - next * FRAME_INTERVAL_MS * 1_000_000L;
        producer = Executors.newSingleThreadScheduledExecutor();
        producer.scheduleAtFixedRate(this::produce, 0, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    private synchronized void stop() {
        if (producer != null) {
            producer.shutdownNow();
            producer = null;
        }
    }

    private synchronized void produce() {
        // A producer held up (a busy machine) catches up by skipping the frames it missed, not by
        // handing on a burst of them.
        int due = (int) ((System.nanoTime() - startedNanos) / (FRAME_INTERVAL_MS * 1_000_000L));
        if (due < next) {
            return;
        }
        if (backpressureStrategy != STRATEGY_BLOCK_PRODUCER) {
            next = due;
        }
        if (next >= frames.size()) {
            stop();
            return;
        }
        if (analyzer == null || open != null) {
            // The analyzer still holds the last frame: the newest frame is dropped, unless the
            // producer is to wait for the analyzer.
            if (backpressureStrategy != STRATEGY_BLOCK_PRODUCER) {
                next++;
            }
            return;
        }
        Frame frame = new Frame(frames.get(next++));
        open = frame;
        Analyzer target = analyzer;
        executor.execute(() -> target.analyze(frame));
    }

    private synchronized void closed(Frame frame) {
        if (open == frame) {
            open = null;
        }
    }

    private static List<Integer> readFrames() {
        List<Integer> values = new ArrayList<>();
        String path = System.getProperty(FRAMES_PROPERTY);
        if (path == null || path.isEmpty()) {
            return values;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (!line.isEmpty()) {
                    values.add(Math.max(0, Math.min(255, Math.round(Float.parseFloat(line)))));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read camera frames from " + path, e);
        }
        return values;
    }

    /** A frame of the given resolution whose every pixel has the same brightness. */
    private final class Frame implements ImageProxy {
        private final PlaneProxy[] planes;

        Frame(int brightness) {
            int pixels = resolution.getWidth() * resolution.getHeight();
            boolean rgba = outputImageFormat == OUTPUT_IMAGE_FORMAT_RGBA_8888;
            byte[] data = new byte[rgba ? pixels * 4 : pixels];
            Arrays.fill(data, (byte) brightness);
            if (rgba) {
                for (int i = 3; i < data.length; i += 4) {
                    data[i] = (byte) 255;
                }
                planes = new PlaneProxy[] {plane(data)};
            } else {
                // The Y plane carries the brightness; the colour planes are neutral.
                byte[] colour = new byte[pixels / 4];
                Arrays.fill(colour, (byte) 128);
                planes = new PlaneProxy[] {plane(data), plane(colour.clone()), plane(colour)};
            }
        }

        private PlaneProxy plane(byte[] data) {
            ByteBuffer buffer = ByteBuffer.wrap(data);
            return () -> buffer;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return planes;
        }

        @Override
        public int getHeight() {
            return resolution.getHeight();
        }

        @Override
        public void close() {
            closed(this);
        }
    }

    /** Receives each frame; it closes the frame when done with it. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private Size resolution = new Size(640, 480);
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;
        private int outputImageFormat = OUTPUT_IMAGE_FORMAT_YUV_420_888;

        public Builder setTargetResolution(Size resolution) {
            this.resolution = resolution;
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            backpressureStrategy = strategy;
            return this;
        }

        public Builder setOutputImageFormat(int format) {
            outputImageFormat = format;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(this);
        }
    }
}
