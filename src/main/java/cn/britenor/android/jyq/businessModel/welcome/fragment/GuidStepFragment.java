/*
 * One page of the first-run guide: it shows a drawable image and, on the last page only, a button
 * that records first use and opens the main screen. The static factories put the image resource id
 * into the arguments, plus a state marker for the last page. onCreate copies these into fields,
 * and onCreateView sets the button's visibility from the marker. onActivityCreated then loads the
 * image with Glide, using the activity kept by onAttach.
 */
package cn.britenor.android.jyq.businessModel.welcome.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.preferences.FirstUsePreference;

import com.bumptech.glide.Glide;

/**
 * 引导页的单个的界面
 */
public class GuidStepFragment extends BaseFragment {
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.btnGo)
    Button btnGo;

    //argument
    private static final String BUNDLE_DATA_RESID = "bundle_data_resId";
    /**
     * Falls back to NO_DATA when the arguments carry no resource id.
     */
    private int argumentImageResId;//ImageView的资源id
    /**
     * Non-empty only for pages built by getFragmentToLast; it decides whether btnGo is shown.
     */
    private String argumentFragmentState;//Fragment的状态
    //Fragment的State
    private final static String BUNDLE_KEY_STATE_FRAGMENT = "BUNDLE_KEY_STATE_FRAGMENT";
    private final static String VALUE_STATIC_LAST = "VALUE_STATIC_LAST";//最后一个Fragment的状态
    private static final int NO_DATA = -66;

    //传递过来的context中的值
    private Activity context;

    public static GuidStepFragment getFragment(int resId) {
        GuidStepFragment guidStepFragment = new GuidStepFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_DATA_RESID, resId);
        guidStepFragment.setArguments(bundle);
        return guidStepFragment;
    }

    /**
     * Same as getFragment plus the last-page marker, which is what makes btnGo visible.
     */
    public static GuidStepFragment getFragmentToLast(int resId) {
        GuidStepFragment guidStepFragment = new GuidStepFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_DATA_RESID, resId);
        bundle.putString(BUNDLE_KEY_STATE_FRAGMENT, VALUE_STATIC_LAST);
        guidStepFragment.setArguments(bundle);
        return guidStepFragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; any other Context throws
        // ClassCastException here.
        this.context = (Activity) context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments both fields keep their defaults, 0 and null, so the button stays
        // hidden.
        if (null != bundle) {
            argumentImageResId = bundle.getInt(BUNDLE_DATA_RESID, NO_DATA);
            argumentFragmentState = bundle.getString(BUNDLE_KEY_STATE_FRAGMENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.guid_fragment_step, container, false);
        ButterKnife.bind(this, root);

        // Example: getFragment(x) leaves the state null, so isEmpty is true and the button is
        // GONE. getFragmentToLast(x) sets VALUE_STATIC_LAST, so the button is VISIBLE.
        btnGo.setVisibility(TextUtils.isEmpty(argumentFragmentState) ? View.GONE : View.VISIBLE);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so imageView is already bound.
        Glide.with(context).load(argumentImageResId).asBitmap().into(imageView);
    }

    @OnClick(R.id.btnGo)
    public void btnGoOnClick() {
        // Recorded before the main screen opens; WelcomeActivity reads
        // FirstUsePreference.isFirstUsing to choose between the guide and the main screen.
        FirstUsePreference.recordFirstUsing();
        context.startActivity(new Intent(context, MainActivity.class));
    }


}
