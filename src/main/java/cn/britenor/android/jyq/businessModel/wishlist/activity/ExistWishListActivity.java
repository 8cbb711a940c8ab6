/*
 * Lists existing wishes that match the criteria of a Wish passed in the launch extras, so the user
 * can pick one or go on to create a new one. onCreate reads the "wish" parcelable and the admin
 * flag, writes a summary of company, pattern and scale into tvSelected, then fetches matching
 * wishes using that wish's ids. An empty or missing result forwards straight to CreateWishActivity
 * through jumpNext. Otherwise, tapping an item copies that item's id, brand id, register number
 * and pattern display into the selected wish before forwarding. Every forward finishes this
 * activity, so leaving the creation screen does not return here.
 */
package cn.britenor.android.jyq.businessModel.wishlist.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.wishlist.adapter.ExistWishListAdapter;
import cn.britenor.android.jyq.businessModel.wishlist.object.Wish;
import cn.britenor.android.jyq.businessModel.wishlist.object.WishList;
import cn.britenor.android.jyq.businessModel.wishlist.request.WishListRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ExistWishListActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tvSelected)
    TextView tvSelected;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.btnAddNew)
    Button btnAddNew;
    private ExistWishListAdapter adapter;
    /**
     * The wish from the launch extras. Item clicks change it in place before passing it on. It
     * stays null when the launch carried no extras, and in that case no fetch is sent.
     */
    private Wish selectedWish;
    /**
     * Set to this in onCreate before the adapter and listeners are created, and read by each of
     * them.
     */
    private Context context;
    /**
     * Read from "wish_edit_by_admin" with a default of false, and passed on unchanged in every
     * bundle sent to CreateWishActivity.
     */
    private boolean isWishEidtByAdmin;

    /**
     * The bundle is optional. When it is null, the activity starts without extras, and onCreate
     * hides tvSelected.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ExistWishListActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exist_wish_list_activity);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            Bundle bundle = this.getIntent().getExtras();
            if (bundle != null) {
                this.selectedWish = bundle.getParcelable("wish");
                this.isWishEidtByAdmin = bundle.getBoolean("wish_edit_by_admin", false);
                // Each non-empty part is followed by a space. For example, company "A", an empty
                // pattern and scale "B" give "A B ".
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(selectedWish.getCompanyName()))
                    stringBuilder.append(selectedWish.getCompanyName() + " ");
                if (!TextUtils.isEmpty(selectedWish.getPatternDesc()))
                    stringBuilder.append(selectedWish.getPatternDesc() + " ");
                if (!TextUtils.isEmpty(selectedWish.getScaleName()))
                    stringBuilder.append(selectedWish.getScaleName() + " ");
                tvSelected.setText(stringBuilder.toString());
                // The summary is empty only when all three parts are empty, and in that case the
                // row is hidden instead of showing blank text.
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    tvSelected.setVisibility(View.VISIBLE);
                } else {
                    tvSelected.setVisibility(View.GONE);
                }
            } else {
                tvSelected.setVisibility(View.GONE);
            }
        }
        headerTitle.setText(getString(R.string.wish_exist_title));
        context = this;
        // Glide.with(context) gives the adapter an image loader tied to this activity's lifecycle.
        adapter = new ExistWishListAdapter(context, Glide.with(context));
        adapter.setOnItemClickListener(new ExistWishListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(Wish wish) {
                Bundle bundle = new Bundle();
                // Only these four fields come from the tapped item. The other criteria, such as
                // company, scale and pattern ids, keep their launch values.
                selectedWish.setId(wish.getId());
                selectedWish.setBrandId(wish.getBrandId());
                selectedWish.setRegisterNum(wish.getRegisterNum());
                selectedWish.setPatternDisplay(wish.getPatternDisplay());
                bundle.putParcelable("wish", selectedWish);
                bundle.putBoolean("wish_edit_by_admin", isWishEidtByAdmin);
                CreateWishActivity.openActivity(context, bundle);
                finish();
            }
        });
        // The list is loaded once, with no pull-to-refresh and no paging.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The fetch is sent only when a wish arrived in the extras, because every id argument is
        // read from it.
        if (selectedWish != null) {
            WishListRequest.fetchWishes(selectedWish.getCompanyId(), selectedWish.getCategoryId(), selectedWish.getCreatorId(),
                    selectedWish.getAirplaneId(), selectedWish.getScaleId(), selectedWish.getPatternId(), new BaseRequestWrapper.ResponseListener() {
                        @Override
                        public void onResponseSuccess(Object result, String msg, Object tag, boolean isCache) {
                            showWishes((WishList) result, msg, tag, isCache);
                        }

                        // A null result, null data and an empty list all lead to jumpNext, so the
                        // user never sees an empty list here.
                        public void showWishes(WishList wishList, String msg, Object request, boolean isCache) {
                            if (wishList == null) {
                                jumpNext();
                            } else {
                                List<Wish> data = wishList.getData();
                                if (data == null) {
                                    jumpNext();
                                } else if (data.size() == 0) {
                                    jumpNext();
                                } else {
                                    adapter.setData(data);
                                }
                            }
                        }

                        @Override
                        public void onResponseError(String msg) {
                            // On an error the list stays empty, and the add-new button still
                            // offers a way forward.
                            ToastUtils.showShort(msg);
                        }

                        @Override
                        public void onResponseTokenTimeout() {
                            // A token timeout is handed to showExit from the base activity.
                            showExit();
                        }

                        @Override
                        public void onResponseFailure(Exception exception, Object request) {
                            ToastUtils.showExceptionReasonForFailure(exception);
                        }
                    }).sendRequest();
        }
    }

    /**
     * Forwards the wish exactly as it came in at launch, without any item's id, so the next screen
     * works from the original criteria.
     */
    private void jumpNext() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("wish", selectedWish);
        bundle.putBoolean("wish_edit_by_admin", isWishEidtByAdmin);
        CreateWishActivity.openActivity(context, bundle);
        finish();
    }

    @OnClick({R.id.layout_back_button, R.id.btnAddNew})
    public void onClick(View view) {
        // Views are told apart by id, because both bound views share this handler.
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.btnAddNew:
                jumpNext();
                // finish() does not return early from this method, so the analytics event is still
                // recorded after forwarding.
                MobclickAgent.onEvent(context, "app_addwish_choosedirect");

                break;
        }
    }
}
