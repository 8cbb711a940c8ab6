/*
 * Hosts three child list fragments in a swipeable pager, with a tab row, a per-tab sort dropdown
 * and a total-count label above them. Switching tabs by swipe or by tap goes through
 * setSelectedItem. It highlights the tab, rebuilds the dropdown with that tab's stored sort type
 * and shows that tab's stored total. Picking a sort entry posts an AdminModels.ListState on the
 * EventBus with page code 2, 4 or 6 for the current tab. AdminModels.PageInfo events carry totals
 * back into per-tab fields.
 */
package cn.britenor.android.jyq.businessModel.admin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.model.AdminModels;
import cn.britenor.android.jyq.businessModel.admin.adapter.FragmentAdapter;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.widget.DropdownMenu;
import cn.britenor.android.jyq.widget.HackyViewPager;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import com.apkfuns.logutils.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DealedFragment extends BaseFragment {
    private static String TAG = "DealedFragment";

    @Bind(R.id.tvDynamic)
    TextView tvDynamic;
    @Bind(R.id.tvCommodity)
    TextView tvCommodity;
    @Bind(R.id.tvCommunity)
    TextView tvCommunity;
    @Bind(R.id.layoutButton)
    LinearLayout layoutButton;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.layoutSort)
    RelativeLayout layoutSort;
    @Bind(R.id.viewPager)
    HackyViewPager viewPager;

    private Context context;
    /**
     * A single popup is shared by all tabs; each tab switch replaces its entries.
     */
    private DropdownMenu dropdownMenu;

    //排序类型
    private int sortTypeByDynamic;
    /**
     * Sort types are remembered per tab so that switching back restores the selection. All three
     * are 0 until onActivityCreated sets 1, 2 and 1.
     */
    private int sortTypeByCommodity;
    private int sortTypeByCommunity;

    //总数
    private int totalCountByDynamic;
    /**
     * Last totals reported per tab, kept so a tab shows its count again when reselected. Each is 0
     * until a report arrives.
     */
    private int totalCountByCommodity;
    private int totalCountByCommunity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered until onDestroy, which is longer than the views stay bound.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View  view = inflater.inflate(R.layout.admin_deal_fragment, container, false);
        ButterKnife.bind(this, view);
        initView();
        LogUtils.d(TAG+", onCreateView");
        return view;
    }

    /**
     * Creates the three child fragments with their "state" arguments, installs them in the pager
     * with an empty titles list, and selects the first tab. Because this runs from onCreateView,
     * before onActivityCreated, that first selection sees a sort type of 0 and a null dropdown.
     * addDropDownMenuForDynamic then creates the dropdown.
     */
    private void initView() {
        List<BaseFragment> temList = new ArrayList<>(3);
        ArrayList<String> titles = new ArrayList<>(3);
        BaseFragment tem = null;

        //动态页
        tem = new DynamicListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", 1);
        tem.setArguments(bundle);
        temList.add(tem);

        //商品
        tem = new CommodityListFragment();
        bundle = new Bundle();
        bundle.putInt("state", 2);
        tem.setArguments(bundle);
        temList.add(tem);

        //社圈
        tem = new CommunityListFragment();
        bundle = new Bundle();
        // The community list also gets state 1, so it keeps its deal-count label hidden.
        bundle.putInt("state", 1);
        tem.setArguments(bundle);
        LogUtils.d(TAG+", communityListFragment.setArguments state:1");
        temList.add(tem);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), temList, titles);

        viewPager.setLocked(false);//设置可左右滑动
        // With three pages, a limit of 2 keeps every page in range from any position, so switching
        // tabs tears no list down.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(fragmentAdapter);//给ViewPager设置适配器
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes take the same path as taps, so the highlight, menu and count follow
                // either one.
                setSelectedItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        setSelectedItem(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replaces the dropdown made during initView before the default sort types are applied.
        initDropDownMenu();

        //默认动态是推荐
        sortTypeByDynamic = 1;
        // Defaults: dynamics and communities start on type 1, commodities on type 2. Each is an id
        // offered by that tab's menu.
        sortTypeByCommodity = 2;
        sortTypeByCommunity = 1;

        // Only the dynamic menu is built here because the pager starts on the first tab. The label
        // then shows the recommended text, which matches id 1.
        addDropDownMenuForDynamic(sortTypeByDynamic);
        setAllSelectedFalse();
        tvDynamic.setSelected(true);
        tvType.setText(getString(R.string.admin_menu_recommended));
    }

    private void setAllSelectedFalse(){
        tvDynamic.setSelected(false);
        tvCommodity.setSelected(false);
        tvCommunity.setSelected(false);
    }

    private void initDropDownMenu(){
        dropdownMenu = new DropdownMenu(context);
        dropdownMenu.setGravity(Gravity.CENTER);
        dropdownMenu.setOnMenuItemClickListener(new DropdownMenu.MenuItemClickListener() {
            // The chosen key becomes the label, and position is stored as the current tab's sort
            // type. The event's page field carries the tab code and totalPage carries the sort
            // type. showDel set to true asks the list to scroll to the top once reloaded. Example:
            // on the community tab, a pick reported as position 2 posts page 6 with totalPage 2.
            @Override
            public void onClick(int position, String key) {
                tvType.setText(key);

                if (viewPager != null){
                    AdminModels.ListState o = new AdminModels.ListState();
                    switch (viewPager.getCurrentItem()){
                        case 0:
                            sortTypeByDynamic = position;
                            o.setPage(2);
                            o.setTotalPage(sortTypeByDynamic);
                            break;
                        case 1:
                            sortTypeByCommodity = position;
                            o.setPage(4);
                            o.setTotalPage(sortTypeByCommodity);
                            break;
                        case 2:
                            sortTypeByCommunity = position;
                            o.setPage(6);
                            o.setTotalPage(sortTypeByCommunity);
                            break;
                    }
                    o.setShowDel(true);
                    EventBus.getDefault().post(o);
                }
            }
        });
    }

    /**
     * Five entries are listed in the order of ids 1, 2, 3, 5, 4. Only the entry whose id equals
     * selectedId is marked, and the label is set from it. A selectedId that matches no entry marks
     * nothing and leaves the label unchanged.
     */
    private void addDropDownMenuForDynamic(int selectedId){
        if (dropdownMenu == null){
            initDropDownMenu();
        }
        List<MenuObject> data = new ArrayList<>(4);
        MenuObject tem = new MenuObject();

        tem.setId(1);
        tem.setName(getString(R.string.admin_menu_recommended));
        tem.setSelected(tem.getId() == selectedId);

        MenuObject tem1 = new MenuObject();
        tem1.setId(2);
        tem1.setName(getString(R.string.admin_menu_readed));
        tem1.setSelected(tem1.getId() == selectedId);

        MenuObject tem2 = new MenuObject();
        tem2.setId(3);
        tem2.setName(getString(R.string.delete));
        tem2.setSelected(tem2.getId() == selectedId);

        MenuObject tem3 = new MenuObject();
        tem3.setId(5);
        tem3.setName(getString(R.string.not_pass));
        tem3.setSelected(tem3.getId() == selectedId);


        MenuObject tem4 = new MenuObject();
        tem4.setId(4);
        tem4.setName(getString(R.string.pass));
        tem4.setSelected(tem4.getId() == selectedId);

        setSelectedTypeText(selectedId);

        data.add(tem);
        data.add(tem1);
        data.add(tem2);
        data.add(tem3);
        data.add(tem4);
        dropdownMenu.setData(data);
    }

    /**
     * Offers only ids 2 and 3, so the default of 2 selects the read entry.
     */
    private void addDropDownMenuForCommodity(int selectedId){
        if (dropdownMenu == null){
            initDropDownMenu();
        }
        List<MenuObject> data = new ArrayList<>(3);
        MenuObject tem1 = new MenuObject();
        tem1.setId(2);
        tem1.setName(getString(R.string.admin_menu_readed));
        tem1.setSelected(tem1.getId() == selectedId);

        MenuObject tem2 = new MenuObject();
        tem2.setId(3);
        tem2.setName(getString(R.string.delete));
        tem2.setSelected(tem2.getId() == selectedId);

        setSelectedTypeText(selectedId);

        data.add(tem1);
        data.add(tem2);
        dropdownMenu.setData(data);
    }

    /**
     * Offers ids 1 and 2 for the community tab.
     */
    private void addDropDownMenuForCommmunity(int selectedId) {
        if (dropdownMenu == null){
            initDropDownMenu();
        }
        List<MenuObject> data = new ArrayList<>(3);
        MenuObject tem = new MenuObject();
        tem.setId(1);
        tem.setName(getString(R.string.admin_menu_recommended));
        tem.setSelected(tem.getId() == selectedId);

        MenuObject tem1 = new MenuObject();
        tem1.setId(2);
        tem1.setName(getString(R.string.admin_menu_readed));
        tem1.setSelected(tem1.getId() == selectedId);

        setSelectedTypeText(selectedId);

        data.add(tem);
        data.add(tem1);
        dropdownMenu.setData(data);
    }

    /**
     * Ids other than 1 to 5 leave tvType unchanged, including the 0 seen on the first call from
     * initView.
     */
    private void setSelectedTypeText(int typeId){
        switch (typeId){
            case 3:
                tvType.setText(getString(R.string.delete));
                break;
            case 5:
                tvType.setText(getString(R.string.not_pass));
                break;
            case 4:
                tvType.setText(getString(R.string.pass));
                break;
            case 2:
                tvType.setText(getString(R.string.admin_menu_readed));
                break;
            case 1:
                tvType.setText(getString(R.string.admin_menu_recommended));
                break;
        }
    }

    /**
     * Only positions 0 to 2 update the highlight, menu and count. setAllSelectedFalse runs first,
     * so exactly one tab label ends up selected. The count is the stored total for that tab: for
     * example, a stored 12 for commodities is formatted into total_count when position is 1.
     */
    private void setSelectedItem(int position){
        viewPager.setCurrentItem(position);
        setAllSelectedFalse();
        switch (position){
            case 0:
                tvDynamic.setSelected(true);
                addDropDownMenuForDynamic(sortTypeByDynamic);
                tvCount.setText(String.format(context.getString(R.string.total_count),totalCountByDynamic));
                break;
            case 1:
                tvCommodity.setSelected(true);
                addDropDownMenuForCommodity(sortTypeByCommodity);
                tvCount.setText(String.format(context.getString(R.string.total_count),totalCountByCommodity));
                break;
            case 2:
                tvCommunity.setSelected(true);
                addDropDownMenuForCommmunity(sortTypeByCommunity);
                tvCount.setText(String.format(context.getString(R.string.total_count),totalCountByCommunity));
                break;
        }
    }

    /**
     * tvType opens the dropdown anchored to itself at offsets -30 and 110. The three tab labels
     * select their pager pages.
     */
    @OnClick({R.id.tvType, R.id.tvDynamic, R.id.tvCommodity, R.id.tvCommunity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvType:
                if (dropdownMenu != null){
                    dropdownMenu.showAtLocation(tvType, -30, 110);
                }
                break;
            case R.id.tvDynamic:
                setSelectedItem(0);
                break;
            case R.id.tvCommodity:
                setSelectedItem(1);
                break;
            case R.id.tvCommunity:
                setSelectedItem(2);
                break;
        }
    }

    /**
     * Totals come from the lists. pageSize names the source (2, 4, 6), page the list's status and
     * total its count. Events with page 0 (the waiting lists) are ignored. The label
     * changes only if that tab is showing; otherwise the value waits for setSelectedItem.
     */
    public void onEventMainThread(AdminModels.PageInfo o){
        // Events can arrive after onDestroyView has cleared viewPager and the labels, until
        // onDestroy unregisters. The empty catch swallows the exception that results, as well as
        // any other.
        try {
            if (o!=null&&o.getPage()!=0){
                switch (o.getPageSize()){
                    case 2:
                        totalCountByDynamic = o.getTotal();
                        if (viewPager.getCurrentItem() == 0){
                            tvCount.setText(String.format(context.getString(R.string.total_count),totalCountByDynamic));
                        }
                        break;
                    case 4:
                        totalCountByCommodity = o.getTotal();
                        if (viewPager.getCurrentItem() == 1){
                            tvCount.setText(String.format(context.getString(R.string.total_count),totalCountByCommodity));
                        }
                        break;
                    case 6:
                        totalCountByCommunity = o.getTotal();
                        if (viewPager.getCurrentItem() == 2){
                            tvCount.setText(String.format(context.getString(R.string.total_count),totalCountByCommunity));
                        }
                        break;
                }
            }
        }catch (Exception e){
        }
    }
}
