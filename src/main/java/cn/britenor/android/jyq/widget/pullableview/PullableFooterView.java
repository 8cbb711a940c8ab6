/*
 * Builds a white footer for pull-up loading. An outer RelativeLayout with vertical padding is
 * pinned to the top, and a vertical LinearLayout inside it stacks an arrow image, a hint text and
 * a state icon that starts hidden. setFooterState is the entry point for state changes: it
 * switches visibility, rotation and text for PULL, RELEASE, LOADING, SUCCESS and FAILED. Callers
 * can also override the background and text colors or stop the arrow's rotation.
 */
package cn.britenor.android.jyq.widget.pullableview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 上拉加载更多时刷新部分的布局
 */
public class PullableFooterView extends RelativeLayout{
	/**
	 * Kept so setFooterState can later resolve string and color resources.
	 */
	private Context mContext;
	private ImageView pullImage;
	private SimpleDraweeView loadingImage;
	private ImageView stateImage;
	private TextView stateTextView;
	/**
	 * Started on RELEASE and cleared on PULL and LOADING, which returns the arrow to its unrotated
	 * pose.
	 */
	private RotateAnimation rotateAnimation;
	private RotateAnimation refreshingAnimation;

	public PullableFooterView(Context context) {
		super(context);
		initView(context);
	}

	public PullableFooterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PullableFooterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		mContext = context;
		// This default background stays until setFooterBackgroundColor replaces it.
		setBackgroundColor(Color.parseColor("#ffffff"));
		rotateAnimation = PullableUtil.rotateReverse();
		refreshingAnimation = PullableUtil.rotateAlways();

		RelativeLayout loadRelativeLayout=new RelativeLayout(context);
		loadRelativeLayout.setPadding(0, PullableUtil.dip2px(context, 20), 0, PullableUtil.dip2px(context, 20));
		LayoutParams loadRelLp=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		// Pins the padded wrapper to the footer's top edge, so the content block sits at the top
		// however tall the footer is stretched.
		loadRelLp.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
		addView(loadRelativeLayout,loadRelLp);

		LinearLayout loadlinearLayout=new LinearLayout(context);
		loadlinearLayout.setOrientation(LinearLayout.VERTICAL);
		loadlinearLayout.setGravity(0x0000000e);
		LayoutParams linearLp=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		// Centers the column inside the wrapper's padded area.
		linearLp.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		loadRelativeLayout.addView(loadlinearLayout,linearLp);

		pullImage = new ImageView(context);
		// The bitmap is loaded as a resource relative to this class, not from R.drawable.
		pullImage.setImageBitmap(PullableUtil.getBitmapFromSrc(PullableFooterView.class,
				"image/pullup_icon_big.png"));

		/**上拉箭头**/
		LayoutParams pullLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pullLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);//让View在父容器里面垂直居中
		pullLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
		pullLayoutParams.setMargins(PullableUtil.dip2px(
				context, 60), 0, 0, 0);
		// Added first, so the arrow sits above the text in the vertical column.
		loadlinearLayout.addView(pullImage,pullLayoutParams);

		/**加载图片**/
		loadingImage = new SimpleDraweeView(context);
		LinearLayout.LayoutParams loadingLayoutParams = new LinearLayout.LayoutParams(
				PullableUtil.dip2px(
						context, 36), PullableUtil.dip2px(context, 36));
		loadingLayoutParams.gravity= Gravity.CENTER_HORIZONTAL;

		/**加载…**/
		stateTextView = new TextView(context);
		// The size is in dip, so the text scales with screen density and ignores the user's font
		// scale setting.
		stateTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
		stateTextView.setTextColor(mContext.getResources().getColor(R.color.color_828282));
		stateTextView.setText("上拉加载");
		LinearLayout.LayoutParams stateTvParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		stateTvParams.gravity=Gravity.CENTER_HORIZONTAL;
		// Added second, so the text sits below the arrow.
		loadlinearLayout.addView(stateTextView,stateTvParams);

		/**成功/失败图片**/
		stateImage = new ImageView(context);
		// Starts GONE so it takes no space until SUCCESS or FAILED shows it.
		stateImage.setVisibility(GONE);

		LayoutParams stateIvFailliant = new LayoutParams(
				PullableUtil.dip2px(context, 25), PullableUtil.dip2px(
						context, 25));
		stateIvFailliant.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		stateIvFailliant.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
		stateIvFailliant.setMargins(PullableUtil.dip2px(
				context, 60), 0, 0, 0);
		// Added last, below the text.
		loadlinearLayout.addView(stateImage,stateIvFailliant);
	}

	/**
	 * 设置刷新状态
	 */
	public void setFooterState(PullableUtil.STATE state) {
		// Each state only changes what it names. SUCCESS and FAILED just show the state icon, so
		// the arrow stays hidden from LOADING, and PULL restores the pull-up hint text.
		switch (state) {
		case PULL:
			stateImage.setVisibility(GONE);
			stateTextView.setText("上拉加载");
			// Any rotation from RELEASE is cleared first, so the arrow reappears pointing in its
			// original direction.
			pullImage.clearAnimation();
			pullImage.setVisibility(VISIBLE);
			break;
		case RELEASE:
			stateImage.setVisibility(GONE);
			// The text keeps its current value, and only the arrow rotates.
			pullImage.startAnimation(rotateAnimation);
			break;
		case LOADING:
			pullImage.clearAnimation();
			// INVISIBLE rather than GONE keeps the arrow's slot in the column, so the text below
			// does not jump upward.
			pullImage.setVisibility(INVISIBLE);
			loadingImage.setVisibility(View.VISIBLE);
			stateImage.setVisibility(View.GONE);
			stateTextView.setText(mContext.getString(R.string.load_data_ing));
			break;
		case SUCCESS:
			stateImage.setVisibility(View.VISIBLE);
			// The bitmap is decoded again on each SUCCESS call. The text is left as LOADING set
			// it.
			stateImage.setImageBitmap(PullableUtil.getBitmapFromSrc(PullableFooterView.class,
							"image/success.png"));
			break;
		case FAILED:
			stateImage.setVisibility(View.VISIBLE);
			stateTextView.setText("加载失败");
			stateImage.setImageBitmap(PullableUtil.getBitmapFromSrc(PullableFooterView.class,
							"image/faild.png"));
			break;
		default:
		}
	}

	/**
	 * 清除动画
	 */
	public void removeAnimation() {
		// Stops only the arrow rotation and leaves visibility and text unchanged.
		pullImage.clearAnimation();
	}

	/**
	 * 设置刷新时背景色
	 */
	public void setFooterBackgroundColor(int backgroundColorid) {
		// The value goes straight to setBackgroundColor, so it must be a color int such as
		// Color.WHITE, not an R.color id.
		setBackgroundColor(backgroundColorid);
	}

	/**
	 * 设置刷新时字体颜色
	 */
	public void setFooterTextColor(int textColor) {
		// Replaces the color_828282 set in initView. It takes a color int, not a resource id.
		stateTextView.setTextColor(textColor);
	}

	public void setFooterPullProgress(float progress) {

	}
}
