/*
 * Shows a list of categories fetched from the server and, on tap, forwards the chosen category
 * together with the filter ids from the launch intent to ChooseCreatorActivity. openActivity packs
 * five ints into the intent, and onCreate reads them back, binds views, registers on the default
 * EventBus and calls init. init builds the list and then posts the request. The response fills
 * listCategorys, the same list the adapter was built with, and sets parentCpkId, which each later
 * tap passes on. A close event from the bus ends the activity.
 */
package cn.britenor.android.jyq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.adapter.ChooseTypeAdapter;
import cn.britenor.android.jyq.entity.Category;
import cn.britenor.android.jyq.entity.Categorys;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.CategorysResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.http.OkHttpManager;
import cn.britenor.android.jyq.widget.CustomDialog;

import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 选择分类
 */
public class ChooseTypeActivity extends BaseActivity {

    @Bind(R.id.ib_back)
    ImageView ibBack;
    @Bind(R.id.rel_choose_type_back)
    RelativeLayout relChooseTypeBack;
    @Bind(R.id.add_choose_type_title)
    TextView addChooseTypeTitle;
    @Bind(R.id.fragment_home_view)
    View fragmentHomeView;
    @Bind(R.id.tv_choose_path)
    TextView tvChoosePath;
    @Bind(R.id.choose_model_listview)
    ListView chooseModelListview;

    private ChooseTypeAdapter mTypeAdapter;
    /**
     * The adapter holds this same list, so the response handler appends to it and calls
     * notifyDataSetChanged instead of replacing the field.
     */
    private List<Category> listCategorys = new ArrayList<>();

    private CustomDialog customDialog;
    /**
     * Stays 0 until a successful response sets it, and is passed to every ChooseCreatorActivity
     * launch.
     */
    private int parentCpkId;

    /**
     * The -1 defaults are overwritten in onCreate, where a missing extra becomes 0. So getData
     * leaves out a filter only when the caller passed -1 explicitly.
     */
    int modelBrandId = -1;
    int specificationsId = -1;
    int airlineCompanyId = -1;
    int type;
    int actionId;//动作编号


    /**
     * Callers pass -1 for a filter id that should not be applied; type 1 turns on the filtered
     * search and the empty-category prompt.
     */
    public static void openActivity(Context context, int modelBrandId, int specificationsId, int airlineCompanyId, int type, int actionId) {
        Intent intent = new Intent(context, ChooseTypeActivity.class);
        intent.putExtra("modelBrandId", modelBrandId);
        intent.putExtra("specificationsId", specificationsId);
        intent.putExtra("airlineCompanyId", airlineCompanyId);
        intent.putExtra("type", type);
        intent.putExtra("actionId", actionId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_type);
        ButterKnife.bind(this);
        // Unregistered in onDestroy, and this registration lets onEventMainThread close the
        // screen.
        EventBus.getDefault().register(this);
        modelBrandId = getIntent().getIntExtra("modelBrandId", 0);
        specificationsId = getIntent().getIntExtra("specificationsId", 0);
        airlineCompanyId = getIntent().getIntExtra("airlineCompanyId", 0);
        type = getIntent().getIntExtra("type", 0);
        actionId = getIntent().getIntExtra("actionId", 0);
        // Must run after the extras are read, because initView gives type to the adapter and
        // getData builds its filters from the ids.
        init();
    }

    void init() {
        initView();
        getData();
    }

    @OnClick(R.id.rel_choose_type_back)
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_choose_type_back:
                // The analytics event is recorded before the activity finishes.
                MobclickAgent.onEvent(ChooseTypeActivity.this, "app_add_commodity_choose_classification_back");
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        addChooseTypeTitle.setText("选择分类");
        tvChoosePath.setVisibility(View.GONE);
        mTypeAdapter = new ChooseTypeAdapter(ChooseTypeActivity.this, listCategorys, type);
        chooseModelListview.setAdapter(mTypeAdapter);
        chooseModelListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With type 1, a category whose model count is 0 opens a confirm dialog. Any other
                // tap, including every tap when type is not 1, opens ChooseCreatorActivity with
                // the category id and name plus all the filters.
                if (type == 1) {
                    if (((Category) mTypeAdapter.getItem(position)).getModelCount() > 0) {
                        ChooseCreatorActivity.openActivity(ChooseTypeActivity.this, ((Category) mTypeAdapter.getItem(position)).getId(), ((Category) mTypeAdapter.getItem(position)).getcName()
                                , parentCpkId, modelBrandId, specificationsId, airlineCompanyId, type, actionId);
                    } else {
                        // Kept in a field so the listener callbacks can dismiss it. Confirming
                        // also closes this activity, while cancelling only dismisses the dialog.
                        customDialog = new CustomDialog(ChooseTypeActivity.this,
                                R.style.Customdialog, getString(R.string.update_hint),
                                "根据目前的筛选条件，暂未收录与#" + listCategorys.get(position).getcName() + "#有关的藏品，是否创建新藏品？", new CustomDialog.ButtonListener() {
                            @Override
                            public void ok() {
                                customDialog.dismiss();
                                finish();
                            }

                            @Override
                            public void cancel() {
                                customDialog.dismiss();
                            }
                        }, getString(R.string.ok),
                                getString(R.string.cancel));
                        customDialog.show();
                    }
                } else {
                    ChooseCreatorActivity.openActivity(ChooseTypeActivity.this, ((Category) mTypeAdapter.getItem(position)).getId(), ((Category) mTypeAdapter.getItem(position)).getcName()
                            , parentCpkId, modelBrandId, specificationsId, airlineCompanyId, type, actionId);
                }
            }
        });
    }

    private void getData() {
        // Dismissed in both onSuccess and onFailure.
        showProgress("数据加载中...");
        JsonObject jsonObject = new JsonObject();
        // Other types send an empty JSON object. Example: type 1 with brand 5 and the other ids -1
        // sends {"searchType":1,"brandId":"5"}, with the ids as strings.
        if (type == 1) {
            jsonObject.addProperty("searchType", 1);
            //品牌
            if (modelBrandId != -1) {
                jsonObject.addProperty("brandId", String.valueOf(modelBrandId));
            }
            //型号
            if (specificationsId != -1) {
                jsonObject.addProperty("specificationId", String.valueOf(specificationsId));
            }
            //航司
            if (airlineCompanyId != -1) {
                jsonObject.addProperty("airlineCompanyId", String.valueOf(airlineCompanyId));
            }
        }
        Map<String, String> maps = new HashMap<>();
        // The payload is wrapped by PostRequest.SendJson, serialized again, and sent as the single
        // form field named data.
        maps.put("data", JSONUtils.object2Json(PostRequest.SendJson(getApplicationContext(), 2, 11, jsonObject.toString())));
        OkHttpManager.postAsyn(cn.britenor.android.jyq.app.MyApplication.getServerUrl(), maps, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String json) {
                dismissProgress();
                try {
                    CategorysResponse response = JSONUtils.json2Object(json, CategorysResponse.class);
                    if (response.isSuccess()) {
                        Categorys data = response.getData();
                        if (data != null) {
                            parentCpkId = data.getParentCpkId();
                            // Appends rather than replaces; getData runs once per onCreate, so the
                            // list starts empty.
                            listCategorys.addAll(data.getCategory());
                            mTypeAdapter.notifyDataSetChanged();
                        } else {
                            listCategorys.addAll(new ArrayList<Category>());
                            mTypeAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An expired token goes to showExit; any other unsuccessful response shows
                        // the server's message.
                        if (response.isTokenTimeout()) {
                            showExit();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown while parsing or applying the response ends in this
                    // generic busy toast.
                    ToastUtils.showShort("服务器繁忙");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                dismissProgress();
                // A network failure is only passed to printError, with no message shown, and the
                // list stays empty.
                printError(e);
            }
        });
    }

    /*    关闭选择界面*/
    public void onEventMainThread(Event.CloseActivity event) {
        // Only an event whose isClose is true ends the screen; other CloseActivity events are
        // ignored.
        if (event != null && event.isClose()) {
            finish();
        }
    }
}
