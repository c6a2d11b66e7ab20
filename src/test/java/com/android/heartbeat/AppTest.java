package com.android.heartbeat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tower.heartbeat.R;

import core.MeasurementDatabase;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Runs MainActivity as a user would: stored readings first, then the bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    protected void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    protected void store(String bpm, String date, String tag) {
        new MeasurementDatabase(org.robolectric.RuntimeEnvironment.getApplication(), 0)
                .add(bpm + " Bpm", date, "10:00", "Normal", tag, "1,2");
    }

    protected Fragment open(int item) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(item);
        return current();
    }

    protected Fragment current() {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
