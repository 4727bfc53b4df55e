/*
 * Shows the welcome layout for about one second, then opens MainActivity and finishes itself,
 * using a delayed message on a Handler.
 */
package com.quaberio.qingsongindex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quaberio.qingsongindex.R;

public class WelcomeActivity extends BaseActivity {
    @Bind(R.id.welcome_bg)
    ImageView welcomeBg;

    private Activity activity;

    private Intent intent;

    private int second = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);//注解
    }



    @Override
    int getConvertViewId() {
        return R.layout.activity_welcome;
    }

    @Override
    void initData() {
        activity = this;
        intent = new Intent();
    }

    @Override
    void initView() {
         // Message code 1 is the only one handleMessage acts on, and it arrives after 1000 ms
         // unless onDestroy removes it first.
         handler.sendEmptyMessageDelayed(1,1000);

    }

    @Override
    void setListener() {

    }

    @Override
    protected void onDestroy() {
        // Leaving within the first second cancels the pending switch to the main screen.
        handler.removeMessages(1);
        super.onDestroy();
    }

    /**
     * Created while the activity is being constructed, so it uses that thread's looper and runs
     * handleMessage there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                intent.setClass(activity, MainActivity.class);
                startActivity(intent);
                // Finishing removes the welcome screen, so pressing back in MainActivity does not
                // return to it.
                activity.finish();
            }
        }
    };
}
