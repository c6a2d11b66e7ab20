/*
 * Builds the heart-rate measuring screen. onCreateView binds every required child view, starts ad
 * initialisation, and creates a CameraPreview and a HeartRateMonitor that share one
 * CallbackHandler built on the main looper. Measuring starts only when the preview TextureView
 * reports its surface: that surface goes to the CameraPreview, and the monitor is started with
 * both. onPause releases the camera, cancels any running monitor timer and puts a fresh monitor in
 * place, so the next surface callback starts from new state. updateBpmStats reads every stored
 * measurement, strips the " Bpm" suffix and fills in the minimum, maximum and overall average,
 * plus today's and yesterday's averages.
 */
package com.android.heartbeat.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import callbacks.CallbackHandler;
import callbacks.SurfaceAvailableListener;

import camera.CameraPreview;

import chart.Tooltip;

import com.airbnb.lottie.LottieAnimationView;
import com.db.williamchart.view.LineChartView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.button.MaterialButton;
import com.tower.heartbeat.R;

import core.AdInitListener;
import core.HeartBeat;
import core.HeartRateMonitor;
import core.MeasurementDatabase;
import core.OnClickAction;

import databinding.HomeBinding;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import notice.SnackbarHelper;

import strings.StringUtils;

public final class HomeFragment extends Fragment {
    public HeartRateMonitor heartRateMonitor;
    public CameraPreview cameraPreview;
    public HomeBinding binding;
    public TextView infoText;
    public final int STATE_IDLE = 1;
    public final int STATE_RUNNING = 2;
    public final int STATE_STOPPED = 3;
    public String label;
    public static final int DEFAULT_VALUE = 0;
    public final ArrayList readings = new ArrayList();
    /**
     * Created once per fragment with the main looper; the same handler is passed to the
     * CameraPreview and to every HeartRateMonitor this class creates, including the one rebuilt in
     * onPause.
     */
    public final CallbackHandler uiHandler = new CallbackHandler(this, Looper.getMainLooper());

    public HomeFragment() {
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so container is unused here and the returned root
        // is left for the fragment manager to attach.
        View rootView = this.getLayoutInflater().inflate(R.layout.fragment_home, null, false);
        // id is moved forward before each lookup. When a lookup returns null, the nesting stops at
        // that view and the exception at the end names the resource that was missing.
        int id = R.id.adView;
        AdView adView = ViewBindings.findChildViewById(rootView, R.id.adView);
        if (adView != null) {
            id = R.id.averageBpm;
            TextView averageBpm = ViewBindings.findChildViewById(rootView, R.id.averageBpm);
            if (averageBpm != null) {
                id = R.id.floatingActionButton;
                MaterialButton floatingActionButton = ViewBindings.findChildViewById(rootView, R.id.floatingActionButton);
                if (floatingActionButton != null) {
                    id = R.id.graphLayout;
                    LinearLayout graphLayout = ViewBindings.findChildViewById(rootView, R.id.graphLayout);
                    if (graphLayout != null) {
                        id = R.id.graphTextureView;
                        TextureView graphTextureView = ViewBindings.findChildViewById(rootView, R.id.graphTextureView);
                        if (graphTextureView != null) {
                            id = R.id.heartImg;
                            LottieAnimationView heartImg = ViewBindings.findChildViewById(rootView, R.id.heartImg);
                            if (heartImg != null) {
                                id = R.id.lineChart;
                                LineChartView lineChart = ViewBindings.findChildViewById(rootView, R.id.lineChart);
                                if (lineChart != null) {
                                    id = R.id.lineLayout;
                                    LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, R.id.lineLayout);
                                    if (lineLayout != null) {
                                        id = R.id.lineTV;
                                        TextView lineTV = ViewBindings.findChildViewById(rootView, R.id.lineTV);
                                        if (lineTV != null) {
                                            id = R.id.linearLayout;
                                            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
                                            if (linearLayout != null) {
                                                id = R.id.linearLayout1;
                                                LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, R.id.linearLayout1);
                                                if (linearLayout1 != null) {
                                                    id = R.id.maxBpm;
                                                    TextView maxBpm = ViewBindings.findChildViewById(rootView, R.id.maxBpm);
                                                    if (maxBpm != null) {
                                                        id = R.id.minBpm;
                                                        TextView minBpm = ViewBindings.findChildViewById(rootView, R.id.minBpm);
                                                        if (minBpm != null) {
                                                            // The layout root must be a RelativeLayout or this
                                                            // cast throws ClassCastException; the same object is
                                                            // passed to HomeBinding twice, as its first and
                                                            // fifteenth argument.
                                                            RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                            id = R.id.textView;
                                                            TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
                                                            if (textView != null) {
                                                                id = R.id.textureView2;
                                                                TextureView textureView2 = ViewBindings.findChildViewById(rootView, R.id.textureView2);
                                                                if (textureView2 != null) {
                                                                    id = R.id.todayAverage;
                                                                    TextView todayAverage = ViewBindings.findChildViewById(rootView, R.id.todayAverage);
                                                                    if (todayAverage != null) {
                                                                        id = R.id.tv;
                                                                        TextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
                                                                        if (tv != null) {
                                                                            id = R.id.yesterdayAverage;
                                                                            TextView yesterdayAverage = ViewBindings.findChildViewById(rootView, R.id.yesterdayAverage);
                                                                            if (yesterdayAverage != null) {
                                                                                binding = new HomeBinding(rootLayout, adView, averageBpm, floatingActionButton, graphLayout, graphTextureView, heartImg, lineChart, lineLayout, lineTV, linearLayout, linearLayout1, maxBpm, minBpm, rootLayout, textView, textureView2, todayAverage, tv, yesterdayAverage);
                                                                                // requireContext and requireActivity throw
                                                                                // IllegalStateException when the fragment is not
                                                                                // attached; during onCreateView it is attached, so
                                                                                // both return normally.
                                                                                MobileAds.initialize(this.requireContext(), new AdInitListener(5));
                                                                                FragmentActivity activity = this.requireActivity();
                                                                                CallbackHandler handler = this.uiHandler;
                                                                                // The preview is built before any surface exists and
                                                                                // only receives its Surface later, inside the
                                                                                // texture listener.
                                                                                this.cameraPreview = new CameraPreview(activity, handler);
                                                                                // The area under the chart line fades from an opaque
                                                                                // red to transparent.
                                                                                binding.lineChart.setGradientFillColors(new int[]{Color.parseColor("#FF4444"), Color.TRANSPARENT});
                                                                                LineChartView chart = (LineChartView) binding.lineChart;
                                                                                Tooltip tooltip = new Tooltip();
                                                                                tooltip.color = Color.WHITE;
                                                                                chart.setTooltip(tooltip);
                                                                                // Chart animations run for 1000 ms.
                                                                                binding.lineChart.getAnimation().setDuration(1000L);
                                                                                this.infoText = (TextView) binding.infoText;
                                                                                TextureView graphTexture = binding.graphTextureView;
                                                                                // The monitor draws into graphTextureView and
                                                                                // reports through the same handler as the preview.
                                                                                heartRateMonitor = new HeartRateMonitor(activity, graphTexture, handler);
                                                                                TextureView previewTextureView = (TextureView) binding.textureView2;
                                                                                // Runs once the view is drawn and its surface exists.
                                                                                previewTextureView.setSurfaceTextureListener((SurfaceAvailableListener) (surfaceTexture, width, height) -> {
                                                                                    // A new Surface wraps the SurfaceTexture each time
                                                                                    // the listener fires, so a re-created texture gets
                                                                                    // its own Surface.
                                                                                    Surface surface = new Surface(surfaceTexture);
                                                                                    // A missing camera flash only raises a snackbar on
                                                                                    // the root layout; measuring still goes ahead.
                                                                                    if (!this.requireActivity().getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
                                                                                        SnackbarHelper.make((RelativeLayout) binding.rootLayout, this.getResources().getString(R.string.noFlashWarning)).show();
                                                                                    }

                                                                                    // setSurface runs before start, so the preview
                                                                                    // already holds the surface when the monitor begins.
                                                                                    // The monitor is read from the field at this point,
                                                                                    // so after onPause it is the replacement instance.
                                                                                    CameraPreview preview = this.cameraPreview;
                                                                                    preview.setSurface(surface);
                                                                                    HeartRateMonitor monitor = this.heartRateMonitor;
                                                                                    monitor.start(previewTextureView, this.cameraPreview);
                                                                                });

                                                                                ((MaterialButton) binding.floatingActionButton).setOnClickListener(new OnClickAction(this, 2));
                                                                                // Fills the statistics labels from the database as
                                                                                // soon as the views exist; within this class this is
                                                                                // the only call.
                                                                                this.updateBpmStats();
                                                                                return binding.getRoot();
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the last id into its
        // full "package:type/name" form for the message.
        String message = "Missing required view with ID: ";
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(message.concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Releases the camera, then cancels the monitor's countdown. A null monitor or a null
        // timer is skipped rather than dereferenced.
        this.cameraPreview.release();
        HeartRateMonitor monitor = this.heartRateMonitor;
        if (monitor != null) {
            CountDownTimer timer = monitor.timer;
            if (timer != null) {
                timer.cancel();
            }
        }

        FragmentActivity activity = this.requireActivity();
        TextureView graphTexture = binding.graphTextureView;
        CallbackHandler handler = this.uiHandler;
        // A new monitor replaces the stopped one, bound to the same graph texture and handler, so
        // the surface listener starts fresh state after the fragment resumes.
        this.heartRateMonitor = new HeartRateMonitor(activity, graphTexture, handler);
    }

    /**
     * Recomputes all five figures from every stored measurement on each call. Example: today "72
     * Bpm" and "80 Bpm", yesterday "60 Bpm" give min 60, max 80, today 152/2 = 76, yesterday 60/1
     * = 60 and overall 212/3, shown by MessageFormat in the default locale's number format as
     * 70.667 Bpm.
     */
    public final void updateBpmStats() {
        try {
            // Dates are compared as "dd-MM-yyyy" text in the default locale. A stored measurement
            // counts for today or yesterday only if its date string has exactly this form.
            String todayDate = (new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())).format(new Date());
            Calendar calendar = Calendar.getInstance();
            // Subtracting one day rolls back across month and year boundaries.
            calendar.add(Calendar.DATE, -1);
            String yesterdayDate = (new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())).format(new Date(calendar.getTimeInMillis()));
            // The rows from readAll are copied into a new list that is read three times below.
            ArrayList arrayList = new ArrayList(new MeasurementDatabase(this.requireActivity(), 0).readAll());
            float minBPM;
            // The minimum is seeded with the first reading and the loop rescans from index 0; an
            // empty table shows 0.
            if (!arrayList.isEmpty()) {
                String bpmText = ((HeartBeat)arrayList.get(0)).bpm;
                minBPM = Float.parseFloat(StringUtils.replace(bpmText, " Bpm", ""));
                float BPM;
                for(int i = 0; i < arrayList.size(); ++i) {
                    bpmText = ((HeartBeat)arrayList.get(i)).bpm;
                    BPM = Float.parseFloat(StringUtils.replace(bpmText, " Bpm", ""));
                    if (BPM < minBPM) {
                        minBPM = BPM;
                    }
                }
            } else {
                minBPM = 0.0F;
            }

            float maxBPM;
            // Same scan as the minimum, keeping the largest value; an empty table shows 0.
            if (!arrayList.isEmpty()) {
                String bpmText = ((HeartBeat)arrayList.get(0)).bpm;
                maxBPM = Float.parseFloat(StringUtils.replace(bpmText, " Bpm", ""));
                float BPM;
                for(int i = 0; i < arrayList.size(); ++i) {
                    bpmText = ((HeartBeat)arrayList.get(i)).bpm;
                    BPM = Float.parseFloat(StringUtils.replace(bpmText, " Bpm", ""));
                    if (BPM > maxBPM) {
                        maxBPM = BPM;
                    }
                }
            } else {
                maxBPM = 0.0F;
            }

            float sumOfAllBpm = 0.0F;

            float sumOfTodayBpm= 0.0F;
            float sumOfYesterdayBpm = 0.0F;
            int countTodayBpm = 0;
            int countYesterdayBpm = 0;

            Iterator objects = arrayList.iterator();

            float BPM;
            String date;
            String bpm;
            while(objects.hasNext()) {
                HeartBeat heartBeat = (HeartBeat)objects.next();
                bpm = heartBeat.bpm;
                date = heartBeat.date;
                // "72 Bpm" becomes "72" and then 72.0. Text that is not a number after the suffix
                // is stripped makes parseFloat throw NumberFormatException.
                BPM = Float.parseFloat(StringUtils.replace(bpm, " Bpm", ""));
                sumOfAllBpm += BPM;

                // The two date strings always differ, so a reading adds to today's total or
                // yesterday's total, never both.
                if (date.equals(todayDate)) {
                    sumOfTodayBpm += BPM;
                    ++countTodayBpm;
                }

                if (date.equals(yesterdayDate)) {
                    sumOfYesterdayBpm += BPM;
                    ++countYesterdayBpm;
                }
            }


            // A zero sum divides by one so a day without readings shows 0
            float averageTodayBPM = sumOfTodayBpm / (float)(sumOfTodayBpm == 0.0F ? 1 : countTodayBpm);
            // Yesterday follows the same zero-sum rule as today.
            float averageYesterdayBPM = sumOfYesterdayBpm / (float)(sumOfYesterdayBpm == 0.0F ? 1 : countYesterdayBpm);
            ((TextView) binding.todayAverage).setText((CharSequence) MessageFormat.format("{0} Bpm", averageTodayBPM));
            ((TextView) binding.yesterdayAverage).setText((CharSequence) MessageFormat.format("{0} Bpm", averageYesterdayBPM));
            float finalAverageBPM;

            // sumOfAllBpm is the total of every reading, so this is the mean over the whole table,
            // not just the two days.
            finalAverageBPM = sumOfAllBpm / (float)(arrayList.size());

            // If the ArrayList is empty, set finalAverageBPM to 0.0f to avoid division by zero
            if (arrayList.isEmpty()) {
                finalAverageBPM = 0.0f;
            }

            ((TextView) binding.maxBpm).setText((CharSequence) MessageFormat.format("{0} Bpm", maxBPM));
            ((TextView) binding.minBpm).setText((CharSequence) MessageFormat.format("{0} Bpm", minBPM));
            ((TextView) binding.averageBpm).setText((CharSequence) MessageFormat.format("{0} Bpm", finalAverageBPM));
        } catch (NumberFormatException e) {
            // All parsing happens before any setText call, so one unparseable reading leaves all
            // five labels unchanged.
            e.printStackTrace();
        }

    }
}
