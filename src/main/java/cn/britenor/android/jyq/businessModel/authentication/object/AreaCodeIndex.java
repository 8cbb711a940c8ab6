/*
 * Pairs an index label with the list position it stands for; only the label has a getter here.
 */
package cn.britenor.android.jyq.businessModel.authentication.object;

/**
 * 国家区号列表的索引项
 */
public class AreaCodeIndex {

    private int position; //列表中的位置
    private String text; //索引文字

    public AreaCodeIndex(int position, String text) {
        this.position = position;
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
