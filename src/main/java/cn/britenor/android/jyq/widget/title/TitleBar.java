/*
 * A header bar that inflates layout_title into itself and applies the TitleBar XML attributes to a
 * title, a right title, left and right icons and a divider line. Clicks on those views are
 * forwarded to a TitleBarListener. By default the left icon also finishes the hosting Activity
 * before the listener runs; setCanFinish(false) turns that off. Click handlers are installed only
 * by the two-argument constructor. Views built with the other constructors therefore react to no
 * clicks until a caller adds its own listeners. Public setters change text, colors, icons and
 * visibility afterwards.
 */
package cn.britenor.android.jyq.widget.title;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;

public class TitleBar extends RelativeLayout {
    private TextView tvTitle;
    private TextView tvRightTitle;
    private ImageView ivLeftIcon;
    private ImageView ivRightIcon;
    /**
     * The attribute loop sets this, and the code after the loop reads it to decide whether the
     * left icon gets its click handler. It defaults to true, so the handler is installed when the
     * attribute is absent.
     */
    private boolean isShowLeftIcon = true;
    private View root;
    /**
     * Only stored while attributes are read, and applied when showRightTitle is handled. If
     * showRightTitle is handled first, this is still 0 and setTvRightTitleColor uses its fallback
     * color.
     */
    private int colorRightTitle;
    /**
     * When true, a left-icon click finishes the hosting Activity before the listener is told.
     */
    private boolean canFinish = true;
    private View line;

    public TitleBar(Context context) {
        super(context);
        initView(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must run first, because the attribute loop writes into the child views it looks
        // up.
        initView(context);
        // The cases below are positions inside R.styleable.TitleBar, not attribute ids.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // getIndexCount counts only attributes actually set, so views keep their layout_title
        // values for every attribute the XML omits.
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case R.styleable.TitleBar_titlebar_background: // title background
                    root.setBackgroundColor(typedArray.getColor(index, getResources().getColor(R.color.color_ffffff)));
                    break;
                case R.styleable.TitleBar_titlebar_title: // title text
                    tvTitle.setText(typedArray.getString(index));
                    break;
                case R.styleable.TitleBar_titlebar_titleColor: // title color
                    tvTitle.setTextColor(typedArray.getColor(index, getResources().getColor(R.color.color_19140d)));
                    break;
                case R.styleable.TitleBar_titlebar_leftIcon: // left icon
                    ivLeftIcon.setImageResource(typedArray.getResourceId(index, R.mipmap.title_back));
                    break;
                case R.styleable.TitleBar_titlebar_showLeftIcon: // show left icon
                    isShowLeftIcon = typedArray.getBoolean(index, true);
                    // Hiding the left icon here also stops the click handler from being installed
                    // after the loop.
                    ivLeftIcon.setVisibility(isShowLeftIcon ? VISIBLE : GONE);
                    break;
                case R.styleable.TitleBar_titlebar_rightIcon: // right icon
                    ivRightIcon.setImageResource(typedArray.getResourceId(index, R.mipmap.global_btn_back));
                    break;
                case R.styleable.TitleBar_titlebar_showRightIcon: // show right icon
                    boolean visibel = typedArray.getBoolean(index, false);
                    ivRightIcon.setVisibility(visibel ? VISIBLE : GONE);
                    // The right-icon click handler is added only when showRightIcon is true.
                    if (visibel) {
                        ivRightIcon.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (titleBarListener != null) {
                                    titleBarListener.OnRightIconClick(ivRightIcon);
                                }
                            }
                        });
                    }
                    break;
                case R.styleable.TitleBar_titlebar_rightTitle: // right title
                    tvRightTitle.setText(typedArray.getString(index));
                    break;
                case R.styleable.TitleBar_titlebar_rightTitleColor: // right title color
                    colorRightTitle = typedArray.getColor(index, getResources().getColor(R.color.color_888888));
                    break;
                case R.styleable.TitleBar_titlebar_showRightTitle: // show right title
                    boolean visiable = typedArray.getBoolean(index, false);
                    tvRightTitle.setVisibility(visiable ? VISIBLE : GONE);
                    if (visiable) {
                        // Applies a pressed/unpressed color list rather than a plain color.
                        setTvRightTitleColor(colorRightTitle);
                        tvRightTitle.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (titleBarListener != null) {
                                    titleBarListener.OnRightTitleClick(tvRightTitle);
                                }
                            }
                        });
                    }
                    break;
                case R.styleable.TitleBar_titlebar_lineColor: // line color
                    line.setBackgroundColor(typedArray.getColor(index, getResources().getColor(R.color.shop_text_color_cfcfcc)));
                    break;
                case R.styleable.TitleBar_titlebar_showLine: // show line
                    line.setVisibility(typedArray.getBoolean(index, true)?VISIBLE:GONE);
                    break;
                default:
                    break;
            }
        }

        if (isShowLeftIcon) {
            ivLeftIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Activity is finished only when the context is one and it is not already
                    // finishing. The listener is still called afterwards in every case.
                    if (canFinish) {
                        if (getContext() instanceof Activity) {
                            Activity activity = (Activity) getContext();
                            if (!activity.isFinishing()) {
                                activity.finish();
                            }
                        }
                    }
                    if (titleBarListener != null) {
                        titleBarListener.OnLeftIconClick(ivLeftIcon);
                    }
                }
            });
        }
        Log.v("tag", getContext().toString());
        // The TypedArray must be recycled once all values are read.
        typedArray.recycle();
    }

    private TitleBarListener titleBarListener;

    /**
     * Every callback has an empty body; subclasses override what they use.
     */
    public static class TitleBarListener {
        public void OnLeftIconClick(ImageView iv) {
        }

        public void OnRightTitleClick(TextView tv) {
        }

        public void OnRightIconClick(ImageView iv) {
        }
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void setCanFinish(boolean canFinish) {
        this.canFinish = canFinish;
    }

    private void initView(Context context) {
        // Passing this as the root attaches the layout's children directly to this RelativeLayout,
        // so the findViewById calls below search them.
        View.inflate(context, R.layout.layout_title, this);
        root = this.findViewById(R.id.root);
        tvTitle = (TextView) this.findViewById(R.id.tvTitle);
        tvRightTitle = (TextView) this.findViewById(R.id.tvRightTitle);
        ivLeftIcon = (ImageView) this.findViewById(R.id.ivLeftIcon);
        ivRightIcon = (ImageView) this.findViewById(R.id.ivRightIcon);
        line = this.findViewById(R.id.line);
        // Runs after super has applied any XML id, so the bar always ends up with R.id.titleBar.
        this.setId(R.id.titleBar);
    }

    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setRightTitle(String title) {
        tvRightTitle.setText(title);
    }

    public TextView getRightTitleView() {
        return tvRightTitle;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setRightTitleColor(int color) {
        tvRightTitle.setTextColor(color);
    }

    public void setTvRightTitleVisiable(int visiable) {
        tvRightTitle.setVisibility(visiable);
    }

    public void setLeftIcon(int defLeftIcon) {
        ivLeftIcon.setImageResource(defLeftIcon);
    }

    public void setRightIcon(int defLeftIcon) {
        ivRightIcon.setImageResource(defLeftIcon);
    }

    public void setRightIconVisiable(int visiable) {
        ivRightIcon.setVisibility(visiable);
    }

    public void setRightTitleVisiable(int visiable) {
        tvRightTitle.setVisibility(visiable);
    }

    /**
     * The int is applied as a color value to the inflated root view, not to this layout itself.
     */
    public void setBackground(int res) {
        root.setBackgroundColor(res);
    }

    /**
     * ColorStateList picks the first spec that matches. A pressed view gets #707070; the second
     * spec matches any unpressed state and gets the given color.
     */
    private void setTvRightTitleColor(int color) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{-android.R.attr.state_pressed}
        };
        // A color of 0, for example an unset colorRightTitle, is replaced by a fixed fallback.
        if (color == 0) {
            color = Color.parseColor("#19140d");
        }
        int[] colors = new int[]{
                Color.parseColor("#707070"),
                color
        };
        ColorStateList csl = new ColorStateList(states, colors);
        tvRightTitle.setTextColor(csl);
    }


    public void setTitleBarListener(TitleBarListener titleBarListener) {
        this.titleBarListener = titleBarListener;
    }
}
