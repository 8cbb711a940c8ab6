/*
 * Shows a searchable list of area-code entries that the caller passes in, and reports the user's
 * pick through EventBus. The opener packs the list and a request code into the intent. onCreate
 * reads them back, finishes at once if the list is absent, and otherwise fills the adapter with
 * the full list. Each edit of the search box builds a filtered copy from the full list, which
 * itself is left unchanged. Clicking an item posts the selection tagged with the request code,
 * then a close event, and then finishes.
 */
package cn.britenor.android.jyq.businessModel.authentication.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.authentication.adapter.AreaCodeAdapter;
import cn.britenor.android.jyq.businessModel.authentication.eventbar.AuthenticationEventbar;
import cn.britenor.android.jyq.businessModel.authentication.object.AreaCodeItem;
import cn.britenor.android.jyq.text.SimpleTextWatcher;
import cn.britenor.android.jyq.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/***
 * 国家区号页码
 */
public class SelectAreaCodeSearchActivity extends BaseActivity2 implements AreaCodeAdapter.Callback {

    private static final String INTENT_RESULT_LIST = "intent_result_list";
    private static final String INTENT_RESULT_CODE = "intent_result_code";
    /**
     * Full, unfiltered list from the intent. Every search filters this list, so clearing the box
     * brings back all entries.
     */
    private ArrayList<AreaCodeItem> extraAreaCodeItemList;
    /**
     * Sent back inside the selection event so the receiver can match the answer to its request. It
     * stays 0 when the intent has no extras.
     */
    private int extraRequestCode;

    private AreaCodeAdapter areaCodeAdapter;
    private LinearLayoutManager LinearLayoutManagerContent;

    @Bind(R.id.recyclerViewContent)
    RecyclerView recyclerViewContent;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.editText)
    EditText editText;

    public static void openActivitySelectAreaCodeActivity(Context context, ArrayList<AreaCodeItem> list, int requesCodet) {
        Intent intent = new Intent(context, SelectAreaCodeSearchActivity.class);
        intent.putParcelableArrayListExtra(INTENT_RESULT_LIST, list);
        intent.putExtra(INTENT_RESULT_CODE, requesCodet);
        // NEW_TASK allows the screen to be started from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.areacode_activity_search);
        ButterKnife.bind(this);
        headerTitle.setText("选择国家或地区");

        if (getIntent() != null
                && getIntent().getExtras() != null) {
            extraAreaCodeItemList = getIntent().getExtras().getParcelableArrayList(INTENT_RESULT_LIST);
            extraRequestCode = getIntent().getExtras().getInt(INTENT_RESULT_CODE);
        }

        // A null list, whether from missing extras or a missing key, ends the screen before the
        // adapter and watcher are set up. Because of this, the watcher never reads a null list.
        if (extraAreaCodeItemList == null) {
            ToastUtils.showDebug("数据为空");
            finish();
        } else {
            recyclerViewContent.setLayoutManager(LinearLayoutManagerContent = new LinearLayoutManager(this));
            recyclerViewContent.setAdapter(areaCodeAdapter = new AreaCodeAdapter(_activity, this));
            areaCodeAdapter.setList(extraAreaCodeItemList);

            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    List<AreaCodeItem> searchList = new ArrayList<>();
                    for (int i = 0; i < extraAreaCodeItemList.size(); i++) {
                        AreaCodeItem areaCodeItem = extraAreaCodeItemList.get(i);
                        // The match is a case-sensitive substring test on the name: typing "an"
                        // keeps a name containing "an" but not one with only "An". An empty box
                        // matches every item.
                        if (areaCodeItem.getName().contains(s)) {
                            searchList.add(areaCodeItem);
                        }
                    }

                    areaCodeAdapter.setList(searchList);
                }
            });
        }
    }

    @OnClick(R.id.layout_back_button)
    public void layoutBackButtonOnClick() {
        finish();
    }

    @Override
    public void clickItem(AreaCodeItem areaCodeItem) {
        // The chosen item carries the request code read in onCreate. A separate close event is
        // posted after it, and then this screen finishes itself.
        EventBus.getDefault().post(new AuthenticationEventbar.SelectAreaCode(extraRequestCode, areaCodeItem));
        EventBus.getDefault().post(new AuthenticationEventbar.CloseSelectAreaCode());
        finish();
    }
}
