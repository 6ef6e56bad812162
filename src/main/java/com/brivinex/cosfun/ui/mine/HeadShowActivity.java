/*
 * Shows a single image, loaded with Glide from the URL passed under HEADURL. The screen closes on
 * the first touch anywhere on it.
 */
package com.brivinex.cosfun.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brivinex.cosfun.R;

public class HeadShowActivity extends Activity {

    public static String HEADURL = "headUrl";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_show);
        ImageView img = (ImageView) findViewById(R.id.img);
        Intent intent = getIntent();
        // With no URL extra, the image view is left as the layout defines it.
        if (intent.getStringExtra(HEADURL) != null) {
            String headUrl = intent.getStringExtra(HEADURL);
            Glide.with(this)
                    .load(headUrl)
                    .into(img);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch event closes the screen, and returning true consumes it.
        finish();
        return true;
    }
}
