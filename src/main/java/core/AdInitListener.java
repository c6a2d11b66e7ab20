package core;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told when the ads are initialised; there is nothing to do then.
 */
public class AdInitListener implements OnInitializationCompleteListener {

    public AdInitListener(int mode) {
    }

    @Override
    public void onInitializationComplete() {
    }
}
