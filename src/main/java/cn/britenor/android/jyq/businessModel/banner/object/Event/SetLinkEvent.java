/*
 * Carries the same link fields as Banner (rType, targetId, url, h5Info, protocol) in public
 * fields.
 */
package cn.britenor.android.jyq.businessModel.banner.object.Event;

import cn.britenor.android.jyq.businessModel.banner.object.H5Info;

public class SetLinkEvent {
    public int rType;
    public  int targetId;
    public String url;
    public H5Info h5Info;
    public String protocol;
}
