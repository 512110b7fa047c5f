package com.hs.android.games.dfe;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
