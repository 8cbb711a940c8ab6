/*
 * Lets the user walk down a server-provided tree of airplane types and pick one, reporting the
 * choice as an EventBus CloseActivity event. openActivity packs the filters into the intent,
 * onCreate reads them back, and init seeds the id stack with the root "0" before the first getData
 * request. A tap on a non-final entry pushes its id onto finishId, stores it in airplaneId and
 * reloads; a final entry posts the event and finishes. The back bar pops the stack and reloads the
 * parent level, closing once only the root is left. Each successful response replaces
 * listCategorys and sets hasUnknown, which decides how the next tap is handled.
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

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.adapter.ChooseParentAdapter;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.ModelPlaneParent;
import cn.britenor.android.jyq.entity.ModelPlaneParents;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.ParentResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.http.OkHttpManager;
import cn.britenor.android.jyq.widget.CustomDialog;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class ChooseParentActivity extends BaseActivity {

    private List<ModelPlaneParent> listCategorys = new ArrayList<>();
    private ChooseParentAdapter mParentAdapter;
    /**
     * Sent by getData as airplaneTypeId; 0 is the root level. It is set to the tapped or popped id
     * just before each reload.
     */
    private int airplaneId = 0;
    private boolean isFirstClick;
    private boolean isFinal;
    // Stack of visited airplane type ids, most recent first
    private ArrayList<String> finishId = new ArrayList<>();
    /**
     * Id of the entry last tapped while hasUnknown was 0. Final picks made at a level with
     * hasUnknown set report it in the slot where the position-0 entry reports its own id.
     */
    private int currentId;
    private CustomDialog customDialog;
    /**
     * Copied from each successful response. When it is non-zero, list position 0 ends the
     * selection at the current level instead of drilling down.
     */
    private int hasUnknown;

    /**
     * Each argument travels as an extra under the key onCreate reads; cId is stored as categoryId.
     * An actionId of 0 is replaced by 13 in init.
     */
    public static void openActivity(Context context, int creatorId, String creatorName, String categoryName, int parentCpkId, int cId, int modelBrandId, int specificationsId, int airlineCompanyId, int type, int actionId) {
        Intent intent = new Intent(context, ChooseParentActivity.class);
        intent.putExtra("creatorId", creatorId);
        intent.putExtra("creatorName", creatorName);
        intent.putExtra("categoryName", categoryName);
        intent.putExtra("parentCpkId", parentCpkId);
        intent.putExtra("categoryId", cId);
        intent.putExtra("modelBrandId", modelBrandId);
        intent.putExtra("specificationsId", specificationsId);
        intent.putExtra("airlineCompanyId", airlineCompanyId);
        intent.putExtra("type", type);
        intent.putExtra("actionId", actionId);
        context.startActivity(intent);
    }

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

    private int mPage = 1;
    int creatorId = 0;
    String creatorName = "";
    int type;
    String categoryName = "";
    int parentCpkId;
    int categoryId;
    /**
     * Passing -1 through openActivity keeps getData from sending that filter; a missing extra is
     * read as 0 in onCreate and is sent.
     */
    int modelBrandId = -1;
    int specificationsId = -1;
    int airlineCompanyId = -1;
    int actionId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_type);
        // Views must be bound before init, because initView writes to them at once.
        ButterKnife.bind(this);
        creatorId = getIntent().getIntExtra("creatorId", 0);
        creatorName = getIntent().getStringExtra("creatorName");
        categoryName = getIntent().getStringExtra("categoryName");
        parentCpkId = getIntent().getIntExtra("parentCpkId", 0);
        categoryId = getIntent().getIntExtra("categoryId", 0);
        modelBrandId = getIntent().getIntExtra("modelBrandId", 0);
        specificationsId = getIntent().getIntExtra("specificationsId", 0);
        airlineCompanyId = getIntent().getIntExtra("airlineCompanyId", 0);
        type = getIntent().getIntExtra("type", 0);
        actionId = getIntent().getIntExtra("actionId", 0);
        init();
    }

    void init() {
        // The root "0" stays at the bottom of the stack, so a size above 1 means the user is below
        // the root level.
        finishId.add(0, "0");
        initView();
        // 0 falls back to 13, which getData passes to PostRequest.SendJson.
        if (actionId == 0) {
            this.actionId = 13;
        }
        getData();
    }

    private void initView() {
        addChooseTypeTitle.setText("选择机型");
        // For categoryName "A" and creatorName "B" this shows "A > B > ". Each tap then replaces
        // the tail with the tapped name rather than appending to it.
        tvChoosePath.setText(categoryName + " > " + creatorName + " > ");
        mParentAdapter = new ChooseParentAdapter(ChooseParentActivity.this, listCategorys, type);
        chooseModelListview.setAdapter(mParentAdapter);
        chooseModelListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                final ModelPlaneParent chooseType = listCategorys.get(position);
                if (chooseType.getcName() != null) {
                    tvChoosePath.setText(categoryName + " > " + creatorName + " > " + chooseType.getcName());
                }
                // type 1 adds the model-count check. Apart from that, both branches follow the
                // same drill-down rules.
                if (type == 1) {
                    // An entry with no models opens a dialog instead. Its ok button closes this
                    // screen without posting any event, and cancel only dismisses the dialog.
                    if (chooseType.getModelCount() > 0) {
                        if (hasUnknown == 0) {
                            currentId = chooseType.getId();
                            // A final entry marks its row, sends its own id both as currentId and
                            // as the selected id, and closes. Any other entry becomes the next
                            // level's parent.
                            if (chooseType.getIsFinal() == 1) {
                                mParentAdapter.setNoChild(position);
                                EventBus.getDefault().post(new Event.CloseActivity(true, categoryName, creatorName, creatorId, chooseType.getcName(), currentId, categoryId, parentCpkId, chooseType.getId(), chooseType.getIsFinal()));
                                finish();
                            } else {
                                airplaneId = chooseType.getId();
                                // Pushing before the reload lets the response see a stack above 1
                                // and call hideMore(true).
                                finishId.add(0, String.valueOf(airplaneId));
                                getData();
                            }
                        } else {
                            // Position 0 ends the selection at this level. Its own id goes in the
                            // currentId slot, and airplaneId, the parent of the shown level, goes
                            // in the selected-id slot.
                            if (position == 0) {
                                EventBus.getDefault().post(new Event.CloseActivity(true, categoryName, creatorName, creatorId, chooseType.getcName(), chooseType.getId(), categoryId, parentCpkId, airplaneId, chooseType.getIsFinal()));
                                finish();
                            } else {
                                if (chooseType.getIsFinal() == 1) {
                                    mParentAdapter.setNoChild(position);
                                    // currentId comes from the last tap made while hasUnknown was
                                    // 0, or is 0 if there was none.
                                    EventBus.getDefault().post(new Event.CloseActivity(true, categoryName, creatorName, creatorId, chooseType.getcName(), currentId, categoryId, parentCpkId, chooseType.getId(), chooseType.getIsFinal()));
                                    finish();
                                } else {
                                    airplaneId = chooseType.getId();
                                    finishId.add(0, String.valueOf(airplaneId));
                                    getData();
                                }
                            }
                        }
                    } else {
                        customDialog = new CustomDialog(ChooseParentActivity.this, R.style.Customdialog, getString(R.string.update_hint),
                                "根据目前的筛选条件，暂未收录与#" + chooseType.getcName() + "#有关的藏品，是否创建新藏品？", new CustomDialog.ButtonListener() {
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
                    // No model count is checked here; otherwise this mirrors the type 1 rules
                    // above.
                    if (hasUnknown == 0) {
                        currentId = chooseType.getId();
                        if (chooseType.getIsFinal() == 1) {
                            mParentAdapter.setNoChild(position);
                            EventBus.getDefault().post(new Event.CloseActivity(true, categoryName, creatorName, creatorId, chooseType.getcName(), currentId, categoryId, parentCpkId, chooseType.getId(), chooseType.getIsFinal()));
                            finish();
                        } else {
                            airplaneId = chooseType.getId();
                            finishId.add(0, String.valueOf(airplaneId));
                            getData();
                        }
                    } else {
                        if (position == 0) {
                            EventBus.getDefault().post(new Event.CloseActivity(true, categoryName, creatorName, creatorId, chooseType.getcName(), chooseType.getId(), categoryId, parentCpkId, airplaneId, chooseType.getIsFinal()));
                            finish();
                        } else {
                            if (chooseType.getIsFinal() == 1) {
                                mParentAdapter.setNoChild(position);
                                EventBus.getDefault().post(new Event.CloseActivity(true, categoryName, creatorName, creatorId, chooseType.getcName(), currentId, categoryId, parentCpkId, chooseType.getId(), chooseType.getIsFinal()));
                                finish();
                            } else {
                                airplaneId = chooseType.getId();
                                finishId.add(0, String.valueOf(airplaneId));
                                getData();
                            }
                        }
                    }
                }
            }
        });
        relChooseTypeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(ChooseParentActivity.this, "app_add_commodity_choose_classification_choose_creator_choose_parent_back");
                // A stack above 1 means there is a parent level to go back to.
                if (finishId.size() > 1) {
                    // The entry under the top is the parent level. It becomes airplaneId before
                    // getData builds its request, and the top is popped after.
                    airplaneId = Integer.valueOf(finishId.get(1));
                    getData();
                    finishId.remove(0);
                    // Only a repeat of the shown id below the top entry is dropped.
                    if (finishId.lastIndexOf(String.valueOf(airplaneId)) > 0) {
                        // For a stack of 4,3,2,3,0, back loads 3 and pops to 3,2,3,0. The repeat
                        // at index 2 is then removed, leaving 3,2,0.
                        finishId.remove(finishId.lastIndexOf(String.valueOf(airplaneId)));
                    }
                } else {
                    // Only the root remains, so back leaves the screen without posting an event.
                    finish();
                }
            }
        });

    }

    private void getData() {
        // Each load asks for page 1 with up to 50 entries.
        mPage = 1;
        showProgress("数据加载中...");
        JsonObject params = new JsonObject();
        // Ids are sent as strings, while currentPage and pageSize are sent as numbers.
        params.addProperty("creatorId", String.valueOf(creatorId));
        params.addProperty("categoryId", String.valueOf(categoryId));
        params.addProperty("airplaneTypeId", String.valueOf(airplaneId));
        params.addProperty("currentPage", mPage);
        params.addProperty("pageSize", 50);
        // Brand, specification and airline filters are added only for type 1, and each one only
        // when it is not -1.
        if (type == 1) {
            params.addProperty("searchType", "1");
            if (modelBrandId != -1)
                params.addProperty("brandId", String.valueOf(modelBrandId));
            if (specificationsId != -1)
                params.addProperty("specificationId", String.valueOf(specificationsId));
            if (airlineCompanyId != -1)
                params.addProperty("airlineCompanyId", String.valueOf(airlineCompanyId));
        }


        Map<String, String> map = new HashMap<>();
        // The params are wrapped by PostRequest.SendJson with 2 and actionId, serialised to JSON,
        // and posted as the single form field "data".
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(getApplicationContext(), 2, actionId, params.toString())));
        OkHttpManager.postAsyn(cn.britenor.android.jyq.app.MyApplication.getServerUrl(), map, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String json) {
                LogUtils.i(json);
                dismissProgress();
                ParentResponse cResponse = null;
                try {
                    // A parse failure only shows a toast. cResponse stays null, so the list and
                    // hasUnknown keep their old values.
                    cResponse = JSONUtils.json2Object(json, ParentResponse.class);
                } catch (Exception e) {
                    ToastUtils.showShort("服务器繁忙");
                }
                if (cResponse != null) {
                    if (cResponse.isSuccess()) {
                        // hideMore(true) is used below the root and hideMore(false) at the root,
                        // judged by the stack depth when the response arrives.
                        if (finishId.size() > 1) {
                            mParentAdapter.hideMore(true);
                        } else {
                            mParentAdapter.hideMore(false);
                        }
                        ModelPlaneParents mModelParent = cResponse.getData();
                        if (mModelParent != null) {
                            // hasUnknown is refreshed together with the list, so the next tap is
                            // judged by this level's value.
                            hasUnknown = mModelParent.getHasUnknown();
                            listCategorys.clear();
                            listCategorys.addAll(cResponse.getData().getTypeList());
                            mParentAdapter.notifyDataSetChanged();
                        } else {
                            // Without data nothing is cleared, so the entries already shown stay
                            // on screen.
                            listCategorys.addAll(new ArrayList<ModelPlaneParent>());
                            mParentAdapter.notifyDataSetChanged();
                        }
                        // mPage moves past 1 only when the server reports more pages than the
                        // current one.
                        if (mModelParent != null && mModelParent.getCurrentPage() < mModelParent.getTotalPage()) {
                            mPage++;
                        }
                    } else {
                        // An expired token leads to showExit; any other failure shows the server's
                        // message.
                        if (cResponse.isTokenTimeout()) {
                            showExit();
                        } else {
                            ToastUtils.showShort(cResponse.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // On a network failure the progress indicator is closed and the error is printed;
                // the list is left as it was.
                dismissProgress();
                printError(e);
            }
        });
    }


}
