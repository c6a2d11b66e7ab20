/*
 * Holds direct references to the home layout's views so fragments can reach them without lookups.
 * The constructor takes twenty views but keeps only the twelve that have fields; the other eight
 * are accepted and dropped.
 */
package databinding;

import android.view.TextureView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.db.williamchart.view.LineChartView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

/** The views of fragment_home that the code reads, named after their ids (tv's is infoText). */
public final class HomeBinding {
    /**
     * The root is exposed only through getRoot, not as a public field.
     */
    private final RelativeLayout rootView;
    public final TextView averageBpm;
    public final MaterialButton floatingActionButton;
    public final TextureView graphTextureView;
    public final LineChartView lineChart;
    public final TextView maxBpm;
    public final TextView minBpm;
    public final RelativeLayout rootLayout;
    /**
     * This is the camera preview view: OnClickAction takes its SurfaceTexture, and
     * HeartRateMonitor reads its frames.
     */
    public final TextureView textureView2;
    public final TextView todayAverage;
    public final TextView infoText;
    public final TextView yesterdayAverage;

    /**
     * Arguments bind by position, so callers must pass the views in this order. adView,
     * graphLayout, heartImg, lineLayout, lineTV, linearLayout, linearLayout1 and textView have no
     * field.
     */
    public HomeBinding(RelativeLayout rootView, AdView adView, TextView averageBpm, MaterialButton floatingActionButton,
            LinearLayout graphLayout, TextureView graphTextureView, LottieAnimationView heartImg,
            LineChartView lineChart, LinearLayout lineLayout, TextView lineTV, LinearLayout linearLayout,
            LinearLayout linearLayout1, TextView maxBpm, TextView minBpm, RelativeLayout rootLayout,
            TextView textView, TextureView textureView2, TextView todayAverage, TextView infoText,
            TextView yesterdayAverage) {
        this.rootView = rootView;
        this.averageBpm = averageBpm;
        this.floatingActionButton = floatingActionButton;
        this.graphTextureView = graphTextureView;
        this.lineChart = lineChart;
        this.maxBpm = maxBpm;
        this.minBpm = minBpm;
        this.rootLayout = rootLayout;
        this.textureView2 = textureView2;
        this.todayAverage = todayAverage;
        this.infoText = infoText;
        this.yesterdayAverage = yesterdayAverage;
    }

    /**
     * Returns the root view that was passed first to the constructor.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
