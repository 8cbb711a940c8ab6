/*
 * Shows the detail of one wallet record. openActivity puts an integer id into the launch Intent,
 * onCreate reads it back, and getDetail requests the matching OrderDetail. When the response
 * carries data, the callback builds a CharacterListAdapter over the detail's key/value list,
 * inflates a header with picture, title and amount, attaches that header and installs the adapter.
 * The id read in onCreate is the state shared with getDetail, so it must be set before the request
 * is sent.
 */
package cn.britenor.android.jyq.businessModel.wallet.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.wallet.api.OrderDetailRequest;
import cn.britenor.android.jyq.businessModel.wallet.adapter.CharacterListAdapter;
import cn.britenor.android.jyq.businessModel.wallet.object.OrderDetail;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class BillDetailActivity extends BaseActivity {
    private static final String INTENT_ID = "intent_id";

	@Bind(R.id.recyclerview)
	RecyclerView recyclerview;
	CharacterListAdapter adapter;

	private Activity mContext;
	private RequestManager glideRequest;
    /**
     * Holds the id from the Intent; it stays 0 when the Intent has no extras at all, because the
     * -1 check only runs when a bundle is present.
     */
    private int extraId;
    public static void openActivity(Context context,int id) {
        Intent intent = new Intent(context, BillDetailActivity.class);
        intent.putExtra(INTENT_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_activity_detail);
        ButterKnife.bind(this);
        mContext = this;
        glideRequest = Glide.with(mContext);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // -1 is returned when the bundle lacks INTENT_ID, so a missing id shows the error
            // toast and closes the screen before any request is made.
            extraId = extras.getInt(INTENT_ID, -1);
            if (extraId == -1) {
                ToastUtils.showShort(getString(R.string.data_error));
                finish();
                // Without this return, getDetail would still run after finish with the bad id.
                return;
            }
        }
        getDetail();
    }

	private void getDetail(){
		OrderDetailRequest.requestOrderDetail(extraId, new UiResponseListener<OrderDetail>(this, true, true) {
			@Override
			public void onResponseSuccess(OrderDetail data, String msg, Object extra, boolean isCache) {
				super.onResponseSuccess(data, msg, extra, isCache);
				if(data!=null) {
					adapter = new CharacterListAdapter(mContext, data.getDescList());
					// The layout manager and adapter are set only here, so the list stays empty
					// until a successful response with non-null data.
					recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
					View headView = LayoutInflater.from(mContext).inflate(R.layout.view_orderhead,recyclerview,false);
					ImageView imageView= (ImageView) headView.findViewById(R.id.imagePicture);
					glideRequest.load(data.getIconUrl())
							.asBitmap()
							.diskCacheStrategy(DiskCacheStrategy.SOURCE)
							.placeholder(R.mipmap.photo_default_bg)
							.into(imageView);

					TextView textTitle=(TextView) headView.findViewById(R.id.textTitle);
					textTitle.setText(data.getTitle());
					((TextView) headView.findViewById(R.id.textMoney)).setText(data.getAmount());

					// The header becomes the first row of the same list, above the key/value rows
					// from getDescList.
					adapter.addHeaderView(headView);
					recyclerview.setAdapter(adapter);
				}
			}
		}).sendRequest();
	}
}
