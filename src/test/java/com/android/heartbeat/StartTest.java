/*
 * Launches the app and checks that it starts on Home and that the List, Activity and Explore
 * navigation items each show their own fragment.
 */
package com.android.heartbeat;

import static org.junit.Assert.assertTrue;

import com.android.heartbeat.fragments.ActivityFragment;
import com.android.heartbeat.fragments.ExploreFragment;
import com.android.heartbeat.fragments.HomeFragment;
import com.android.heartbeat.fragments.ListFragment;
import com.tower.heartbeat.R;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void opensOnHomeAndReachesEveryScreen() {
        launch();
        assertTrue(current() instanceof HomeFragment);
        assertTrue(open(R.id.nav_list) instanceof ListFragment);
        assertTrue(open(R.id.nav_activity) instanceof ActivityFragment);
        assertTrue(open(R.id.nav_explore) instanceof ExploreFragment);
    }
}
