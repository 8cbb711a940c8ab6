/*
 * Callback that receives one boolean telling whether something is open.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

public interface RecyclerViewExpandListener {
    void opend(boolean open);
}
