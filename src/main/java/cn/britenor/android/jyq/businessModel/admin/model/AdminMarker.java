/*
 * AdminMarker declares no members, so it carries no data or behavior.
 */
package cn.britenor.android.jyq.businessModel.admin.model;

public class AdminMarker {
}
