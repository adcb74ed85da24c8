/*
 * Turns holding a view down into repeated clicks: the click listener fires once on touch-down,
 * again after 200 ms, then every 100 ms while the press lasts. One Handler and one Runnable drive
 * the repeats, and pressedView is the view shared between touch events and the Runnable. Touch-up
 * or cancel removes any pending repeat and clears the pressed state.
 */
package app.game.support;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class AutoRepeatTouchListener implements View.OnTouchListener {
	public final Handler handler = new Handler();
	public final Runnable repeatRunnable = new Runnable() { public void run() {
		// A view that becomes disabled mid-press ends the repeats here instead of waiting for
		// touch-up.
		if (pressedView.isEnabled()) {
			// The next repeat is scheduled before the click runs, so the 100 ms spacing does not
			// grow by the time onClick takes.
			handler.postDelayed(repeatRunnable, repeatInterval);
			clickListener.onClick(pressedView);
		} else {
			handler.removeCallbacks(repeatRunnable);
			pressedView.setPressed(false);
            pressedView = null;
		}
	}};
	public final View.OnClickListener clickListener;
	public final int repeatInterval;
	public int initialDelay;
	public View pressedView;
	public AutoRepeatTouchListener(View.OnClickListener clickListener) {
		if (clickListener == null) throw new IllegalArgumentException("null runnable");
		initialDelay = 200;
		repeatInterval = 100;
		this.clickListener = clickListener;
	}
	@SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
	    switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
            // Removing first keeps a second down event from starting a second chain of repeats
            // alongside the first.
            handler.removeCallbacks(repeatRunnable);
            handler.postDelayed(repeatRunnable, initialDelay);
			pressedView = view;
            pressedView.setPressed(true);
			clickListener.onClick(view);
			return true;
		case MotionEvent.ACTION_UP:
		    case MotionEvent.ACTION_CANCEL:
			handler.removeCallbacks(repeatRunnable);
			pressedView.setPressed(false);
            pressedView = null;
			return true;
		}
		return false;
	}
}
