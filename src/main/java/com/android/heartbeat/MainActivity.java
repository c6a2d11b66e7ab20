/*
 * Sets up the bottom navigation so that each selection replaces the container with a new fragment
 * instance. If the camera permission has not been granted, it asks for it at start. No fragment
 * instance is reused between selections.
 */
package com.android.heartbeat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.android.heartbeat.fragments.ActivityFragment;
import com.android.heartbeat.fragments.ExploreFragment;
import com.android.heartbeat.fragments.HomeFragment;
import com.android.heartbeat.fragments.ListFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tower.heartbeat.R;

/** Launcher: hosts Home, List, Activity and Explore behind the bottom navigation, Home first. */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navigation = findViewById(R.id.bottomNavigation);
        navigation.setOnNavigationItemSelectedListener(item -> {
            int id = item.getItemId();
            // Any item id not matched here, including nav_home, falls through to Home.
            Fragment fragment = id == R.id.nav_list ? new ListFragment()
                    : id == R.id.nav_activity ? new ActivityFragment()
                    : id == R.id.nav_explore ? new ExploreFragment() : new HomeFragment();
            // The transaction is not added to the back stack, so Back leaves the activity rather
            // than returning to the previous tab.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
            return true;
        });
        // Selecting Home fires the listener above. Doing this only on a fresh start lets the
        // fragment manager restore the shown fragment after recreation instead of adding another
        // Home.
        if (savedInstanceState == null) {
            navigation.setSelectedItemId(R.id.nav_home);
        }
        // The request uses request code 0, and this activity defines no result handler. A denial
        // therefore surfaces later as the SecurityException that CameraPreview reports.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        }
    }
}
