/*
 * Lets an admin attach a post, given by the dynamicId extra, to a function group picked from a
 * full-width popup menu. onCreate reads the extra, computes the menu's top offset, builds the
 * ExpandableMenu, then requests the function list. The success handler turns each function and its
 * groups into a two-level MenuObject tree and shows the menu under the header. Picking an entry
 * opens a confirm dialog, and confirming sends SetGroupRequest. On success the activity shows a
 * toast, finishes and posts a BabyStateHolder.BabyLike event on the default EventBus.
 */
package cn.britenor.android.jyq.businessModel.admin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.admin.object.Function;
import cn.britenor.android.jyq.businessModel.admin.object.Group;
import cn.britenor.android.jyq.businessModel.admin.request.FunctionListRequest;
import cn.britenor.android.jyq.businessModel.admin.request.SetGroupRequest;
import cn.britenor.android.jyq.businessModel.baby.event.BabyStateHolder;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.expandableMenu.view.ExpandableMenu;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动选择,添加到社区内容之前选择活动
 *
 */
public class FunctionListActivity extends BaseActivity {
    @Bind(R.id.header_title)
    TextView headerTitle;//标题
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;//退出页面
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.header)
    LinearLayout layoutHeader;
    /**
     * Held in a field so the dialog's own ok and cancel callbacks can dismiss it.
     */
    private CustomDialog mDialog;
    private ExpandableMenu expandableMenu;//声明弹出菜单
    private int[] path;
    private Context context;
    private int dynamicId;//动态ID
    /**
     * Pixel offset from the top of the screen where the menu starts; the menu height is the screen
     * height minus this value.
     */
    private int expandableMenuY;//下拉菜单Y坐标

    public static void startActivity(Context mContext, int dynamicId) {
        Intent intent = new Intent(mContext, FunctionListActivity.class);
        intent.putExtra("dynamicId", dynamicId);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_select_function_list);
        ButterKnife.bind(this);
        context = FunctionListActivity.this;
        headerTitle.setText("添加活动");
        // Defaults to 0 when the extra is missing, and the value is sent unchanged in
        // SetGroupRequest.
        dynamicId = getIntent().getIntExtra("dynamicId", 0);
        // Header height plus status bar. For example, if 58dp converts to 174 px and the status
        // bar is 72 px, the menu starts at 246 px.
        expandableMenuY = DisplayUtil.dip2px(context, 58) + DisplayUtil.getStatusBarHeight(context);//菜单Y坐标的偏移值
        // Must run after expandableMenuY is set, since the menu height is computed from it. It
        // must also run before the request, so the response handler finds the menu ready.
        initExpendableMenu();//初始化下拉菜单的内容
        FunctionListRequest.getFunctionList(new UiResponseListener<List<Function>>(this, true) {//获取添加活动下拉菜单列表
            @Override
            public void onResponseSuccess(List<Function> obj, String msg, Object tag, boolean isCache) {
                handleFunctionList(obj, msg, tag, isCache);
            }

            public void handleFunctionList(List<Function> obj, String msg, Object tag, boolean isLocalData) {
                super.onResponseSuccess(obj, msg, tag, isLocalData);
                // A null list shows no menu at all, and a function with a null group list becomes
                // an entry without children.
                if (obj != null) {
                    List<MenuObject> menuObjects = new ArrayList<>();
                    for (Function f : obj) {
                        MenuObject parentObj = new MenuObject();
                        parentObj.setId(f.getId());
                        parentObj.setName(f.getTitle());
                        if (f.getActivityGroupList() != null) {
                            List<Group> groups = f.getActivityGroupList();
                            List<MenuObject> childObjs = new ArrayList<>();
                            for (Group g : groups) {
                                MenuObject childObj = new MenuObject();
                                // Children carry their function's id as parentId and a combined
                                // label; for example, function 'A' with group 'B' shows as 'A-B'.
                                childObj.setParentId(f.getId());
                                childObj.setId(g.getId());
                                childObj.setName(f.getTitle() + "-" + g.getTitle());
                                childObjs.add(childObj);
                            }
                            parentObj.setChildren(childObjs);
                        }
                        menuObjects.add(parentObj);
                    }
                    showExpendableMenu(menuObjects);
                }
            }
        }).sendRequest();
    }

    /**
     * 返回
     */
    @OnClick(R.id.layout_back_button)
    public void onClick() {
        finish();
    }

    /**
     * 显示下拉弹出菜单
     *
     * @param menuObjects
     */
    private void showExpendableMenu(List<MenuObject> menuObjects) {
        // The response may arrive after the screen has closed, so the popup is shown only when
        // AndroidUtils.isValidActivity accepts this activity and the menu was built.
        if (AndroidUtils.isValidActivity(this) && expandableMenu != null) {
            // The popup is dropped below the header, resized to the area below expandableMenuY,
            // then placed at that offset from the top. The menu data is set only after these
            // steps.
            expandableMenu.showAsDropDown(layoutHeader);
            expandableMenu.update(0, expandableMenuY, DisplayUtil.getScreenWidth(context), DisplayUtil.getScreenHeight(context) - expandableMenuY);
            expandableMenu.showAtLocation(layoutHeader, Gravity.TOP, 0, expandableMenuY);
            expandableMenu.setRootMenuData(menuObjects, path);
        }
    }

    /**
     * 初始化下拉菜单显示内容
     */
    private void initExpendableMenu() {
        //初始化菜单
        expandableMenu = new ExpandableMenu(context, DisplayUtil.getScreenHeight(context) - expandableMenuY, false);
        // Width is the full screen; the height was already given to the constructor.
        expandableMenu.setWidth(DisplayUtil.getScreenWidth(context));
        expandableMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //添加Pop窗体关闭事件
            @Override
            public void onDismiss() {
            }
        });
        //获取选中数据返回相应动作
        expandableMenu.setOnGetSelectedMenuListener(new ExpandableMenu.GetSelectedMenu() {
            @Override
            public void getSelectedMenu(final MenuObject menuObject, int[] _path) {
                // A null selection does nothing. Otherwise the chosen entry's name is shown in a
                // confirmation dialog.
                if (menuObject != null) {
                    mDialog = new CustomDialog(FunctionListActivity.this,
                            R.style.Customdialog, FunctionListActivity.this.getString(R.string.admin_add_function_tips), menuObject.getName(), new CustomDialog.ButtonListener() {
                        @Override
                        public void ok() {
                            mDialog.dismiss();
                            // The dialog is dismissed before sending, and the entry's parentId and
                            // own id are sent along with dynamicId.
                            SetGroupRequest.requestSetGroup(dynamicId, menuObject.getParentId(), menuObject.getId(), new UiResponseListener<NoDataResponse>(FunctionListActivity.this, true) {
                                @Override
                                public void onResponseSuccess(NoDataResponse obj, String msg, Object tag, boolean isCache) {
                                    handleAddSuccess(obj, msg, tag, isCache);
                                }

                                public void handleAddSuccess(NoDataResponse obj, String msg, Object tag, boolean isLocalData) {
                                    super.onResponseSuccess(obj, msg, tag, isLocalData);
                                    ToastUtils.showLong("添加成功");
                                    finish();
                                    // Posted after finish so subscribers elsewhere can react to
                                    // the change. The event is constructed with no arguments.
                                    EventBus.getDefault().post(new BabyStateHolder.BabyLike());
                                }
                            }).sendRequest();
                        }

                        @Override
                        public void cancel() {
                            mDialog.dismiss();
                        }
                    }, getString(R.string.ok), getString(R.string.cancel));
                    mDialog.show();
                }
            }
        });
    }
}
