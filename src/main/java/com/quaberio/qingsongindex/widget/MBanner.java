/*
 * A FrameLayout that holds a ViewPager with a row of dot views over its bottom edge. Callers set
 * the image ids and the loader, then call start(). start() builds one dot per image, installs an
 * adapter that creates an ImageView per page, marks the first dot and schedules the turn Runnable.
 * Each turn moves to the next page modulo the image count and posts itself again after DELAY ms.
 * The page-change listener recolours the dots, and leaving the window cancels the cycle.
 */
package com.quaberio.qingsongindex.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quaberio.qingsongindex.util.MImageLoader;

/**
 * Shows its images one at a time and turns to the next every DELAY ms, wrapping round, with a row
 * of dots that marks the current image.
 */
public class MBanner extends FrameLayout {

    private static final long DELAY = 3000;

    private ViewPager pager;
    private LinearLayout indicator;
    private int[] images = new int[0];
    private MImageLoader imageLoader;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // Wraps round: with 2 images, page 1 goes to (1 + 1) % 2 = 0.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % images.length);
            postDelayed(this, DELAY);
        }
    };

    public MBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    public void setImages(int[] images) {
        this.images = images;
    }

    public void setImageLoader(MImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * @param gravity a Gravity value that places the dots along the bottom edge
     */
    public void setIndicatorGravity(int gravity) {
        indicator.setGravity(gravity);
    }

    public void start() {
        indicator.removeAllViews();
        // 8 dp in pixels. At density 2.0 each dot is 16 px square, with 8 px side margins and 16
        // px above and below.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < images.length; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            indicator.addView(new View(getContext()), params);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // setImageLoader must be called before start(), because every page is built
                // through the loader.
                imageLoader.displayImage(images[position], imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Marks page 0 directly, so the dots are right before the first turn.
        markDot(0);
        // Dropping any pending turn first stops a repeated start() from running two cycles at
        // once.
        removeCallbacks(turn);
        postDelayed(turn, DELAY);
    }

    private void markDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setBackgroundColor(i == position ? Color.WHITE : Color.GRAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the turn Runnable from reposting itself after the view has left the window.
        removeCallbacks(turn);
    }
}
