/*
 * Lists the creators for a category and lets the user pick one to go on to ChooseParentActivity.
 * onCreate binds views, registers with EventBus and copies eight intent extras into fields. It
 * then calls initView, which puts an adapter over listCategorys, and getData, which posts a
 * filtered request and appends the result to that same list before refreshing the adapter. The
 * item click handler reads the list and the extras-derived fields and forwards them to the next
 * screen. A CloseActivity event finishes the screen, and onDestroy unregisters from the bus.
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
import cn.britenor.android.jyq.adapter.ChooseCreatorAdapter;
import cn.britenor.android.jyq.entity.Creator;
import cn.britenor.android.jyq.entity.Creators;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.CreatorResponse;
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

public class ChooseCreatorActivity extends BaseActivity {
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
    private ChooseCreatorAdapter mCreatorAdapter;
    /**
     * Shared by the adapter and the click handler, so a list-view position indexes straight into
     * it; this class only appends to it.
     */
    private List<Creator> listCategorys = new ArrayList<Creator>();
    private CustomDialog customDialog;
    int categoryId = 0;
    String categoryName = "";
    int parentCpkId;
    /**
     * These -1 starting values are overwritten in onCreate; getData sends each of the three
     * filters only when its value isn't -1.
     */
    int modelBrandId = -1;
    int specificationsId = -1;
    int airlineCompanyId = -1;
    int type;
    int actionId;

    /**
     * Each argument goes into an extra of the same name, and onCreate reads them back.
     */
    public static void openActivity(Context context, int categoryId, String categoryName, int parentCpkId, int modelBrandId, int specificationsId, int airlineCompanyId, int type, int actionId) {
        Intent intent = new Intent(context, ChooseCreatorActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("categoryName", categoryName);
        intent.putExtra("parentCpkId", parentCpkId);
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
        // Registering here lets a CloseActivity event posted while the screen is alive finish it;
        // the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        categoryId = getIntent().getIntExtra("categoryId", 0);
        categoryName = getIntent().getStringExtra("categoryName");
        parentCpkId = getIntent().getIntExtra("parentCpkId", 0);
        // A missing extra reads as 0 rather than -1, so getData then sends that filter with the
        // value 0.
        modelBrandId = getIntent().getIntExtra("modelBrandId", 0);
        specificationsId = getIntent().getIntExtra("specificationsId", 0);
        airlineCompanyId = getIntent().getIntExtra("airlineCompanyId", 0);
        type = getIntent().getIntExtra("type", 0);
        actionId = getIntent().getIntExtra("actionId", 0);
        // init runs only after the extras are read, because both the path label and the request
        // depend on them.
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    void init() {
        initView();
        getData();
    }


    /**
     * 返回键
     *
     * @param view
     */
    @OnClick(R.id.rel_choose_type_back)
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_choose_type_back:
                MobclickAgent.onEvent(this, "app_add_commodity_choose_classification_choose_creator_back");
                finish();
                break;
        }
    }

    private void initView() {
        addChooseTypeTitle.setText("选择制造商");
        // The path label is the category name followed by " > "; for example, a category named
        // Aircraft shows as "Aircraft > ".
        tvChoosePath.setText(categoryName + " > ");
        mCreatorAdapter = new ChooseCreatorAdapter(this, listCategorys, type);
        chooseModelListview.setAdapter(mCreatorAdapter);
        chooseModelListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For type 1, a creator with a positive model count goes on to
                // ChooseParentActivity. One with 0 models gets a dialog instead: its OK button
                // dismisses the dialog and closes this screen, and its cancel button only
                // dismisses it.
                if (type == 1) {
                    if (listCategorys.get(position).getModelCount() > 0) {
                        // The creator's id and short name come from the adapter; the category
                        // name, parent id, category id, the three filters, type and actionId pass
                        // through unchanged.
                        ChooseParentActivity.openActivity(ChooseCreatorActivity.this,
                                ((Creator) mCreatorAdapter.getItem(position)).getId(),
                                ((Creator) mCreatorAdapter.getItem(position)).getcSimple(), categoryName, parentCpkId, categoryId, modelBrandId, specificationsId, airlineCompanyId,type,actionId);
                    } else {
                        customDialog = new CustomDialog(ChooseCreatorActivity.this, R.style.Customdialog, getString(R.string.update_hint), "根据目前的筛选条件，暂未收录与#" + listCategorys.get(position).getcSimple() + "#有关的藏品，是否创建新藏品？",
                                new CustomDialog.ButtonListener() {
                                    @Override
                                    public void ok() {
                                        customDialog.dismiss();
                                        finish();
                                    }

                                    @Override
                                    public void cancel() {
                                        customDialog.dismiss();
                                    }
                                }, getString(R.string.ok), getString(R.string.cancel));
                        customDialog.show();
                    }

                } else {
                    // Any other type skips the model-count check and always continues.
                    ChooseParentActivity.openActivity(ChooseCreatorActivity.this,
                            ((Creator) mCreatorAdapter.getItem(position)).getId(),
                            ((Creator) mCreatorAdapter.getItem(position)).getcSimple(), categoryName, parentCpkId, categoryId, modelBrandId, specificationsId, airlineCompanyId,type,actionId);
                }
            }
        });
    }

    /**
     * 联网获取制造商列表
     */
    private void getData() {
        showProgress("数据加载中...");
        JsonObject body = new JsonObject();
        // Only type 1 sets searchType and adds the brand, specification and airline filters; other
        // types send at most the category id. For example, type 1 with brand 7, specification -1,
        // airline 3 and category 2 yields searchType 1, brandId "7", airlineCompanyId "3" and
        // categoryId "2".
        if (type==1){
            body.addProperty("searchType", 1);
            //品牌
            if (modelBrandId != -1) {
                body.addProperty("brandId", String.valueOf(modelBrandId));
            }

            //规格
            if (specificationsId != -1) {

                body.addProperty("specificationId", String.valueOf(specificationsId));
            }

            //航司
            if (airlineCompanyId != -1) {
                body.addProperty("airlineCompanyId", String.valueOf(airlineCompanyId));
            }

        }

        //一级分类
        if (categoryId != -1) {
            body.addProperty("categoryId", String.valueOf(categoryId));
        }
        Map<String, String> params = new HashMap<>();
        // The JSON body is wrapped by PostRequest.SendJson with 2 and 12, serialized again and
        // sent as the single form field named data.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(getApplicationContext(), 2, 12, body.toString())));
        OkHttpManager.postAsyn(cn.britenor.android.jyq.app.MyApplication.getServerUrl(), params, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // The progress shown at the start of getData is dismissed on both success and
                // failure.
                dismissProgress();
                try {
                    CreatorResponse aircraftResponse = JSONUtils.json2Object(response, CreatorResponse.class);

                    // Three outcomes: success appends the creators, a token timeout calls
                    // showExit, and anything else toasts the server message; a parse exception is
                    // caught and shown as a busy-server toast instead.
                    if (aircraftResponse.isSuccess()) {
                        //data对应的json对象
                        Creators data = aircraftResponse.getData();
                        // A null data object leaves the list unchanged but still refreshes the
                        // adapter.
                        if (data != null) {
                            //特定型号下的制造商列表
                            listCategorys.addAll(data.getCreator());
                            mCreatorAdapter.notifyDataSetChanged();
                        } else {
                            //特定型号下的制造商空
                            listCategorys.addAll(new ArrayList<Creator>());
                            mCreatorAdapter.notifyDataSetChanged();
                        }
                    } else if (aircraftResponse.isTokenTimeout()) {
                        showExit();
                    } else {
                        ToastUtils.showShort(aircraftResponse.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.showShort("服务器繁忙");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                dismissProgress();
                // A failure goes to printError with no message to the user here, and the list
                // keeps whatever it held.
                ChooseCreatorActivity.printError(e);

            }
        });

    }

    /**
     * @param event 关闭页面事件
     */
    public void onEventMainThread(Event.CloseActivity event) {
        if (event != null && event.isClose()) {
            finish();
        }
    }

}
