/*
 * Runs one timed measurement. start opens the camera and a 15-second CountDownTimer that, every 50
 * ms, grabs the preview frame, samples it and posts the seconds left. At the end the camera is
 * released, and finish turns the samples into a BPM or an error. samples and times grow in step,
 * one timestamp per kept value, and sample, draw and finish share them on the timer's thread.
 * start clears both lists, so each call begins a fresh measurement.
 */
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
import java.util.Collections;
import java.util.List;

/** Samples the mean red of the lit fingertip in the preview's frames; the beats in that signal give the BPM. */
public class HeartRateMonitor {
    /**
     * This is the length of one run; finish also derives its minimum sample count from it.
     */
    public static final long MEASURE_MILLIS = 15000L;
    /** Rises closer than this (200 a minute) are noise. */
    public static final long MIN_BEAT_MILLIS = 300L;

    /**
     * Holds the running timer, replaced on each start.
     */
    public CountDownTimer timer;
    /**
     * This is the view the live signal is drawn onto.
     */
    private final TextureView graph;
    private final CallbackHandler handler;
    /**
     * Holds the mean red of each kept frame; times holds that frame's elapsedRealtime at the same
     * index.
     */
    private final ArrayList<Float> samples = new ArrayList<>();
    private final ArrayList<Long> times = new ArrayList<>();

    public HeartRateMonitor(FragmentActivity activity, TextureView graph, CallbackHandler handler) {
        this.graph = graph;
        this.handler = handler;
    }

    public void start(TextureView preview, CameraPreview camera) {
        camera.start();
        samples.clear();
        times.clear();
        // At 50 ms ticks a 15-second run gives about 300 ticks, though ticks can be skipped when
        // one runs long.
        timer = new CountDownTimer(MEASURE_MILLIS, 50L) {
            @Override
            public void onTick(long millisUntilFinished) {
                sample(preview.getBitmap());
                // The seconds count rounds up: 14001 ms left shows 15 s, and 1000 ms shows 1 s.
                handler.progress((int) ((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                // The camera is released before analysis, so the torch goes off even when the
                // result is an error.
                camera.release();
                finish();
            }
        };
        timer.start();
    }

    /** Keeps the frame's mean red when red dominates, as through a lit finger; no finger in half the frames fails. */
    private void sample(Bitmap frame) {
        if (frame == null) {
            return;
        }
        // getPixels copies the frame into one int per pixel.
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        // The sums are longs because 255 times several million pixels can pass the int range.
        long red = 0, green = 0, blue = 0;
        for (int pixel : pixels) {
            red += Color.red(pixel);
            green += Color.green(pixel);
            blue += Color.blue(pixel);
        }
        // Red must exceed twice both the green and the blue totals. Mean red 200 with green 60 and
        // blue 50 passes, while red 200 with green 120 fails. A rejected frame adds no sample and
        // no time.
        if (red > 2 * green && red > 2 * blue) {
            samples.add((float) red / pixels.length);
            times.add(SystemClock.elapsedRealtime());
            draw();
        }
    }

    /** The last 100 samples as a line, scaled to the graph. */
    private void draw() {
        Canvas canvas = graph.lockCanvas();
        if (canvas == null) {
            return;
        }
        // At most the last 100 samples are drawn, one x step per sample across the width.
        int from = Math.max(0, samples.size() - 100);
        List<Float> recent = samples.subList(from, samples.size());
        float max = Collections.max(recent);
        // y maps the window's range onto the height, using at least 1 so a flat signal does not
        // divide by zero. Subtracting from max puts the highest value at the top.
        float x = canvas.getWidth() / 100f, y = canvas.getHeight() / Math.max(max - Collections.min(recent), 1f);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawColor(Color.BLACK);
        for (int i = from + 1; i < samples.size(); i++) {
            canvas.drawLine((i - from - 1) * x, (max - samples.get(i - 1)) * y, (i - from) * x, (max - samples.get(i)) * y, paint);
        }
        graph.unlockCanvasAndPost(canvas);
    }

    /** Counts the rises of the signal through its mean; their spacing gives the BPM. */
    private void finish() {
        // A run needs at least 150 kept samples (15000 / 100), about half of the roughly 300
        // ticks; fewer means the finger was missing too often.
        if (samples.size() < MEASURE_MILLIS / 100) {
            handler.error("No finger found: cover the camera and flash");
            return;
        }
        // The mean is the level the signal must cross upward for a beat to count.
        float mean = 0;
        for (float value : samples) {
            mean += value / samples.size();
        }
        int beats = 0;
        long first = 0, last = 0;
        StringBuilder graphText = new StringBuilder().append(Math.round(samples.get(0)));
        for (int i = 1; i < samples.size(); i++) {
            graphText.append(',').append(Math.round(samples.get(i)));
            // A beat is an upward crossing of the mean. A crossing within 300 ms of the last
            // counted beat is ignored.
            if (samples.get(i - 1) < mean && samples.get(i) >= mean && (beats == 0 || times.get(i) - last >= MIN_BEAT_MILLIS)) {
                // first keeps the time of the first accepted beat, and beats counts every accepted
                // crossing.
                first = beats++ == 0 ? times.get(i) : first;
                last = times.get(i);
            }
        }
        // Fewer than two beats leave no interval to time.
        if (beats < 2) {
            handler.error("No heart beat found: keep still and try again");
        } else {
            // The rate is intervals over elapsed time: 16 beats spanning 12000 ms give 15 * 60000
            // / 12000 = 75 Bpm. The 300 ms spacing rule keeps last - first above zero.
            handler.result(Math.round((beats - 1) * 60000f / (last - first)), graphText.toString());
        }
    }
}
