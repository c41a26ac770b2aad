/*
 * Vertical layout with a header at child 0, inflated at height 0, and the content view at child 1.
 * onInterceptTouchEvent records the down position and takes over a downward move beyond touch slop
 * when canPull allows. onTouchEvent then sizes the header at half the finger distance. On release
 * it either locks the header at full height and calls config.callBack.onRefresh, or collapses it.
 * stopRefresh ends the refresh and saves the time, which showLastRefreshTime shows the next time
 * the header opens. init must run first; until then canPull is false.
 */
package com.jaltato.customview;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新：包裹一个内容视图，内容在顶部时下拉拉出头部，松手时超过头部高度则刷新。
 * 加载更多只保留开关，没有底部视图。
 */
public class RefreshLoadMoreLayout extends LinearLayout {
    /**
     * The header's layout height is the pull state: 0 means hidden.
     */
    private final View header;
    private final TextView tvHint;
    private final TextView tvTime;
    /**
     * The threshold for starting a refresh, and also the height the header locks at while
     * refreshing.
     */
    private final int headerHeight;
    /**
     * The smallest downward move that counts as a pull.
     */
    private final int touchSlop;
    private Config config;
    private boolean canRefresh = true;
    private boolean canLoadMore;
    /**
     * True from the triggering release until stopRefresh. It blocks new pulls and header resizing.
     */
    private boolean refreshing;
    /**
     * Y of the last down event. Pull distance is measured from here.
     */
    private float downY;

    public RefreshLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerHeight = getResources().getDimensionPixelSize(R.dimen.rll_header_height);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = LayoutInflater.from(context).inflate(R.layout.rll_header_view, this, false);
        tvHint = header.findViewById(R.id.header_tv_title);
        tvTime = header.findViewById(R.id.header_tv_time);
        // Inserted at index 0, so a child declared in the layout XML becomes child 1, which
        // canPull checks.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void init(Config config) {
        this.config = config;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * 刷新结束：收起头部并记录刷新时间
     */
    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
        if (config.lastRefreshTimeKey != null) {
            prefs().edit().putLong(config.lastRefreshTimeKey.getName(), System.currentTimeMillis()).apply();
        }
    }

    private boolean canPull() {
        // Content that cannot scroll up (direction -1) is at its top, so a pull may start.
        return config != null && canRefresh && !refreshing && !getChildAt(1).canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        // Only downward moves count. For example, with a slop of 8 px, a 10 px drag down is
        // intercepted and any upward drag is not.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull() && ev.getY() - downY > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Claims the gesture only when a pull is possible, so later events come here.
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!refreshing) {
                    // Halved, and floored at 0. For example, a 300 px drag gives a 150 px header,
                    // and an upward drag gives 0.
                    int height = (int) Math.max(0, (ev.getY() - downY) / 2);
                    setHeaderHeight(height);
                    // The hint changes to ready once the header reaches full height.
                    tvHint.setText(height >= headerHeight ? R.string.rll_header_hint_ready : R.string.rll_header_hint_normal);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Uses the header height reached. For example, with headerHeight 120, a 260 px
                // drag gives 130, so the refresh starts.
                if (!refreshing && header.getLayoutParams().height >= headerHeight) {
                    refreshing = true;
                    setHeaderHeight(headerHeight);
                    tvHint.setText(R.string.rll_header_hint_loading);
                    // Runs on the UI thread. The owner must call stopRefresh when done, or the
                    // header stays open and pulls stay blocked.
                    config.callBack.onRefresh();
                } else if (!refreshing) {
                    // A short pull just collapses the header.
                    setHeaderHeight(0);
                }
                return true;
            default:
                // All other actions are consumed too.
                return true;
        }
    }

    private void setHeaderHeight(int height) {
        // Fires only when the header opens from 0, so the time text is worked out once per
        // opening.
        if (header.getLayoutParams().height == 0 && height > 0) {
            showLastRefreshTime();
        }
        header.getLayoutParams().height = height;
        header.requestLayout();
    }

    private void showLastRefreshTime() {
        // No key, or no stored time, hides the time line.
        long last = config.lastRefreshTimeKey == null ? 0 : prefs().getLong(config.lastRefreshTimeKey.getName(), 0);
        if (last == 0) {
            tvTime.setVisibility(GONE);
            return;
        }
        // Whole minutes, rounded down. For example, 90 minutes falls in the hour branch and shows
        // 90/60 = 1.
        long minutes = (System.currentTimeMillis() - last) / 60000;
        String time;
        if (minutes < 1) {
            time = getContext().getString(R.string.rll_header_time_justnow);
        } else if (minutes < 60) {
            time = getContext().getString(R.string.rll_header_time_minutes, minutes);
        } else if (minutes < 60 * 24) {
            time = getContext().getString(R.string.rll_header_time_hours, minutes / 60);
        } else {
            // One day or more shows whole days, for example 3000 minutes gives 2.
            time = getContext().getString(R.string.rll_header_time_days, minutes / (60 * 24));
        }
        tvTime.setText(getContext().getString(R.string.rll_header_last_time, time));
        tvTime.setVisibility(VISIBLE);
    }

    private SharedPreferences prefs() {
        // Kept in its own file, apart from c3_data, with one entry per key class name.
        return getContext().getSharedPreferences("rll_last_refresh_time", Context.MODE_PRIVATE);
    }

    public static class Config {
        private final CallBack callBack;
        /**
         * Class whose name is the prefs key for the last refresh time. While null, no time is
         * saved or shown.
         */
        private Class<?> lastRefreshTimeKey;
        private boolean autoLoadMore;

        public Config(CallBack callBack) {
            this.callBack = callBack;
        }

        /**
         * 按此类记录上次刷新时间
         */
        public Config showLastRefreshTime(Class<?> lastRefreshTimeKey) {
            this.lastRefreshTimeKey = lastRefreshTimeKey;
            return this;
        }

        public Config autoLoadMore() {
            autoLoadMore = true;
            return this;
        }
    }

    public interface CallBack {
        void onRefresh();

        void onLoadMore();
    }
}
