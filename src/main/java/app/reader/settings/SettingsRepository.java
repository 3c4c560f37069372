package app.reader.settings;

import android.content.Context;

import j1.M_2;

import java.util.List;

public final class SettingsRepository {
    public static final List sleepMinuteOptions;
    public final Context context;
    public final G2.o_2 settings;

    static {
        // Ascending and starting at 0, the same value SetTtsSleepMinutes stores for negative
        // input.
        sleepMinuteOptions = f2.m_2.N(new Integer[]{0, 15, 30, 45, 60, 90});
    }

    public SettingsRepository(Context context) {
        this.context = context;
        G2.g_2 data = ((j1.h_2) ((M_2) ReaderSettingsStore.getDataStore(context)).f).i();
        RetryPolicy retryPolicy = new RetryPolicy(3, null, 1);
        G2.o_2 guardedData = new G2.o_2(data, retryPolicy);
        this.settings = new G2.o_2(guardedData, 4, this);
    }
}
