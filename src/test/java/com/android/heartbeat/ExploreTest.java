/*
 * Checks that the Explore tab lists the posts stored in firestore.json under the app's files
 * directory. explore reopens the tab, waits for the client's worker to finish the read and then
 * idles the main looper. A first look before the file exists must show no posts, and a second look
 * after two posts are written must show both in file order.
 */
package com.android.heartbeat;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.android.heartbeat.fragments.ExploreFragment;
import com.tower.heartbeat.R;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ExploreTest extends AppTest {

    /** Opens Explore and waits for its read, which runs on the client's worker thread. */
    private ExploreFragment explore() throws InterruptedException {
        // Home is opened first, so selecting Explore is always a switch from another tab.
        open(R.id.nav_home);
        ExploreFragment explore = (ExploreFragment) open(R.id.nav_explore);
        CountDownLatch done = new CountDownLatch(1);
        // The worker runs its tasks one at a time in order, so this countdown runs only after the
        // read queued ahead of it; the wait is capped at five seconds.
        explore.firestore.client.workQueue.enqueue(done::countDown);
        done.await(5, TimeUnit.SECONDS);
        // Runs whatever the read handed to the main looper.
        idle();
        return explore;
    }

    @Test
    public void showsThePostsOfTheStore() throws Exception {
        launch();
        assertEquals(0, explore().blogRecycler.getAdapter().getItemCount());
        Files.write(new File(activity.getFilesDir(), "firestore.json").toPath(), ("{\"a\": {\"title\": \"Sleep well\", \"text\": \"t\"},"
                + " \"b\": {\"title\": \"Walk daily\", \"text\": \"t\", \"image\": \"file:///none.png\"}}").getBytes());
        ExploreFragment explore = explore();
        assertEquals(2, explore.blogRecycler.getAdapter().getItemCount());
        // Measuring and laying out makes the RecyclerView create its rows so that getChildAt
        // works; child 1 is post b.
        explore.blogRecycler.measure(0, 0);
        explore.blogRecycler.layout(0, 0, 500, 2000);
        assertEquals("Walk daily", ((TextView) explore.blogRecycler.getChildAt(1).findViewById(R.id.blogTitle)).getText().toString());
    }
}
