/*
 * Single-method callback interface that hands over a list of IYWContact objects.
 */
package cn.britenor.android.jyq.im.listener;

import com.alibaba.mobileim.contact.IYWContact;

import java.util.List;

public interface ISelectContactListener {
  public void onSelectCompleted(List<IYWContact> contacts);
}
