package cn.britenor.android.jyq.businessModel.managersetting.mainmenu;

import cn.britenor.android.jyq.response.base.BasePageListModel;
import cn.britenor.android.jyq.widget.mainmenu.MainMenuObject;

/**
 * 说明：管理菜单设置
 */
public class MainMenuSettingModel extends BasePageListModel<MainMenuObject> {
}
