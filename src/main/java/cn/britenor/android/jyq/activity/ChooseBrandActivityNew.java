/*
 * Lists either model brands or scale specifications for the add-collection flow and returns the
 * tapped entry to the caller through setResult. The from extra picks the mode: 1 for brands, 2 for
 * specifications. onCreate reads the filter extras. init sets the title and starts the first
 * fetch, and initView installs the matching adapter, item-click handler and pull listener.
 * getBrands and getSpecifications post the filters through OkHttpManager. Their callbacks refill
 * the shared listData or listSpec, notify the adapter, show or hide the empty view and close the
 * pull layout's refresh or load-more indicator. Specification loading pages through mPage; brand
 * requests carry no page.
 */
package cn.britenor.android.jyq.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.entity.ModelBrand;
import cn.britenor.android.jyq.entity.ModelBrands;
import cn.britenor.android.jyq.entity.Specification;
import cn.britenor.android.jyq.entity.Specifications;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.ModelBrandResponse;
import cn.britenor.android.jyq.response.SpecificationResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.utils.http.OkHttpManager;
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
 * @description: 添加藏品界面---选择品牌比例
 */


public class ChooseBrandActivityNew extends BaseActivity {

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
    @Bind(R.id.choose_brand_listview)
    MyListView chooseBrandListview;
    @Bind(R.id.commodity_brand_pulllayout)
    PullableLayout commodityBrandPulllayout;
    private MyBrandAdapter mAdapter;
    private MySpecAdapter mySpecAdapter;
    /**
     * Hot brands followed by normal brands. The same list object is handed to MyBrandAdapter, so
     * clearing and refilling it here and then calling notifyDataSetChanged updates the list view.
     */
    private List<cn.britenor.android.jyq.entity.ModelBrand> listData = new ArrayList<>();
    /**
     * Shared the same way with MySpecAdapter. Pages are appended here as load-more requests
     * succeed.
     */
    private List<Specification> listSpec = new ArrayList<>();
    /**
     * Kept after each brand response because MyBrandAdapter.getView reads its hot-list size to
     * place the second section header.
     */
    private ModelBrands modelBrands;
    private CustomDialog customDialog;
    /**
     * Next specification page to request. It is reset to 1 on pull-down and raised after each
     * non-empty page. Brand requests never send or change it.
     */
    private int mPage = 1;
    /**
     * True while a brand request came from pull-up, so the callback closes the load-more indicator
     * instead of the refresh one.
     */
    private boolean brandLoadMore;
    /**
     * Filter values; -1 means the filter is left out of the request. onCreate overwrites each
     * field from the intent with a default of 0, so a filter is left out only when the caller
     * passes -1.
     */
    int from, type, categoryId = -1, creatorId = -1, airModelTypeId = -1, finalInt = -1, specificationsId = -1, airlineCompanyId = -1, modelBrandId = -1;
    @Bind(R.id.dynamic_search_nodata_img)
    ImageView dynamicSearchNodataImg;
    @Bind(R.id.dynamic_search_tv_nodata)
    TextView dynamicSearchTvNodata;
    @Bind(R.id.dynamic_search_rel_nodata)
    RelativeLayout dynamicSearchRelNodata;


    /**
     * Starts the screen with request code 20, the same number initView uses as the specification
     * result code. The from argument, not the choice of opener, decides which list is shown.
     */
    public static void openActivityForResultGetSPECIFICATION(Activity fromActivity, int from, int type, int categoryId, int creatorId, int airModelTypeId, int finalInt, int specificationsId, int airlineCompanyId, int modelBrandId) {
        Intent intent = new Intent(fromActivity, ChooseBrandActivityNew.class);
        intent.putExtra("from", from);
        intent.putExtra("type", type);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("creatorId", creatorId);
        intent.putExtra("airModelTypeId", airModelTypeId);
        intent.putExtra("finalInt", finalInt);
        intent.putExtra("specificationsId", specificationsId);
        intent.putExtra("airlineCompanyId", airlineCompanyId);
        intent.putExtra("modelBrandId", modelBrandId);
        fromActivity.startActivityForResult(intent, 20);
    }


    /**
     * Same extras as the specification opener, but with request code 19, matching the brand result
     * code set in initView.
     */
    public static void openActivityForResultGetBRAND(Activity fromActivity, int from, int type, int categoryId, int creatorId, int airModelTypeId, int finalInt, int specificationsId, int airlineCompanyId, int modelBrandId) {
        Intent intent = new Intent(fromActivity, ChooseBrandActivityNew.class);
        intent.putExtra("from", from);
        intent.putExtra("type", type);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("creatorId", creatorId);
        intent.putExtra("airModelTypeId", airModelTypeId);
        intent.putExtra("finalInt", finalInt);
        intent.putExtra("specificationsId", specificationsId);
        intent.putExtra("airlineCompanyId", airlineCompanyId);
        intent.putExtra("modelBrandId", modelBrandId);
        fromActivity.startActivityForResult(intent, 19);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_brand_new);
        // Binding must follow setContentView, because the ViewBinder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        // A missing extra reads as 0, which counts as a real filter value, not as -1.
        from = getIntent().getIntExtra("from", 0);
        type = getIntent().getIntExtra("type", 0);
        categoryId = getIntent().getIntExtra("categoryId", 0);
        creatorId = getIntent().getIntExtra("creatorId", 0);
        airModelTypeId = getIntent().getIntExtra("airModelTypeId", 0);
        finalInt = getIntent().getIntExtra("finalInt", 0);
        specificationsId = getIntent().getIntExtra("specificationsId", 0);
        airlineCompanyId = getIntent().getIntExtra("airlineCompanyId", 0);
        modelBrandId = getIntent().getIntExtra("modelBrandId", 0);
        init();
    }

    /**
     * For any from value other than 1 or 2, no title is set and no fetch or adapter is set up.
     * initView still installs the pull listener, whose update call then does nothing.
     */
    void init() {
        if (from == 1) {
            addChooseCompanyTitle.setText("选择品牌");
            getBrands();
        } else if (from == 2) {
            addChooseCompanyTitle.setText("选择比例");
            getSpecifications();
        }
        initView();
    }

    /**
     * isPullUp is 1 for pull-down refresh and 2 for pull-up load more, as passed by the listener
     * in initView.
     */
    private void update(final int isPullUp) {
        if (from == 1) {
            // This is set before the request so the async callback knows which pull indicator to
            // close.
            brandLoadMore = isPullUp != 1;
            if (isPullUp == 1) {// 下拉刷新
                mPage = 1;
                // Resetting mPage has no effect on the request here, and both branches send the
                // same full brand query.
                getBrands();
            } else {
                getBrands();
            }
        } else if (from == 2) {
            if (isPullUp == 1) {// 下拉刷新
                // Pull-down restarts paging, so the callback treats the response as page 1 and
                // replaces the list.
                mPage = 1;
                getSpecifications();
            } else {
                getSpecifications();
            }
        }
    }

    /**
     * Builds a JSON filter from each field not equal to -1 and renames some keys on the way:
     * airModelTypeId becomes airplaneTypeId, finalInt becomes isFinal and specificationsId becomes
     * specificationId. The filter is wrapped by PostRequest.SendJson and posted as the data form
     * field. modelBrandId is not sent.
     */
    private void getBrands() {
        showProgress("数据加载中...");
        JsonObject jsonObject = new JsonObject();
        if (categoryId != -1) {
            jsonObject.addProperty("categoryId", String.valueOf(categoryId));
        }
        if (creatorId != -1) {
            jsonObject.addProperty("creatorId", String.valueOf(creatorId));
        }
        if (airModelTypeId != -1) {
            jsonObject.addProperty("airplaneTypeId", String.valueOf(airModelTypeId));
        }
        if (finalInt != -1) {
            jsonObject.addProperty("isFinal", String.valueOf(finalInt));
        }
        if (specificationsId != -1) {
            jsonObject.addProperty("specificationId", String.valueOf(specificationsId));
        }
        if (airlineCompanyId != -1) {
            jsonObject.addProperty("airlineCompanyId", String.valueOf(airlineCompanyId));
        }
        // Search mode (type 1) adds searchType; the adapter then also shows per-entry model
        // counts.
        if (type == 1) {
            jsonObject.addProperty("searchType", "1");
        }
        Map<String, String> params = new HashMap<>();
        // The 2, 8 arguments are the only difference from the specification request's wrapper
        // call, which passes 2, 9.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(getApplicationContext(), 2, 8, jsonObject.toString())));
        OkHttpManager.postAsyn(cn.britenor.android.jyq.app.MyApplication.getServerUrl(), params, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String data) {
                // The progress dialog is dismissed before parsing, so it also closes when parsing
                // throws.
                dismissProgress();
                try {
                    ModelBrandResponse brandResponse = JSONUtils.json2Object(data, ModelBrandResponse.class);
                    if (brandResponse.isSuccess()) {
                        modelBrands = brandResponse.getData();
                        // A missing hot or normal list counts as no data. The list is cleared and
                        // the adapter notified so old rows disappear, and the empty view is shown.
                        if (modelBrands == null || modelBrands.getNormalList() == null || modelBrands.getHotList() == null) {
                            listData.clear();
                            listData.addAll(new ArrayList<ModelBrand>());
                            mAdapter.notifyDataSetChanged();
                            dynamicSearchRelNodata.setVisibility(View.VISIBLE);
                            if (brandLoadMore) {
                                commodityBrandPulllayout.loadmoreFinish(0);
                            } else {
                                commodityBrandPulllayout.refreshFinish(0);
                            }
                        } else {
                            listData.clear();
                            // Hot brands go first, and MyBrandAdapter depends on this order: index
                            // hotList.size() is treated as the first normal brand.
                            listData.addAll(modelBrands.getHotList());
                            listData.addAll(modelBrands.getNormalList());
                            mAdapter.notifyDataSetChanged();
                            if (brandLoadMore) {
                                commodityBrandPulllayout.loadmoreFinish(0);
                            } else {
                                commodityBrandPulllayout.refreshFinish(0);
                            }
                            dynamicSearchRelNodata.setVisibility(View.GONE);
                        }

                    }else if (brandResponse.isTokenTimeout()){
                        // mPage never changes in brand mode, so brandLoadMore picks the indicator.
                        // refreshFinish and loadmoreFinish get 0 on success paths and 1 on error
                        // paths.
                        if (!brandLoadMore) {// 下拉刷新
                            commodityBrandPulllayout.refreshFinish(1);
                        } else {
                            commodityBrandPulllayout.loadmoreFinish(1);
                        }
                        showExit();
                    } else {
                        if (!brandLoadMore) {// 下拉刷新
                            commodityBrandPulllayout.refreshFinish(1);
                        } else {
                            commodityBrandPulllayout.loadmoreFinish(1);
                        }
                        ToastUtils.showShort(brandResponse.getMsg());
                    }
                } catch (Exception e) {
                    if (!brandLoadMore) {// 下拉刷新
                        commodityBrandPulllayout.refreshFinish(1);
                    } else {
                        commodityBrandPulllayout.loadmoreFinish(1);
                    }
                    ToastUtils.showShort("服务器繁忙");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                BaseActivity.printError(e);
                dismissProgress();
                ToastUtils.showShort("服务器繁忙");
                if (brandLoadMore) {
                    commodityBrandPulllayout.loadmoreFinish(1);
                } else {
                    commodityBrandPulllayout.refreshFinish(1);
                }
            }
        });
    }

    /**
     * Sends the current page plus the same filters as getBrands, except that modelBrandId goes out
     * as brandId and specificationsId is not sent.
     */
    private void getSpecifications() {
        showProgress("数据加载中...");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", String.valueOf(mPage));
        if (categoryId != -1) {
            jsonObject.addProperty("categoryId", String.valueOf(categoryId));
        }
        if (creatorId != -1) {
            jsonObject.addProperty("creatorId", String.valueOf(creatorId));
        }
        if (airModelTypeId != -1) {
            jsonObject.addProperty("airplaneTypeId", String.valueOf(airModelTypeId));
        }
        if (finalInt != -1) {
            jsonObject.addProperty("isFinal", String.valueOf(finalInt));
        }
        if (modelBrandId != -1) {
            jsonObject.addProperty("brandId", String.valueOf(modelBrandId));
        }
        if (airlineCompanyId != -1) {
            jsonObject.addProperty("airlineCompanyId", String.valueOf(airlineCompanyId));
        }
        if (type == 1) {
            jsonObject.addProperty("searchType", "1");
        }
        Map<String, String> params = new HashMap<>();
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(getApplicationContext(), 2, 9, jsonObject.toString())));
        OkHttpManager.postAsyn(cn.britenor.android.jyq.app.MyApplication.getServerUrl(), params, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String data) {
                dismissProgress();
                try {
                    SpecificationResponse specificationResponse = JSONUtils.json2Object(data, SpecificationResponse.class);
                    if (specificationResponse.isSuccess()) {
                        Specifications specifications = specificationResponse.getData();
                        // On page 1 an empty answer clears the list and shows the empty view. On a
                        // later page the list is kept and mPage is not raised, so the next pull-up
                        // asks for the same page again.
                        if (specifications == null || specifications.getSpecList() == null) {
                            if (mPage == 1) {
                                listSpec.clear();
                                listSpec.addAll(new ArrayList<Specification>());
                                mySpecAdapter.notifyDataSetChanged();
                                dynamicSearchRelNodata.setVisibility(View.VISIBLE);
                                commodityBrandPulllayout.refreshFinish(0);
                            } else {
                                commodityBrandPulllayout.loadmoreFinish(0);
                            }
                        } else {
                            // Page 1 replaces the list; a later page is appended.
                            if (mPage == 1) {
                                listSpec.clear();
                                listSpec.addAll(specifications.getSpecList());
                                mySpecAdapter.notifyDataSetChanged();
                                commodityBrandPulllayout.refreshFinish(0);
                            } else {
                                listSpec.addAll(specifications.getSpecList());
                                mySpecAdapter.notifyDataSetChanged();
                                commodityBrandPulllayout.loadmoreFinish(0);
                            }
                            // Example: the first load asks for page 1, replaces the list and moves
                            // mPage to 2. A pull-up then asks for page 2, appends it and moves to
                            // 3, and a pull-down resets mPage to 1 in update.
                            mPage++;
                            dynamicSearchRelNodata.setVisibility(View.GONE);
                        }
                    } else if (specificationResponse.isTokenTimeout()){
                        showExit();
                        // mPage is still the page that was requested, because it is raised only on
                        // success; page 1 means the request was an initial load or a pull-down.
                        if (mPage == 1) {// 下拉刷新
                            commodityBrandPulllayout.refreshFinish(1);
                        } else {
                            commodityBrandPulllayout.loadmoreFinish(1);
                        }
                    } else {
                        ToastUtils.showShort(specificationResponse.getMsg());
                        if (mPage == 1) {// 下拉刷新
                            commodityBrandPulllayout.refreshFinish(1);
                        } else {
                            commodityBrandPulllayout.loadmoreFinish(1);
                        }
                    }
                } catch (Exception e) {
                    // Parsing or view errors close the indicator as failed and leave mPage
                    // unchanged, so a retry asks for the same page.
                    ToastUtils.showShort("服务器繁忙");
                    if (mPage == 1) {// 下拉刷新
                        commodityBrandPulllayout.refreshFinish(1);
                    } else {
                        commodityBrandPulllayout.loadmoreFinish(1);
                    }
                }
            }

            // mPage was not raised, so page 1 still identifies a refresh and any other value a
            // load-more.
            @Override
            public void onFailure(Request request, Exception e) {
                BaseActivity.printError(e);
                dismissProgress();
                ToastUtils.showShort("服务器繁忙");
                if (mPage == 1) {// 下拉刷新
                    commodityBrandPulllayout.refreshFinish(1);
                } else {
                    commodityBrandPulllayout.loadmoreFinish(1);
                }
            }
        });
    }

    /**
     * Builds the adapter and click handler for the active mode, then installs the pull listener
     * for both modes.
     */
    private void initView() {
        if (from == 1) {
            mAdapter = new MyBrandAdapter(listData);
            // -1 matches no row, so no entry starts out as checked.
            mAdapter.setCheck(-1);
            chooseBrandListview.setAdapter(mAdapter);
            chooseBrandListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // In search mode only brands with a positive model count are returned. A brand
                    // with no models opens a dialog instead.
                    if (type == 1) {
                        if (((ModelBrand) mAdapter.getItem(position)).getModelCount() > 0) {
                            mAdapter.setCheck(position);
                            Intent intent = new Intent();
                            intent.putExtra("brandName", ((ModelBrand) mAdapter.getItem(position)).getBrandName());
                            intent.putExtra("brandId", ((ModelBrand) mAdapter.getItem(position)).getId());
                            intent.putExtra("brandLogo", ((ModelBrand) mAdapter.getItem(position)).getLogo());
                            // Result code 19 carries brandName, brandId and brandLogo back to the
                            // caller.
                            ChooseBrandActivityNew.this.setResult(19, intent);
                            ChooseBrandActivityNew.this.finish();
                        } else {
                            // ok closes the dialog and finishes the screen without calling
                            // setResult, so the caller gets RESULT_CANCELED and no brand. cancel
                            // only closes the dialog and leaves the list open.
                            customDialog = new CustomDialog(ChooseBrandActivityNew.this, R.style.Customdialog, getString(R.string.update_hint), "根据目前的筛选条件，暂未收录与#" +
                                    listData.get(position).getBrandName() + "#有关的藏品，是否创建新藏品？", new CustomDialog.ButtonListener() {
                                @Override
                                public void ok() {
                                    customDialog.dismiss();
                                    ChooseBrandActivityNew.this.finish();
                                }

                                @Override
                                public void cancel() {
                                    customDialog.dismiss();
                                }
                            }, getString(R.string.ok), getString(R.string.cancel));
                            customDialog.show();
                        }
                    } else {
                        // Outside search mode any tapped brand is returned, whatever its count.
                        mAdapter.setCheck(position);
                        Intent intent = new Intent();
                        intent.putExtra("brandName", ((ModelBrand) mAdapter.getItem(position)).getBrandName());
                        intent.putExtra("brandId", ((ModelBrand) mAdapter.getItem(position)).getId());
                        intent.putExtra("brandLogo", ((ModelBrand) mAdapter.getItem(position)).getLogo());
                        ChooseBrandActivityNew.this.setResult(19, intent);
                        ChooseBrandActivityNew.this.finish();
                    }
                }
            });
        } else if (from == 2) {
            // Specification mode mirrors the brand setup with its own list and adapter.
            mySpecAdapter = new MySpecAdapter(listSpec);
            mySpecAdapter.setCheck(-1);
            chooseBrandListview.setAdapter(mySpecAdapter);
            chooseBrandListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (type == 1) {
                        // As in brand mode, a zero count in search mode opens the create-new
                        // dialog instead of returning.
                        if (((Specification) mySpecAdapter.getItem(position)).getModelCount() > 0) {
                            mySpecAdapter.setCheck(position);
                            Intent intent = new Intent();
                            intent.putExtra("specificationsName", ((Specification) mySpecAdapter.getItem(position)).getcName());
                            intent.putExtra("specificationsId", ((Specification) mySpecAdapter.getItem(position)).getId());
                            // Result code 20 carries specificationsName and specificationsId back
                            // to the caller.
                            ChooseBrandActivityNew.this.setResult(20, intent);
                            ChooseBrandActivityNew.this.finish();
                        } else {
                            customDialog = new CustomDialog(ChooseBrandActivityNew.this, R.style.Customdialog, getString(R.string.update_hint), "根据目前的筛选条件，暂未收录与#" +
                                    listSpec.get(position).getcName() + "#有关的藏品，是否创建新藏品？", new CustomDialog.ButtonListener() {
                                @Override
                                public void ok() {
                                    customDialog.dismiss();
                                    ChooseBrandActivityNew.this.finish();
                                }

                                @Override
                                public void cancel() {
                                    customDialog.dismiss();
                                }
                            }, getString(R.string.ok), getString(R.string.cancel));
                            customDialog.show();
                        }
                    } else {
                        // Outside search mode any tapped specification is returned.
                        mySpecAdapter.setCheck(position);
                        Intent intent = new Intent();
                        intent.putExtra("specificationsName", ((Specification) mySpecAdapter.getItem(position)).getcName());
                        intent.putExtra("specificationsId", ((Specification) mySpecAdapter.getItem(position)).getId());
                        ChooseBrandActivityNew.this.setResult(20, intent);
                        ChooseBrandActivityNew.this.finish();
                    }

                }
            });
        }
        /**
         * 刷新操作
         */
        commodityBrandPulllayout.setOnRefreshListener(new PullableLayout.OnRefreshListener() {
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


    /**
     * Reached through the click listener installed by the ViewBinder. It logs an analytics event
     * before closing the screen without a result.
     */
    @OnClick(R.id.rel_choose_company_back)
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_choose_company_back:
                MobclickAgent.onEvent(this, "app_add_commodity_choose_brand_back");
                finish();
                break;
        }
    }

    /**
     * Holds the same list object as listData. checkPosition records the row passed to setCheck.
     */
    class MyBrandAdapter extends BaseAdapter {
        private List<ModelBrand> list = new ArrayList<>();
        private int checkPosition;

        public MyBrandAdapter(List<ModelBrand> data) {
            this.list = data;
        }

        public void setCheck(int position) {
            checkPosition = position;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses row views through a BrandItemHolder stored as the view's tag, so findViewById
         * runs only when a row is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BrandItemHolder holder;
            if (convertView == null) {
                convertView = View.inflate(ChooseBrandActivityNew.this, R.layout.commodity_brand_item, null);
                holder = new BrandItemHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.commodity_type);
                holder.countView = (TextView) convertView.findViewById(R.id.commodity_count);
                holder.checkView = (ImageView) convertView.findViewById(R.id.commodity_check);
                holder.categoryView = (TextView) convertView.findViewById(R.id.commodity_brand_category);
                convertView.setTag(holder);
            } else {
                holder = (BrandItemHolder) convertView.getTag();
            }
            ModelBrand item = list.get(position);
            ViewUtils.setText(holder.nameView, item.getBrandName());
            // categoryView is hidden in both branches before the header checks below, so a
            // recycled row that once showed a header loses it unless this position needs one.
            if (type == 1) {
                holder.categoryView.setVisibility(View.GONE);
                if (item.getModelCount() > 0) {
                    holder.countView.setVisibility(View.VISIBLE);
                    // The count is shown in full-width parentheses, so a count of 12 reads "（12）".
                    ViewUtils.setText(holder.countView, "（" + item.getModelCount() + "）");
                } else {
                    holder.countView.setVisibility(View.GONE);
                }
            } else {
                holder.categoryView.setVisibility(View.GONE);
                holder.countView.setVisibility(View.GONE);
            }

            // Position 0 always opens the hot-brand section.
            if (position == 0) {
                holder.categoryView.setText("常见品牌");
                holder.categoryView.setVisibility(View.VISIBLE);
            }
            // Marks the first normal brand. Example: with 3 hot and 5 normal brands, rows 0–2 are
            // hot and row 3 gets this header. With no hot brands, only the row-0 header appears,
            // because 0 is excluded here.
            if (position == modelBrands.getHotList().size() && position != 0) {
                holder.categoryView.setText("其他品牌");
                holder.categoryView.setVisibility(View.VISIBLE);
            }

            if (checkPosition == position) {
                holder.checkView.setVisibility(View.GONE);
            } else {
                holder.checkView.setVisibility(View.GONE);
            }

            return convertView;
        }

        class BrandItemHolder {
            TextView nameView;
            TextView countView;
            ImageView checkView;
            TextView categoryView;
        }
    }

    /**
     * Holds the same list object as listSpec. It uses the brand row layout but never shows the
     * category header.
     */
    class MySpecAdapter extends BaseAdapter {
        private List<Specification> list = new ArrayList<>();
        private int checkPosition;

        public MySpecAdapter(List<Specification> data) {
            this.list = data;
        }

        public void setCheck(int position) {
            checkPosition = position;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Mirrors MyBrandAdapter.getView without section headers; only the count column depends on
         * type.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SpecItemHolder holder;
            if (convertView == null) {
                convertView = View.inflate(ChooseBrandActivityNew.this, R.layout.commodity_brand_item, null);
                holder = new SpecItemHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.commodity_type);
                holder.countView = (TextView) convertView.findViewById(R.id.commodity_count);
                holder.checkView = (ImageView) convertView.findViewById(R.id.commodity_check);
                convertView.setTag(holder);
            } else {
                holder = (SpecItemHolder) convertView.getTag();
            }
            Specification item = list.get(position);
            ViewUtils.setText(holder.nameView, item.getcName());
            // Counts appear only in search mode and only when positive, so a recycled row must
            // hide the count again in the other cases.
            if (type == 1) {
                if (item.getModelCount() > 0) {
                    holder.countView.setVisibility(View.VISIBLE);
                    ViewUtils.setText(holder.countView, "（" + item.getModelCount() + "）");
                } else {
                    holder.countView.setVisibility(View.GONE);
                }
            } else {
                holder.countView.setVisibility(View.GONE);
            }

            if (checkPosition == position) {
                holder.checkView.setVisibility(View.GONE);
            } else {
                holder.checkView.setVisibility(View.GONE);
            }

            return convertView;
        }

        class SpecItemHolder {
            TextView nameView;
            TextView countView;
            ImageView checkView;
        }
    }

}
