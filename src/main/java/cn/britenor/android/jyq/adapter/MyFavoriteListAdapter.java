/*
 * Shows a user's favourite items in a ListView, inflating one row per MyFavorite and caching the
 * looked-up views in a holder in the row's tag. Each bind sets the new badge and the flaw label
 * from flag values. It then loads the main picture or a bundled default and fills the name, brand,
 * OE and price texts.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.MyFavorite;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.utils.image.FrescoManager;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyFavoriteListAdapter extends BaseAdapter{

	private Context mContext;
	private List<MyFavorite> mList;
	
	public MyFavoriteListAdapter(Context context, List list) {
		
		mList = list;
		mContext = context;
	}
	
	@Override
	public int getCount() {
		// The list must be non-null, since its size is read directly.
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		MyFavoriteViewHolder myBabyViewHolder = null;
		if (view == null) {
			myBabyViewHolder = new MyFavoriteViewHolder();
			view = View.inflate(mContext, R.layout.my_favorite_list_item, null);
			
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
			myBabyViewHolder = (MyFavoriteViewHolder) view.getTag();
		}
		
		
		MyFavorite myBabyNormalList = mList.get(position);
		// Only an isNew value of 1 shows the badge. Both branches set visibility, so a recycled
		// row loses any stale badge.
		if (myBabyNormalList.getIsNew() == 1) {
			myBabyViewHolder.newBadge.setVisibility(View.VISIBLE);
		} else {
			myBabyViewHolder.newBadge.setVisibility(View.GONE);
		}
		// An isFlaw value of 2 shows the flaw label and any other value hides it.
		if (myBabyNormalList.getIsFlaw() == 2) {
			myBabyViewHolder.flaw.setVisibility(View.VISIBLE);
		} else {
			myBabyViewHolder.flaw.setVisibility(View.GONE);
		}
		
		// Only an exact empty string selects the default image. A null URL takes the other branch
		// and is handed to FrescoManager as is.
		if ("".equals(myBabyNormalList.getMainUrl())) {
			Uri uri = new Uri.Builder()
			.scheme("res")
			.path(String.valueOf(R.mipmap.baby_list_default_image))
			.build();
			FrescoManager.setImageUri(myBabyViewHolder.pic, uri);
		} else {
			FrescoManager.setImageUri(myBabyViewHolder.pic, myBabyNormalList.getMainUrl());
		}
		ViewUtils.setText(myBabyViewHolder.specification, myBabyNormalList.getChineseName());
		ViewUtils.setText(myBabyViewHolder.name, myBabyNormalList.getModelName());
		ViewUtils.setText(myBabyViewHolder.brand, myBabyNormalList.getBrandName());
		// A gain price of exactly zero leaves the price field blank instead of showing a currency
		// next to zero.
		if (myBabyNormalList.getGainPrice() == (float)0.0) {
			ViewUtils.setText(myBabyViewHolder.priceOrSaler, "");
		} else {
			// Currency and price are joined with no separator, so currency USD and price 12.5 read
			// "USD12.5". A whole price of 12 shows as 12.0 after number-to-string conversion.
			ViewUtils.setText(myBabyViewHolder.priceOrSaler, myBabyNormalList.getCurrency() + myBabyNormalList.getGainPrice());
		}
		//OE
		ViewUtils.setText(myBabyViewHolder.regist, myBabyNormalList.getOeNumber());
		
		return view;
	}

	public class MyFavoriteViewHolder {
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
