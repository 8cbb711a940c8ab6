// Stand-in for the photo library's base activity (com.wq.photo.BaseActivity).
package com.wq.photo;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
