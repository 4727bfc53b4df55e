package com.quaberio.qingsongindex.util;

import android.widget.ImageView;

/**
 * Puts a banner image, a drawable id, into its ImageView.
 */
public class MImageLoader {

    public void displayImage(int resId, ImageView imageView) {
        imageView.setImageResource(resId);
    }
}
