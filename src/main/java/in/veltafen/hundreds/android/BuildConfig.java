package in.veltafen.hundreds.android;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
