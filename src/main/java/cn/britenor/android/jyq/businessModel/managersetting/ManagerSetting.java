/*
 * Empty class with no fields or methods, so it holds no state.
 */
package cn.britenor.android.jyq.businessModel.managersetting;

public class ManagerSetting {
}
