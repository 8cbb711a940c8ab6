/*
 * Holds three public string fields with no behavior or validation.
 */
package cn.britenor.android.jyq.businessModel.admin.model;

public class AdminRecord {

    public String title;
    public String subtitle;
    public String content;

}
