/*
 * Shows a user's collected items in a ListView. Each row is inflated from one layout and holds its
 * looked-up views in a holder kept in the row's tag, so recycled rows skip the lookups. Each bind
 * sets the flaw label, the main picture or a bundled default, and the text fields. It also
 * attaches a click handler to the user-name field. Tapping that name opens the owner's community
 * home page through HomePageNewActivity, using the same context that inflates the rows.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.entity.MyCollection;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.utils.image.FrescoManager;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyCollectionListAdapter extends BaseAdapter{

	private Context mContext;
	private List<MyCollection> mList;
	
	/**
	 * The list reference is stored as given, so later changes to it appear once the adapter is
	 * told to refresh.
	 */
	public MyCollectionListAdapter(Context context, List list) {
		mList = list;
		mContext = context;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty. getItem and getView index into the list without a null
		// check, so they are only reached while getCount is above zero.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are row positions, so they do not stay with an item when the data changes.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		MyCollectionViewHolder myBabyViewHolder = null;
		if (view == null) {
			myBabyViewHolder = new MyCollectionViewHolder();
			view = View.inflate(mContext, R.layout.my_collection_list_item, null);
			
			myBabyViewHolder.pic = (SimpleDraweeView) view.findViewById(R.id.my_baby_pic);
			myBabyViewHolder.flaw = (TextView) view.findViewById(R.id.my_baby_flaw);
			myBabyViewHolder.specification = (TextView) view.findViewById(R.id.my_baby_specifition);
			myBabyViewHolder.name = (TextView) view.findViewById(R.id.my_baby_name);
			myBabyViewHolder.brand = (TextView) view.findViewById(R.id.my_baby_brand);
			myBabyViewHolder.regist = (TextView) view.findViewById(R.id.my_baby_regist);
			myBabyViewHolder.priceOrSaler = (TextView) view.findViewById(R.id.my_baby_priceor_saler);
			myBabyViewHolder.love = (ImageView) view.findViewById(R.id.my_baby_love);
			myBabyViewHolder.newBadge = (ImageView) view.findViewById(R.id.my_baby_new);
			view.setTag(myBabyViewHolder);
		} else {
			myBabyViewHolder = (MyCollectionViewHolder) view.getTag();
		}
		
		final MyCollection myCollection = mList.get(position);
		
		//瑕
		if (myCollection.getIsFlaw() == 2) {
			// An isFlaw value of 2 shows the flaw label and any other value hides it. This also
			// clears the label on a recycled row.
			myBabyViewHolder.flaw.setVisibility(View.VISIBLE);
		} else {
			myBabyViewHolder.flaw.setVisibility(View.GONE);
		}
		
		// TextUtils.isEmpty treats null and the empty string alike, so both fall back to the
		// default image.
		if (TextUtils.isEmpty(myCollection.getMainUrl())) {
			// A res URI whose path is the drawable's resource id points the image view at the
			// bundled default picture.
			Uri uri = new Uri.Builder()
			.scheme("res")
			.path(String.valueOf(R.mipmap.baby_list_default_image))
			.build();
			FrescoManager.setImageUri(myBabyViewHolder.pic, uri);
		} else {
			FrescoManager.setImageUri(myBabyViewHolder.pic, myCollection.getMainUrl());
		}
		ViewUtils.setText(myBabyViewHolder.specification, myCollection.getChineseName());
		ViewUtils.setText(myBabyViewHolder.name, myCollection.getModelName());
		ViewUtils.setText(myBabyViewHolder.brand, myCollection.getBrandName());
		// Here the price-or-seller field holds the owner's user name, which the click handler
		// below pairs with commUid.
		ViewUtils.setText(myBabyViewHolder.priceOrSaler, myCollection.getUserName());
		//OE
		ViewUtils.setText(myBabyViewHolder.regist, myCollection.getOeNumber());
		
		// The listener is replaced on every bind so it captures this row's item, not the item of
		// the row the view was recycled from. commUid is sent under the key "othersUid".
		myBabyViewHolder.priceOrSaler.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putInt("othersUid", myCollection.getCommUid());
				HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, bundle);	
			}
		});
		
		
		return view;
	}

	public class MyCollectionViewHolder {
		SimpleDraweeView pic;
		TextView flaw;
		TextView specification;
		TextView name;
		TextView brand;
		TextView regist;
		TextView priceOrSaler;
		ImageView love;
		ImageView newBadge;
	}
}
