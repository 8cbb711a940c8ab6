/*
 * Stand-in for cn.magicwindow.MWConfiguration (MagicWindow deep-link SDK settings).
 */
package cn.magicwindow;

import android.content.Context;

public class MWConfiguration {

    private final Context context;
    private boolean logEnable;

    public MWConfiguration(Context context) {
        this.context = context.getApplicationContext();
    }

    public MWConfiguration setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public boolean isLogEnable() {
        return logEnable;
    }
}
