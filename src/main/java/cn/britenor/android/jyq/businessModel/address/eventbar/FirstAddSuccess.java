/*
 * Empty class without members; instances differ from each other only by identity.
 */
package cn.britenor.android.jyq.businessModel.address.eventbar;

public class FirstAddSuccess {
}
