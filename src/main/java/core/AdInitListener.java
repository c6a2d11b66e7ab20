package core;

/** Told when the ads are initialised; there is nothing to do then. */
public class AdInitListener implements Runnable {

    public AdInitListener(int mode) {
    }

    @Override
    public void run() {
    }
}
