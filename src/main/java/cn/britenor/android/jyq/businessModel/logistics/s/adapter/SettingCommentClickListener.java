/*
 * Row callbacks: onClick for a company's toggle icon, onItemSelect for tapping its row.
 */
package cn.britenor.android.jyq.businessModel.logistics.s.adapter;

import cn.britenor.android.jyq.businessModel.logistics.s.object.CompanyInfo;

public interface SettingCommentClickListener {
    void onClick(CompanyInfo info);
    void onItemSelect(CompanyInfo info);
}
