/*
 * Opens a settings list for one config type and one combination type, loads its entries from the
 * server and shows them through ConfigListAdapter. The two values come from int extras set by
 * openActivity, or else from the launching URI's query or from string extras. They must be settled
 * before onCreate builds the adapter and the request. The back button only closes the screen.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.moudleSetting.adapter.ConfigListAdapter;
import cn.britenor.android.jyq.businessModel.moudleSetting.object.Config;
import cn.britenor.android.jyq.businessModel.moudleSetting.request.ConfigListRequest;
import cn.britenor.android.jyq.http.UiResponseListener;

import java.util.List;

public class CommunityAdvancedSettingActivity extends BaseActivity {
    private static final String KEY_CONFIG_TYPE = "configType";
    private static final String KEY_COMBINATION_TYPE = "combinationType";
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private ConfigListAdapter adapter;

    /**
     * -1 means not supplied; onCreate treats any negative value as missing.
     */
    private int configType = -1;
    private int combinationType = -1;

    public static void openActivity(Context context, int configType, int combinationType) {
        Intent intent = new Intent(context, CommunityAdvancedSettingActivity.class);
        intent.putExtra(KEY_CONFIG_TYPE, configType);
        intent.putExtra(KEY_COMBINATION_TYPE, combinationType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modules_setting_activity);
        ButterKnife.bind(this);

        // getIntExtra returns the -1 default when the extra is absent or was stored as another
        // type, such as a string.
        configType = getIntent().getIntExtra(KEY_CONFIG_TYPE, -1);
        combinationType = getIntent().getIntExtra(KEY_COMBINATION_TYPE, -1);
        // If either value is negative, both are read again from the URI or from string extras.
        if (configType < 0 || combinationType < 0) {
            getUriExtra();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConfigListAdapter(this);
        adapter.setConfigType(configType);
        recyclerView.setAdapter(adapter);

        // The request goes out with whatever values were settled above, even when they are still
        // -1.
        ConfigListRequest request = ConfigListRequest.requestConfigList(configType, combinationType, new UiResponseListener<List<Config>>(this, true) {
            @Override
            public void onResponseSuccess(List<Config> response, String msg, Object requestTag, boolean isCache) {
                super.onResponseSuccess(response, msg, requestTag, isCache);
                // Only the first Config is used: its name becomes the title and its configList
                // becomes the rows. A null or empty response leaves both as they were.
                if (response == null || response.size() <= 0) return;
                headerTitle.setText(response.get(0).getName());
                adapter.setData(response.get(0).getConfigList());
            }
        });
        request.sendRequest();
    }

    private void getUriExtra() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            // Both parameters are parsed only when configType is present; for example
            // "?configType=5&combinationType=2" sets 5 and 2.
            if (uri.getQueryParameter(KEY_CONFIG_TYPE) != null) {
                try {
                    // configType is assigned before combinationType is parsed. If only the second
                    // parse fails, because the value is missing or not numeric, configType keeps
                    // its new value while combinationType stays as before.
                    this.configType = Integer.valueOf(uri.getQueryParameter(KEY_CONFIG_TYPE));
                    this.combinationType = Integer.valueOf(uri.getQueryParameter(KEY_COMBINATION_TYPE));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Intent intent = getIntent();
            if (intent == null) return;
            try {
                // A missing extra makes trim throw. Any such failure is ignored, leaving earlier
                // values unchanged, except configType when only the second read fails.
                this.configType = Integer.valueOf(intent.getStringExtra(KEY_CONFIG_TYPE).trim());
                this.combinationType = Integer.valueOf(intent.getStringExtra(KEY_COMBINATION_TYPE).trim());
            } catch (Exception e) {
            }
        }
    }

    @OnClick(R.id.layout_back_button)
    public void onViewClicked() {
        finish();
    }
}
