package cn.britenor.android.jyq.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

/**
 * The app's wave pull-to-refresh layout: refresh and load-more come from WaveSwipeRefreshLayout;
 * this class is what the layouts name.
 */
public class MyWaveSwipeRefreshLayout extends WaveSwipeRefreshLayout {

    public MyWaveSwipeRefreshLayout(Context context) {
        super(context);
    }

    public MyWaveSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
