/*
 * Receives the Uri from the create-document request and reads every row through a fresh database
 * helper. It joins each row's text fields with commas under a header line, writes the result as
 * UTF-8 bytes, and reports the outcome in a snackbar.
 */
package callbacks;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.android.heartbeat.fragments.ListFragment;

import core.HeartBeat;
import core.MeasurementDatabase;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import notice.SnackbarHelper;

/** Writes every stored measurement as CSV to the document the user created; nothing when cancelled. */
public class ResultCallback implements ActivityResultCallback<Uri> {
    private final ListFragment fragment;

    public ResultCallback(ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Uri uri) {
        // A null Uri means the request was cancelled, so no file is written and no snackbar is
        // shown.
        if (uri == null) {
            return;
        }
        StringBuilder csv = new StringBuilder("Bpm,Date,Time,Summary,Tag\n");
        for (HeartBeat heartBeat : new MeasurementDatabase(fragment.requireContext(), 0).readAll()) {
            // The graph column is not exported; a row reads like 72
            // Bpm,dd-MM-yyyy,HH:mm,Normal,tag.
            csv.append(String.join(",", heartBeat.bpm, heartBeat.date, heartBeat.time, heartBeat.summary, heartBeat.tag)).append('\n');
        }
        String message;
        // try-with-resources closes the stream on both paths, and only an IOException becomes the
        // failure message.
        try (OutputStream out = fragment.requireContext().getContentResolver().openOutputStream(uri)) {
            out.write(csv.toString().getBytes(StandardCharsets.UTF_8));
            message = "Measurements exported";
        } catch (IOException e) {
            message = "Export failed: " + e.getMessage();
        }
        SnackbarHelper.make(fragment.requireView(), message).show();
    }
}
