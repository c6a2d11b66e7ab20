/*
 * Tests the Home screen: statistics from stored readings, and a camera measurement driven by fake
 * frames. PulseFrames shadows TextureView.getBitmap with a uniform frame whose red swings with the
 * fake clock at rate beats a minute, or a grey frame when rate is 0. measure sets the rate,
 * launches, adds a fake camera, gives the preview a SurfaceTexture, starts measuring and moves the
 * clock 16 seconds. The tests then check the Bpm shown, the tag dialog and what was stored.
 */
package com.android.heartbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.TextureView;

import com.android.heartbeat.fragments.ActivityFragment;
import com.android.heartbeat.fragments.HomeFragment;

import core.HeartBeat;
import core.MeasurementDatabase;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowView;

public class HomeTest extends AppTest {

    /** The camera's frames: a fingertip whose red pulses RATE times a minute, or grey when RATE is 0. */
    @Implements(TextureView.class)
    public static class PulseFrames extends ShadowView {
        /**
         * Static because Robolectric builds the shadow itself; measure sets it before launch, and
         * every test that uses the shadow calls measure.
         */
        static int rate;

        @Implementation
        public Bitmap getBitmap() {
            Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            // Red swings between 100 and 200 with a period of 60000 / rate ms, so at rate 75 the
            // period is 800 ms, or 1.25 beats a second. SystemClock.elapsedRealtime follows
            // Robolectric's fake clock, so idleFor moves the wave along.
            int red = (int) (150 + 50 * Math.sin(2 * Math.PI * rate * SystemClock.elapsedRealtime() / 60000.0));
            // Green and blue stay at 20, so red dominates a pulse frame; rate 0 gives a grey frame
            // instead.
            frame.eraseColor(rate == 0 ? Color.GRAY : Color.rgb(red, 20, 20));
            return frame;
        }
    }

    /** Min, max, average, today's and yesterday's average. */
    private static String stats(HomeFragment home) {
        // Values come in the order of the javadoc above, separated by single spaces.
        return home.binding.minBpm.getText() + " " + home.binding.maxBpm.getText() + " " + home.binding.averageBpm.getText()
                + " " + home.binding.todayAverage.getText() + " " + home.binding.yesterdayAverage.getText();
    }

    @Test
    public void showsStatisticsOfStoredReadings() {
        launch();
        HomeFragment home = (HomeFragment) current();
        assertEquals("0 Bpm 0 Bpm 0 Bpm 0 Bpm 0 Bpm", stats(home));
        store("60", ActivityFragment.dateForDayOffset(0), "Sleep");
        store("80", ActivityFragment.dateForDayOffset(0), "Sleep");
        store("90", ActivityFragment.dateForDayOffset(-1), "Sleep");
        store("100", ActivityFragment.dateForDayOffset(-3), "Sleep");
        home.updateBpmStats();
        // Worked example: min 60, max 100, average (60 + 80 + 90 + 100) / 4 = 82.5, today (60 +
        // 80) / 2 = 70 and yesterday 90. The reading from day -3 counts only toward min, max and
        // average.
        assertEquals("60 Bpm 100 Bpm 82.5 Bpm 70 Bpm 90 Bpm", stats(home));
    }

    /** Measures at rate, started by the drawn preview as on opening Home, or by a tap on Measure. */
    private HomeFragment measure(int rate, boolean tap) {
        PulseFrames.rate = rate;
        launch();
        // Robolectric's CameraManager has no cameras until one is added; camera 0 gets default
        // characteristics.
        shadowOf((CameraManager) activity.getSystemService(Context.CAMERA_SERVICE))
                .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        HomeFragment home = (HomeFragment) current();
        SurfaceTexture texture = new SurfaceTexture(0);
        // A texture with name 0 is enough here; the 4 x 4 size in the listener call below matches
        // the fake frames.
        home.binding.textureView2.setSurfaceTexture(texture);
        if (tap) {
            home.binding.floatingActionButton.performClick();
        } else {
            // Calls the listener as Android would once the preview's surface exists.
            home.binding.textureView2.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 4, 4);
        }
        // Moves the fake clock 16 seconds and runs each main-looper task that falls due, so frames
        // are read across that whole span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        return home;
    }

    @Test
    @Config(shadows = PulseFrames.class)
    public void measuresThePulseAndStoresItUnderTheChosenTag() {
        HomeFragment home = measure(75, false);
        // infoText holds the result as "<n> Bpm".
        int bpm = Integer.parseInt(home.infoText.getText().toString().replace(" Bpm", ""));
        // Allows 3 Bpm either way from the simulated rate of 75.
        assertTrue("found " + bpm, Math.abs(bpm - 75) <= 3);
        // Picks item 1 of the tag dialog; the stored row must then carry the tag Exercise.
        choose(1);
        List<HeartBeat> rows = new MeasurementDatabase(activity, 0).readAll();
        assertEquals(1, rows.size());
        assertEquals(bpm + " Bpm Exercise Normal", rows.get(0).bpm + " " + rows.get(0).tag + " " + rows.get(0).summary);
        // Max refreshes to show the only stored reading.
        assertEquals(bpm + " Bpm", home.binding.maxBpm.getText().toString());
    }

    @Test
    @Config(shadows = PulseFrames.class)
    public void storesNothingWithoutAFinger() {
        HomeFragment home = measure(0, true);
        // A grey frame must produce a "No finger" message and leave the database empty.
        assertTrue(home.infoText.getText().toString().startsWith("No finger"));
        assertTrue(new MeasurementDatabase(activity, 0).readAll().isEmpty());
    }
}
