/*
 * Lets the user pick an airline company from a paged server list and hand it back to the calling
 * activity. openActivityForResult packs filter ids and a mode into the intent, and onCreate reads
 * them back. initView then wires the list, the two search boxes and the pull layout, and fires the
 * first request. Every search, refresh or load-more ends in getData, which builds a JSON query
 * from mPage, the filters (mode 1 only) and the name or code text. It posts that query
 * asynchronously, and the callback replaces or appends listData and advances mPage. Tapping a row
 * returns a shortened company name and its id with result code 21, unless mode 1 finds no models
 * for that company, in which case a dialog is shown instead.
 */
package cn.britenor.android.jyq.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.entity.AirLineCompany;
import cn.britenor.android.jyq.entity.AirLineCompanys;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.AirLineCompanysResponse;
import cn.britenor.android.jyq.text.SimpleTextWatcher;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.utils.http.OkHttpManager;
import cn.britenor.android.jyq.widget.AllCapTransformationMethod;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.MyListView;
import cn.britenor.android.jyq.widget.pullableview.PullableLayout;

import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 选择航空公司
 */
public class ChooseCompanyActivity extends BaseActivity {

    /**
     * The mode: 1 adds the filter fields to each query and requires a model count above 0 before a
     * row can be returned; any other value returns whichever row is tapped.
     */
    int type;
    @Bind(R.id.ib_back)
    ImageView ibBack;
    @Bind(R.id.rel_choose_company_back)
    RelativeLayout relChooseCompanyBack;
    @Bind(R.id.add_choose_company_title)
    TextView addChooseCompanyTitle;
    @Bind(R.id.fragment_home_view)
    View fragmentHomeView;
    @Bind(R.id.choose_company_title)
    RelativeLayout chooseCompanyTitle;
    @Bind(R.id.choose_company_name)
    ImageView chooseCompanyName;
    @Bind(R.id.et_choose_company_name)
    EditText etChooseCompanyName;
    @Bind(R.id.choose_company_code)
    ImageView chooseCompanyCode;
    @Bind(R.id.et_choose_company_code)
    EditText etChooseCompanyCode;
    @Bind(R.id.choose_company_search)
    LinearLayout chooseCompanySearch;
    @Bind(R.id.choose_company_listview)
    MyListView chooseCompanyListview;
    @Bind(R.id.choose_company_pulllayout)
    PullableLayout chooseCompanyPulllayout;

    @Bind(R.id.nodata_img)
    ImageView nodataImg;
    @Bind(R.id.tv_nodata)
    TextView tvNodata;
    @Bind(R.id.nodata_tips)
    TextView nodataTips;
    @Bind(R.id.commodity_rel_nodata)
    RelativeLayout commodityRelNodata;

    private MyCompanyAdapter myCompanyAdapter;
    /**
     * The adapter holds this same list object, so the list view is updated by clearing or adding
     * here and then calling notifyDataSetChanged.
     */
    private List<AirLineCompany> listData = new ArrayList<>();
    /**
     * The next page to request. It is reset to 1 before a fresh search and raised only after a
     * non-empty page arrives, e.g. a first page of rows moves it from 1 to 2.
     */
    private int mPage = 1;
    private CustomDialog mDialog;
    /**
     * Set true only after an Enter-key search starts and cleared in both network callbacks, so
     * further Enter presses start nothing until the reply arrives.
     */
    private boolean clickData;//防止快速双击事件
    private String srString;
    /**
     * The current name and code search terms. The text watchers blank one of them whenever the
     * other box gets text, so after typing at most one of them is non-empty.
     */
    private String comName;
    private String iata;
    private int changeCase;
    /**
     * The caller's filter values. getData sends brandId and airplaneTypeId when they are non-zero
     * and the others when they are not -1, and only in mode 1.
     */
    int categoryId = -1, creatorId = -1, airplaneTypeId, finalInt = -1, brandId, specificationsId = -1;

    /**
     * Starts this screen with request code 21, the same number later passed to setResult, so the
     * calling Activity receives the pick in its onActivityResult.
     */
    public static void openActivityForResult(Activity context, int categoryId, int creatorId, int airplaneTypeId, int finalInt, int brandId, int specificationsId, int type) {
        Intent intent = new Intent(context, ChooseCompanyActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("creatorId", creatorId);
        intent.putExtra("airplaneTypeId", airplaneTypeId);
        intent.putExtra("finalInt", finalInt);
        intent.putExtra("brandId", brandId);
        intent.putExtra("specificationsId", specificationsId);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, 21);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_company);
        // Binding has to follow setContentView, because every bound view is required and is looked
        // up in the inflated layout.
        ButterKnife.bind(this);
        // An extra missing from the intent reads as 0, not -1, so for the fields checked against
        // -1 in getData a missing extra counts as a set filter.
        categoryId = getIntent().getIntExtra("categoryId", 0);
        creatorId = getIntent().getIntExtra("creatorId", 0);
        airplaneTypeId = getIntent().getIntExtra("airplaneTypeId", 0);
        finalInt = getIntent().getIntExtra("finalInt", 0);
        brandId = getIntent().getIntExtra("brandId", 0);
        specificationsId = getIntent().getIntExtra("specificationsId", 0);
        type = getIntent().getIntExtra("type", 0);
        // init only calls initView, which also sends the first page request.
        init();
    }

    void init() {

        initView();

    }

    /**
     * 上拉，刷新
     */
    private void update(int type) {
        // The type parameter, not the field, decides here. A value of 1 restarts from page 1; any
        // other value requests mPage as it stands, which after a successful load is already the
        // next page. For example, after pages 1 and 2 have loaded mPage is 3, so load-more asks
        // for page 3.
        if (type == 1) {
            mPage = 1;
            getData();
        } else {
            getData();
        }
    }


    @OnClick({R.id.rel_choose_company_back, R.id.choose_company_name, R.id.choose_company_code})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_choose_company_back:
                //返回
                MobclickAgent.onEvent(this, "app_add_commodity_choose_company_back");
                finish();
                break;
            case R.id.choose_company_name:
                //名称搜索
                MobclickAgent.onEvent(this, "app_choose_company_name");
                // The name icon searches by name only. iata is not reread here, but the name
                // watcher has already blanked it whenever the name box has text.
                comName = etChooseCompanyName.getText().toString().trim();
                if (comName != null && comName.length() > 0) {
                    update(1);
                } else {
                    ToastUtils.showShort("至少输入一项搜索条件");
                }

                break;
            case R.id.choose_company_code:
                //编码搜索
                MobclickAgent.onEvent(this, "app_choose_company_code");
                // The code icon accepts either box. Because each watcher empties the other box,
                // normally only one term reaches getData.
                comName = etChooseCompanyName.getText().toString().trim();
                iata = etChooseCompanyCode.getText().toString().trim();
                if (comName != null && comName.length() > 0 || iata != null && iata.length() > 0) {
                    update(1);
                } else {
                    ToastUtils.showShort("至少输入一项搜索条件");
                }

                break;
        }
    }

    private void initView() {

        // The first load asks for page 1 with no search terms.
        getData();
        // This transformation changes only how the code is displayed, so iata is read and sent
        // exactly as typed.
        etChooseCompanyCode.setTransformationMethod(new AllCapTransformationMethod());
        etChooseCompanyName.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        myCompanyAdapter = new MyCompanyAdapter(listData);
        // -1 marks no row as checked to begin with.
        myCompanyAdapter.setChecked(-1);
        chooseCompanyListview.setAdapter(myCompanyAdapter);
        chooseCompanyListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myCompanyAdapter.setChecked(position);
                if (type == 1) {
                    // In mode 1 a company with no models cannot be returned; this is the same
                    // count the row shows in brackets.
                    if (((AirLineCompany) myCompanyAdapter.getItem(position)).getModelCount() > 0) {
                        Intent intent = new Intent();

                        // The Chinese and English short names are joined by two spaces and cut to
                        // 25 characters plus an ellipsis, e.g. a 30-character result becomes its
                        // first 25 characters followed by "...".
                        String companyName = ((AirLineCompany) myCompanyAdapter.getItem(position)).getcSimple() + "  " + ((AirLineCompany) myCompanyAdapter.getItem(position)).geteSimple();
                        if (companyName.length() > 25) {
                            intent.putExtra("modelCompany", companyName.substring(0, 25) + "...");

                        } else {
                            intent.putExtra("modelCompany", companyName);
                        }

                        intent.putExtra("airlineCompanyId", ((AirLineCompany) myCompanyAdapter.getItem(position)).getId());
                        // Result code 21 matches the request code used in openActivityForResult.
                        setResult(21, intent);
                        finish();
                    } else {
                        //直接建立藏品
                        mDialog = new CustomDialog(ChooseCompanyActivity.this, R.style.Customdialog, getString(R.string.update_hint), "根据目前的筛选条件，暂未收录与#" + listData.get(position).getcSimple() + "#有关的藏品，是否创建新藏品？", new CustomDialog.ButtonListener() {

                            @Override
                            public void ok() {
                                mDialog.dismiss();
                                finish();
                            }

                            @Override
                            public void cancel() {
                                mDialog.dismiss();
                            }
                        }, getString(R.string.ok), getString(R.string.cancel));
                        mDialog.show();
                    }
                } else {
                    // Outside mode 1 any row is returned, whatever its model count.
                    Intent intent = new Intent();

                    String companyName = ((AirLineCompany) myCompanyAdapter.getItem(position)).getcSimple() + "  " + ((AirLineCompany) myCompanyAdapter.getItem(position)).geteSimple();
                    if (companyName.length() > 25) {
                        intent.putExtra("modelCompany", companyName.substring(0, 25) + "...");

                    } else {
                        intent.putExtra("modelCompany", companyName);
                    }

                    intent.putExtra("airlineCompanyId", ((AirLineCompany) myCompanyAdapter.getItem(position)).getId());
                    setResult(21, intent);
                    finish();
                }


            }
        });

        // 设置搜索点击监听
        etChooseCompanyName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // There is no check on the key action, so Enter arrives here for both key down and
                // key up; clickData stops the second event from starting another request. The
                // keyboard is hidden whether or not a search starts, and returning false lets the
                // EditText handle the key as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // 搜索
                    comName = etChooseCompanyName.getText().toString().trim();
                    if (comName != null && comName.length() > 0) {
                        if (!clickData) {
                            update(1);
                            clickData = true;
                        }
                    } else {
                        ToastUtils.showShort("至少输入一项搜索条件");
                    }
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return false;
            }
        });
        etChooseCompanyName.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // Typing a name clears the code box and term. That setText fires the code watcher
                // with empty text, which does nothing, so the two watchers do not loop.
                if (s != null && s.length() > 0) {
                    etChooseCompanyCode.setText("");
                    iata = "";
                }
            }
        });
        etChooseCompanyCode.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Typing a code clears the name box and term. That setText fires the name watcher
                // with empty text, which does nothing.
                if (s != null && s.length() > 0) {
                    etChooseCompanyName.setText("");
                    comName = "";
                    // A code of exactly two characters searches at once, so typing a second
                    // character sends the request; a third character does not search again.
                    if (s.length() == 2) {
                        iata = etChooseCompanyCode.getText().toString().trim();
                        update(1);
                    }
                }
            }
        });

        // Pulling down restarts at page 1, and pulling up asks for the next page.
        chooseCompanyPulllayout.setOnRefreshListener(new PullableLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullableLayout pullableLayout) {

                update(1);
            }

            @Override
            public void onLoadMore(PullableLayout pullableLayout) {

                update(2);
            }
        });

    }

    private void getData() {

        // The query is rebuilt from the current fields on every call, so the page, filters and
        // terms at call time decide what is asked.
        JsonObject jsonObject = new JsonObject();
        // Every value is sent as a string, page numbers included, and the page size is fixed at 40
        // rows.
        jsonObject.addProperty("currentPage", String.valueOf(mPage));
        jsonObject.addProperty("pageSize", String.valueOf(40));
        if (type == 1) {
            //作为根据建立搜索
            if (brandId != 0) {
                //藏品品牌筛选 回传
                jsonObject.addProperty("brandId", String.valueOf(brandId));
            }
            if (airplaneTypeId != 0) {
                // 飞行器建立筛选
                jsonObject.addProperty("airplaneTypeId", String.valueOf(airplaneTypeId));
            }
            if (categoryId != -1) {
                // 藏品分类筛选
                jsonObject.addProperty("categoryId", String.valueOf(categoryId));
            }
            if (creatorId != -1) {
                jsonObject.addProperty("creatorId", String.valueOf(creatorId));
            }
            if (finalInt != -1) {
                jsonObject.addProperty("isFinal", String.valueOf(finalInt));
            }
            if (specificationsId != -1) {
                // 藏品规格筛选
                jsonObject.addProperty("specificationId", String.valueOf(specificationsId));
            }
            // searchType is sent only in mode 1, together with the filters above.
            jsonObject.addProperty("searchType", "1");
        }
        // The name and code terms are added in every mode, whenever they are non-empty.
        if (comName != null && comName.length() > 0) {
            //名称搜索
            jsonObject.addProperty("comName", comName);
        }
        if (iata != null && iata.length() > 0) {
            //编码搜索
            jsonObject.addProperty("iata", iata);
        }

        Map<String, String> paramsMap = new HashMap<>();
        // The query JSON is passed to PostRequest.SendJson, the result is serialized again, and it
        // is sent as the single form field "data".
        paramsMap.put("data", JSONUtils.object2Json(PostRequest.SendJson(getApplicationContext(), 2, 10, jsonObject.toString())));
        OkHttpManager.postAsyn(cn.britenor.android.jyq.app.MyApplication.getServerUrl(), paramsMap, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {

                // Cleared first so that a new Enter search can start whatever this reply holds.
                clickData = false;
                AirLineCompanysResponse airLineCompanysResponse = null;
                try {
                    airLineCompanysResponse = JSONUtils.json2Object(response, AirLineCompanysResponse.class);
                } catch (Exception e) {
                    ToastUtils.showShort("服务器异常，请重试...");
                }

                // An unparsable body has already shown a toast. The pull indicator is finished as failed.
                if (airLineCompanysResponse == null) {
                    if (mPage == 1) {
                        chooseCompanyPulllayout.refreshFinish(1);
                    } else {
                        chooseCompanyPulllayout.loadmoreFinish(1);
                    }
                    return;
                }
                if (airLineCompanysResponse.isSuccess()) {
                    AirLineCompanys airLineCompanysData = airLineCompanysResponse.getData();
                    if (airLineCompanysData != null) {
                        // A non-empty brand list either replaces the rows (page 1) or is appended
                        // to them (later pages), and only then is mPage raised.
                        if (airLineCompanysData.getBrandList() != null && airLineCompanysData.getBrandList().size() > 0) {
                            //有数据
                            if (mPage == 1) {
                                //刷新
                                listData.clear();
                                listData.addAll(airLineCompanysData.getBrandList());
                                myCompanyAdapter.notifyDataSetChanged();
                                commodityRelNodata.setVisibility(View.GONE);
                                chooseCompanyPulllayout.refreshFinish(0);
                            } else {
                                //加载更多
                                listData.addAll(airLineCompanysData.getBrandList());
                                myCompanyAdapter.notifyDataSetChanged();
                                commodityRelNodata.setVisibility(View.GONE);
                                chooseCompanyPulllayout.loadmoreFinish(0);
                            }
                            // mPage advances only when rows arrive, so an empty load-more keeps
                            // asking for the same page the next time.
                            mPage++;
                        } else {
                            //没有数据
                            if (mPage == 1) {
                                //刷新
                                listData.clear();
                                listData.addAll(new ArrayList<AirLineCompany>());
                                myCompanyAdapter.notifyDataSetChanged();
                                // An empty first page shows the no-data panel. An empty later page
                                // keeps the rows already shown and hides the panel.
                                commodityRelNodata.setVisibility(View.VISIBLE);
                                chooseCompanyPulllayout.refreshFinish(0);
                            } else {
                                //加载更多
                                commodityRelNodata.setVisibility(View.GONE);
                                chooseCompanyPulllayout.loadmoreFinish(0);
                            }
                        }
                    } else {
                        //没有数据
                        listData.clear();
                        // A null data object clears the list and shows the no-data panel even on a
                        // load-more, unlike an empty brand list.
                        listData.addAll(new ArrayList<AirLineCompany>());
                        myCompanyAdapter.notifyDataSetChanged();
                        commodityRelNodata.setVisibility(View.VISIBLE);
                        if (mPage == 1) {
                            chooseCompanyPulllayout.refreshFinish(0);
                        } else {
                            chooseCompanyPulllayout.loadmoreFinish(0);
                        }
                    }
                } else if (airLineCompanysResponse.isTokenTimeout()) {
                    // On a token timeout the pull indicator is closed as failed before showExit
                    // from BaseActivity is called.
                    if (mPage == 1) {
                        chooseCompanyPulllayout.refreshFinish(1);
                    } else {
                        chooseCompanyPulllayout.loadmoreFinish(1);
                    }
                    showExit();
                } else {
                    if (mPage == 1) {
                        chooseCompanyPulllayout.refreshFinish(1);
                    } else {
                        chooseCompanyPulllayout.loadmoreFinish(1);
                    }
                    // Any other unsuccessful reply shows the server's own message after the
                    // indicator is closed as failed.
                    ToastUtils.showShort(airLineCompanysResponse.getMsg());
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {

                // Cleared here too, so a failed request does not block later Enter searches.
                clickData = false;
                BaseActivity.printError(e);
                if (mPage == 1) {
                    chooseCompanyPulllayout.refreshFinish(1);
                } else {
                    chooseCompanyPulllayout.loadmoreFinish(1);
                }
                // A network failure leaves listData as it was but still shows the no-data panel.
                commodityRelNodata.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Renders the rows of the list it was given. It keeps that list by reference, so the activity
     * changes the list and calls notifyDataSetChanged.
     */
    class MyCompanyAdapter extends BaseAdapter {
        private List<AirLineCompany> list = new ArrayList<>();
        private int mCheckedPosition;

        public MyCompanyAdapter(List<AirLineCompany> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Notifies only when the position actually changes, so repeated taps on the same row cause
         * no extra redraw.
         */
        public void setChecked(int mCheckedPosition) {
            if (this.mCheckedPosition != mCheckedPosition) {
                this.mCheckedPosition = mCheckedPosition;
                notifyDataSetChanged();
            }
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Ids are just positions, so they change whenever the list is refreshed.
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Rows are recycled. A new row is inflated and its views are cached in a ViewHolder
            // stored as its tag, and a recycled row reuses that holder.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(ChooseCompanyActivity.this, R.layout.choose_company_item, null);

                viewHolder.countryView = (TextView) convertView.findViewById(R.id.choose_company_country);
                viewHolder.iataView = (TextView) convertView.findViewById(R.id.choose_company_iata);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.choose_company_name);
                viewHolder.englishNameView = (TextView) convertView.findViewById(R.id.choose_company_english_name);
                viewHolder.companyCenterView = (TextView) convertView.findViewById(R.id.company_center);
                viewHolder.countryCenterView = (TextView) convertView.findViewById(R.id.country_center);
                viewHolder.checkedView = (TextView) convertView.findViewById(R.id.choose_type_checked);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            AirLineCompany company = list.get(position);

            String countryName = company.getCountryName();
            // Country names longer than 4 characters are cut to 4 plus "...", e.g. a 6-character
            // name shows its first 4 characters followed by "...".
            if (countryName != null && countryName.length() > 4) {
                countryName = countryName.substring(0, 4) + "...";
            }
            // With an IATA code, the country and the code sit in their own views. Without one,
            // only the centred country view is shown.
            if (company.getIATA() != null && company.getIATA().length() > 0) {
                viewHolder.countryView.setVisibility(View.VISIBLE);
                viewHolder.iataView.setVisibility(View.VISIBLE);
                viewHolder.countryCenterView.setVisibility(View.GONE);
                ViewUtils.setText(viewHolder.countryView, countryName);
                ViewUtils.setText(viewHolder.iataView, company.getIATA());

            } else {
                viewHolder.countryView.setVisibility(View.GONE);
                viewHolder.iataView.setVisibility(View.GONE);
                viewHolder.countryCenterView.setVisibility(View.VISIBLE);
                ViewUtils.setText(viewHolder.countryCenterView, countryName);
            }

            // When the Chinese and English short names are equal, only one centred name is shown.
            // A null Chinese name takes the two-line branch.
            if (company.getcSimple() != null && company.getcSimple().equals(company.geteSimple())) {
                viewHolder.companyCenterView.setVisibility(View.VISIBLE);
                viewHolder.nameView.setVisibility(View.GONE);
                viewHolder.englishNameView.setVisibility(View.GONE);

                String englishName = company.geteSimple();
                // English names longer than 20 characters are cut to 20 plus "..."; the same limit
                // applies in both branches.
                if (englishName != null && englishName.length() > 20) {
                    englishName = englishName.substring(0, 20) + "...";
                }
                ViewUtils.setText(viewHolder.companyCenterView, englishName);

            } else {
                viewHolder.companyCenterView.setVisibility(View.GONE);
                viewHolder.nameView.setVisibility(View.VISIBLE);
                viewHolder.englishNameView.setVisibility(View.VISIBLE);
                String englishName = company.geteSimple();
                if (englishName != null && englishName.length() > 20) {
                    englishName = englishName.substring(0, 20) + "...";
                }

                ViewUtils.setText(viewHolder.nameView, company.getcSimple());
                ViewUtils.setText(viewHolder.englishNameView, englishName);
            }
            int modelCount = company.getModelCount();
            // The model count is shown in full-width brackets only when it is above 0, e.g. 3
            // shows as （3）.
            if (modelCount > 0) {
                viewHolder.checkedView.setVisibility(View.VISIBLE);
                ViewUtils.setText(viewHolder.checkedView, "（" + modelCount + "）");
            } else {
                viewHolder.checkedView.setVisibility(View.GONE);
            }
            return convertView;
        }

        class ViewHolder {
            TextView countryView;
            TextView iataView;
            TextView nameView;
            TextView englishNameView;
            TextView checkedView;
            TextView companyCenterView;
            TextView countryCenterView;
        }
    }

}
