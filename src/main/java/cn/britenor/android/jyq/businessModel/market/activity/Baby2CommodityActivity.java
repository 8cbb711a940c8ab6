/*
 * Hosts a BabyFragment in the market flow and closes itself on events posted to the default
 * EventBus. onCreate registers with the bus and reads the caller's extras. initViews then passes
 * from_type, sellType and category_id to the fragment, with isFromMarket set. onDestroy
 * unregisters, and openActivity builds the matching intent for callers.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.baby.event.BabyStateHolder;
import cn.britenor.android.jyq.businessModel.baby.fragment.BabyFragment;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;

import com.apkfuns.logutils.LogUtils;

import de.greenrobot.event.EventBus;

public class Baby2CommodityActivity extends BaseActivity
{
  private int uid;
  private BabyFragment fragment;
  private int categoryId;
  private int sellType;
  private int fromType;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_baby2commodity);
    EventBus.getDefault().register(this);
    // userId is only logged. A value below 1, including the default 0, just logs an error, and the
    // screen still opens.
    this.uid = this.getIntent().getIntExtra("userId", 0);
    this.categoryId = this.getIntent().getIntExtra("category_id", 0);
    fromType = getIntent().getIntExtra("from_type", 0);
    sellType = getIntent().getIntExtra("sellType", 0);

    LogUtils.d("userId是：    " + this.uid);
    if (this.uid < 1)
    {
      LogUtils.e("没有传递userId!");
    }
    this.initViews();
  }

  private void initViews()
  {
    Bundle argurment = new Bundle();
    argurment.putBoolean("isFromMarket", true);
    argurment.putInt("from_type", fromType);
    argurment.putInt("sellType", sellType);
    argurment.putInt("category_id", categoryId);
    this.fragment = new BabyFragment();
    this.fragment.setArguments(argurment);
    this.getSupportFragmentManager().beginTransaction().add(R.id.rlFragment, this.fragment).commit();
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * FinishEvent, CloseEvent and BabyLike all end the screen in the same way. The isFinishing check
   * keeps a second event from calling finish again.
   */
  public void onEventMainThread(MarketHolders.FinishEvent finishEvent)
  {
    if(!this.isFinishing())
    {
      finish();
    }
  }
  public void onEventMainThread(MarketHolders.CloseEvent closeEvent)
  {
    if(!isFinishing())
    {
      finish();
    }
  }
  public void onEventMainThread(BabyStateHolder.BabyLike babyLike)
  {
    if(!isFinishing())
    {
      finish();
    }
  }
  /**
   * Only builds the intent; the caller starts it. FLAG_ACTIVITY_NEW_TASK lets it be started from a
   * context that is not an activity.
   */
  public static Intent openActivity(Context context, int userId, int fromType, int sellType,int category_id)
  {
    Intent intent = new Intent(context, Baby2CommodityActivity.class);
    intent.putExtra("userId", userId);
    intent.putExtra("from_type", fromType);
    intent.putExtra("sellType",sellType);
    intent.putExtra("category_id",category_id);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }
}
