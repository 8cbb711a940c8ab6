/*
 * Lists MoneyTextView's chained duration and number setters, its end-callback setter, and start.
 */
package cn.britenor.android.jyq.widget.moneytext;

public interface MoneyTextViwInterface {

    MoneyTextView setDuration(long duration);

    void setOnEnd(MoneyTextView.EndListener callback);

    MoneyTextView withNumber(int number);

    MoneyTextView withNumber(float number);

    void start();

}
