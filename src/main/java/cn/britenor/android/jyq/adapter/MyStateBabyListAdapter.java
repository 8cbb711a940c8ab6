/*
 * Shows the items in listNew in a ListView, optionally with a group header above some rows. Row
 * content always comes from listNew. The entry at the same position in listNormal only decides
 * whether a header appears and what it says. The isSingle flag, set through setSingle, chooses
 * between two modes. In one, a header appears wherever the group name changes. In the other, only
 * the first row has a header.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyNewList;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyNormalList;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.utils.image.FrescoManager;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MyStateBabyListAdapter extends BaseAdapter{

	private Context mContext;
	private List<MyBabyNewList> listNew;
	/**
	 * Starts empty. Any position at or past its size counts as having no group, so that row gets
	 * no header.
	 */
	private List<MyBabyNormalList> listNormal = new ArrayList<MyBabyNormalList>();
	/**
	 * When true, only row 0 can show a header. Call setSingle before the list is drawn, or refresh
	 * the list afterwards.
	 */
	private boolean isSingle;
	private String temString;
	
	public MyStateBabyListAdapter(Context context, List<MyBabyNewList> list) {
		mContext = context;
		listNew = list;
	}
	
	public void setSingle(boolean isSingle) {
		this.isSingle = isSingle;
	}
	
	@Override
	public int getCount() {
		// The row count comes from listNew alone, and listNew must be non-null.
		return listNew.size();
	}

	@Override
	public Object getItem(int position) {
		return listNew.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		MyStateBabyViewHolder myBabyViewHolder = null;
		if (view == null) {
			myBabyViewHolder = new MyStateBabyViewHolder();
			view = View.inflate(mContext, R.layout.my_state_baby_list_item, null);
			
			myBabyViewHolder.countryName = (TextView) view.findViewById(R.id.my_baby_country_name);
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
			myBabyViewHolder = (MyStateBabyViewHolder) view.getTag();
		}
		
		MyBabyNormalList myBabyNormalList = position < listNormal.size() ? listNormal.get(position) : null;
		String subName = myBabyNormalList != null ? myBabyNormalList.getSubName() : null;
		// A row with no group, or a null or empty sub-name, never shows a header. Every branch
		// sets the header's visibility, so a recycled row does not keep an old header.
		if (subName != null && subName.length() > 0) {
			// In grouped mode, a header marks row 0 and every row whose sub-name differs from the
			// row above.
			if (!isSingle) {
				if (position == 0) {
					myBabyViewHolder.countryName.setVisibility(View.VISIBLE);
					// Header text is the sub-name, three spaces, then that entry's count.
					ViewUtils.setText(myBabyViewHolder.countryName, subName + "   " + myBabyNormalList.getCount());
				} else {
					// Because position is below listNormal's size, position - 1 is in range too.
					// For example, sub-names A, A, B give headers on rows 0 and 2 only. A null
					// sub-name in the row above never matches, so it also starts a new header.
					if (subName.equals(listNormal.get(position - 1).getSubName())) {
						myBabyViewHolder.countryName.setVisibility(View.GONE);
					} else {
						myBabyViewHolder.countryName.setVisibility(View.VISIBLE);
						ViewUtils.setText(myBabyViewHolder.countryName, subName + "   " + myBabyNormalList.getCount());
					}
				}
			} else {
				// Single mode shows one header, on row 0, however the sub-names change further
				// down.
				if (position == 0) {
					myBabyViewHolder.countryName.setVisibility(View.VISIBLE);
					ViewUtils.setText(myBabyViewHolder.countryName, subName + "   " + myBabyNormalList.getCount());
				} else {
					myBabyViewHolder.countryName.setVisibility(View.GONE);
				}
			}
		} else {
			myBabyViewHolder.countryName.setVisibility(View.GONE);
		}
		
		// Content comes from listNew even when listNormal has no entry for this position.
		MyBabyNewList myBabyNew = listNew.get(position);
		FrescoManager.setImageUri(myBabyViewHolder.pic, myBabyNew.getPicUrl());
		ViewUtils.setText(myBabyViewHolder.specification, myBabyNew.getSpecName());
		ViewUtils.setText(myBabyViewHolder.name, myBabyNew.getModelName());
		ViewUtils.setText(myBabyViewHolder.brand, myBabyNew.getBrandName());
		// The gain price is turned into text by concatenation, with no currency or formatting.
		ViewUtils.setText(myBabyViewHolder.priceOrSaler, myBabyNew.getGainPrice() + "");
		
		return view;
	}

	class MyStateBabyViewHolder {
		SimpleDraweeView pic;
		TextView countryName;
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
