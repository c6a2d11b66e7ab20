package core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.TextureView;

import androidx.fragment.app.FragmentActivity;

import callbacks.CallbackHandler;

import camera.CameraPreview;

import java.util.ArrayList;

/**
 * Samples the mean red of the lit fingertip in the preview frames and finds the BPM from the beats
 * in that signal.
 */
public class HeartRateMonitor {
    public static final long MEASURE_MILLIS = 15000L;
    public static final long FRAME_MILLIS = 50L;
    /** Beats closer than this (200 a minute) are taken as noise. */
    public static final long MIN_BEAT_MILLIS = 300L;

    public CountDownTimer timer;
    private final TextureView graph;
    private final CallbackHandler handler;
    private final ArrayList<Float> samples = new ArrayList<>();
    private final ArrayList<Long> times = new ArrayList<>();
    private int frames;

    public HeartRateMonitor(FragmentActivity activity, TextureView graph, CallbackHandler handler) {
        this.graph = graph;
        this.handler = handler;
    }

    public void start(TextureView preview, CameraPreview camera) {
        camera.start();
        samples.clear();
        times.clear();
        frames = 0;
        timer = new CountDownTimer(MEASURE_MILLIS, FRAME_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                sample(preview.getBitmap());
                handler.progress((int) ((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                camera.release();
                finish();
            }
        };
        timer.start();
    }

    /** Keeps the frame's mean red when red is dominant, as it is through a lit finger. */
    private void sample(Bitmap frame) {
        frames++;
        if (frame == null) {
            return;
        }
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        long red = 0, green = 0, blue = 0;
        for (int pixel : pixels) {
            red += Color.red(pixel);
            green += Color.green(pixel);
            blue += Color.blue(pixel);
        }
        if (pixels.length == 0 || red <= 2 * green || red <= 2 * blue) {
            return;
        }
        samples.add((float) red / pixels.length);
        times.add(SystemClock.elapsedRealtime());
        draw();
    }

    private void draw() {
        Canvas canvas = graph.lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.BLACK);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStrokeWidth(3f);
        int count = Math.min(samples.size(), 100);
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (float value : samples.subList(samples.size() - count, samples.size())) {
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
        float step = (float) canvas.getWidth() / 100, range = Math.max(max - min, 1f);
        for (int i = 1; i < count; i++) {
            float a = samples.get(samples.size() - count + i - 1), b = samples.get(samples.size() - count + i);
            canvas.drawLine((i - 1) * step, canvas.getHeight() * (max - a) / range,
                    i * step, canvas.getHeight() * (max - b) / range, paint);
        }
        graph.unlockCanvasAndPost(canvas);
    }

    /** Counts the rises of the red signal through its mean, and takes the BPM from their spacing. */
    private void finish() {
        if (samples.size() < frames / 2 || samples.isEmpty()) {
            handler.error("No finger found: cover the camera and the flash with your fingertip");
            return;
        }
        float mean = 0;
        for (float value : samples) {
            mean += value / samples.size();
        }
        int beats = 0;
        long first = 0, last = 0;
        for (int i = 1; i < samples.size(); i++) {
            long time = times.get(i);
            if (samples.get(i - 1) < mean && samples.get(i) >= mean && (beats == 0 || time - last >= MIN_BEAT_MILLIS)) {
                if (beats++ == 0) {
                    first = time;
                }
                last = time;
            }
        }
        if (beats < 2) {
            handler.error("No heart beat found: keep your finger still and try again");
            return;
        }
        StringBuilder graphText = new StringBuilder();
        for (float value : samples) {
            graphText.append(graphText.length() == 0 ? "" : ",").append(Math.round(value));
        }
        handler.result(Math.round((beats - 1) * 60000f / (last - first)), graphText.toString());
    }
}
