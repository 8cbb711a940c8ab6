/*
 * Holds three int counters, for success, exam and go, as a Serializable object. The getters and
 * setters apply no checks, and each counter defaults to 0.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import java.io.Serializable;

public class MyVisitedCommunity implements Serializable {
    private int successCount;
    private int examCount;
    private int goCount;

    public int getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public int getExamCount() {
        return examCount;
    }

    public void setExamCount(int examCount) {
        this.examCount = examCount;
    }

    public int getGoCount() {
        return goCount;
    }

    public void setGoCount(int goCount) {
        this.goCount = goCount;
    }
}
