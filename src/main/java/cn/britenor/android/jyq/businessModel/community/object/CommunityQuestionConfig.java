/*
 * Mutable settings for joining a community by answering a question, with a getter and a setter for
 * each of the three fields.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import java.io.Serializable;

/**
 * 问答入群的设置：问题、答案，requirePic 为 1 时回答须附图片。
 */
public class CommunityQuestionConfig implements Serializable {

    private String question;
    private String answer;
    private int requirePic;//1需要图片

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getRequirePic() {
        return requirePic;
    }

    public void setRequirePic(int requirePic) {
        // Accepts any int. Only 1 has the documented meaning, and the default 0 applies until a
        // value is set.
        this.requirePic = requirePic;
    }
}
