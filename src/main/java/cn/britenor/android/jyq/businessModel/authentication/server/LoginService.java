package cn.britenor.android.jyq.businessModel.authentication.server;

import android.app.IntentService;
import android.content.Intent;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class LoginService extends IntentService {

    public LoginService() {
        // IntentService uses this name for its worker thread.
        super("LoginService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }
}
