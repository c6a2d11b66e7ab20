/*
 * Carries news from the camera and the monitor onto the looper given at construction, and
 * handleMessage runs on that looper's thread. Each of the three posting methods packs its data
 * into a Message whose what is one of the fragment's state codes. handleMessage then updates
 * infoText and, for a finished measurement, asks for a tag and stores a row.
 */
package callbacks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AlertDialog;

import com.android.heartbeat.fragments.HomeFragment;
import com.tower.heartbeat.R;

import core.MeasurementDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Brings the camera's and the monitor's news to Home: progress (STATE_RUNNING), errors
 * (STATE_IDLE) and a result (STATE_STOPPED), which is stored under the tag the user picks.
 */
public class CallbackHandler extends Handler {
    public final HomeFragment fragment;

    public CallbackHandler(HomeFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    public void progress(int secondsLeft) {
        // The seconds count travels in arg1; arg2 is unused.
        obtainMessage(fragment.STATE_RUNNING, secondsLeft, 0).sendToTarget();
    }

    public void error(String text) {
        obtainMessage(fragment.STATE_IDLE, text).sendToTarget();
    }

    public void result(int bpm, String graph) {
        // The bpm travels in arg1, and the comma-separated graph text in obj.
        obtainMessage(fragment.STATE_STOPPED, bpm, 0, graph).sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == fragment.STATE_RUNNING) {
            fragment.infoText.setText("Measuring… " + msg.arg1 + " s");
        } else if (msg.what == fragment.STATE_IDLE) {
            fragment.infoText.setText((String) msg.obj);
        } else if (msg.what == fragment.STATE_STOPPED && fragment.isAdded()) {
            int bpm = msg.arg1;
            String graph = (String) msg.obj;
            fragment.infoText.setText(bpm + " Bpm");
            String[] tags = fragment.getResources().getStringArray(R.array.tags);
            new AlertDialog.Builder(fragment.requireContext())
                    .setTitle(bpm + " Bpm: choose a tag")
                    .setItems(tags, (dialog, which) -> {
                        // The chosen tag is kept on the fragment as its label before the row is
                        // written.
                        fragment.label = tags[which];
                        Date now = new Date();
                        // A new helper is created for each save. The row holds bpm as text such as
                        // 72 Bpm, the current date and time in the default locale, and a summary
                        // from the thresholds: 59 gives Low, 60 to 100 gives Normal, and 101 gives
                        // High.
                        new MeasurementDatabase(fragment.requireContext(), 0).add(bpm + " Bpm",
                                new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(now),
                                new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now),
                                bpm < 60 ? "Low" : bpm > 100 ? "High" : "Normal", fragment.label, graph);
                        // Stats are refreshed only after the row is written. They are not
                        // refreshed at all if the dialog is dismissed without a choice, since
                        // setItems calls this lambda only on a pick.
                        fragment.updateBpmStats();
                    })
                    .show();
        }
    }
}
