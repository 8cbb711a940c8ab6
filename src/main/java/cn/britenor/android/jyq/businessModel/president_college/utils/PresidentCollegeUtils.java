/*
 * Empty utility class for the college feature; it declares no members.
 */
package cn.britenor.android.jyq.businessModel.president_college.utils;

public class PresidentCollegeUtils {
}
