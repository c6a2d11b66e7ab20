package databinding;

import android.view.TextureView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.db.williamchart.view.LineChartView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

/** The views of fragment_home, a field each, named after its id (tv's is infoText). */
public final class HomeBinding {
    private final RelativeLayout rootView;
    public final AdView adView;
    public final TextView averageBpm;
    public final MaterialButton floatingActionButton;
    public final LinearLayout graphLayout;
    public final TextureView graphTextureView;
    public final LottieAnimationView heartImg;
    public final LineChartView lineChart;
    public final LinearLayout lineLayout;
    public final TextView lineTV;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayout1;
    public final TextView maxBpm;
    public final TextView minBpm;
    public final RelativeLayout rootLayout;
    public final TextView textView;
    public final TextureView textureView2;
    public final TextView todayAverage;
    public final TextView infoText;
    public final TextView yesterdayAverage;

    public HomeBinding(RelativeLayout rootView, AdView adView, TextView averageBpm, MaterialButton floatingActionButton,
            LinearLayout graphLayout, TextureView graphTextureView, LottieAnimationView heartImg,
            LineChartView lineChart, LinearLayout lineLayout, TextView lineTV, LinearLayout linearLayout,
            LinearLayout linearLayout1, TextView maxBpm, TextView minBpm, RelativeLayout rootLayout,
            TextView textView, TextureView textureView2, TextView todayAverage, TextView infoText,
            TextView yesterdayAverage) {
        this.rootView = rootView;
        this.adView = adView;
        this.averageBpm = averageBpm;
        this.floatingActionButton = floatingActionButton;
        this.graphLayout = graphLayout;
        this.graphTextureView = graphTextureView;
        this.heartImg = heartImg;
        this.lineChart = lineChart;
        this.lineLayout = lineLayout;
        this.lineTV = lineTV;
        this.linearLayout = linearLayout;
        this.linearLayout1 = linearLayout1;
        this.maxBpm = maxBpm;
        this.minBpm = minBpm;
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.textureView2 = textureView2;
        this.todayAverage = todayAverage;
        this.infoText = infoText;
        this.yesterdayAverage = yesterdayAverage;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
