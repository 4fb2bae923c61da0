// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, not served by any registry):
// the classic header/footer, a spinner and a line of text; hidden until a refresh or load
// starts, it shows its finish text for 500 ms when that ends and then hides again.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class InternalClassics<T extends InternalClassics<T>> extends LinearLayout {
    private final ProgressBar progress;
    private final TextView title;
    private final String busyText;
    private final String finishText;

    protected InternalClassics(Context context, String busyText, String finishText) {
        super(context);
        this.busyText = busyText;
        this.finishText = finishText;
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        title = new TextView(context);
        addView(progress);
        addView(title);
        setDrawableSize(20);
        setVisibility(GONE);
    }

    /** Size of the spinner in dp. */
    @SuppressWarnings("unchecked")
    public T setDrawableSize(float size) {
        int px = (int) (size * getResources().getDisplayMetrics().density);
        progress.setLayoutParams(new LayoutParams(px, px));
        return (T) this;
    }

    public void start() {
        removeCallbacks(hide);
        progress.setVisibility(VISIBLE);
        title.setText(busyText);
        setVisibility(VISIBLE);
    }

    public void finish() {
        progress.setVisibility(GONE);
        title.setText(finishText);
        postDelayed(hide, 500);
    }

    private final Runnable hide = () -> setVisibility(GONE);
}
