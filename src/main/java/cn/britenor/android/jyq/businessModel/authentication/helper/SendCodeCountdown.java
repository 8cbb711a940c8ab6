/*
 * Runs a one-second countdown on a send-code button. start disables the button and posts the first
 * tick. Each tick shows the remaining seconds and posts the next with a delay. At zero the button
 * is enabled again and its saved text restored. stop sets a flag and removes pending ticks, so a
 * tick already being handled does nothing.
 */
package cn.britenor.android.jyq.businessModel.authentication.helper;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

public class SendCodeCountdown {

  private static final int MESSAGE_TICK = 1;

  private static final int COUNTDOWN_SECONDS = 60;

  private static final int TICK_INTERVAL_MS = 1000;

  private String originalText;

  private Button button;

  private boolean stopped;

  public SendCodeCountdown(Button button) {
    this.button = button;
    // The text is captured at construction, and that is what the button shows again when a
    // countdown ends.
    originalText = button.getText().toString();
  }

  public void start() {
    button.setEnabled(false);
    stopped = false;
    Message message = handler.obtainMessage();
    message.what = MESSAGE_TICK;
    // The first tick is sent with no delay, so the button shows 60 right away; there are 61 ticks
    // from 60 to 0, about 60 seconds.
    message.obj = COUNTDOWN_SECONDS;
    handler.sendMessage(message);
  }

  public void stop() {
    stopped = true;
    // stop re-enables the button but leaves the last countdown text on it.
    button.setEnabled(true);
    handler.removeMessages(MESSAGE_TICK);
  }

  /**
   * A Handler built without a Looper binds to the creating thread's Looper, so this object must be
   * made on a thread that has one, normally the main thread.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case MESSAGE_TICK:
          if (!stopped) {
            int second = (int) msg.obj;
            button.setText("已发送(" + second + ")");
            if (second > 0) {
              msg = obtainMessage();
              msg.what = MESSAGE_TICK;
              // Example: a tick carrying 1 shows "(1)" and schedules 0. The 0 tick shows "(0)" and
              // then right away restores the original text.
              msg.obj = --second;
              sendMessageDelayed(msg, TICK_INTERVAL_MS);
            } else {
              button.setEnabled(true);
              button.setText(originalText);
            }
          }
          break;
      }
    }
  };
}
