package rd.appstorescreenshootgenerator;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;

/**
 * Moves the view it is set on: one finger drags it, two fingers scale and turn it. A tap without
 * a drag focuses the view, so the colour and font dialogs act on a tapped text.
 */
public class MultiTouchListener implements View.OnTouchListener {

    private final Context context;
    private final int touchSlop;

    // Where the finger, or the two fingers, were at the last event, in the parent's coordinates.
    private float lastX, lastY, lastSpan, lastAngle, downX, downY;
    private boolean moved;

    public MultiTouchListener(Context context) {
        this.context = context;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The view moves under the fingers, so their positions are taken in its parent's
        // coordinates, which its own translation, scale and rotation leave alone.
        MotionEvent inParent = MotionEvent.obtain(event);
        inParent.transform(view.getMatrix());

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = downX = inParent.getX();
                lastY = downY = inParent.getY();
                moved = false;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Each change in the number of fingers starts the gesture again from here.
                moved = true;
                lastSpan = span(inParent);
                lastAngle = angle(inParent);
                int remaining = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP
                        && event.getActionIndex() == 0 ? 1 : 0;
                lastX = inParent.getX(remaining);
                lastY = inParent.getY(remaining);
                break;

            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float span = span(inParent);
                    if (lastSpan > 0) {
                        float scale = view.getScaleX() * span / lastSpan;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    float angle = angle(inParent);
                    view.setRotation(view.getRotation() + angle - lastAngle);
                    lastSpan = span;
                    lastAngle = angle;
                } else {
                    view.setTranslationX(view.getTranslationX() + inParent.getX() - lastX);
                    view.setTranslationY(view.getTranslationY() + inParent.getY() - lastY);
                    if (Math.abs(inParent.getX() - downX) + Math.abs(inParent.getY() - downY) > touchSlop) {
                        moved = true;
                    }
                }
                // The finger stays where it is in the parent after the view followed it.
                lastX = inParent.getX();
                lastY = inParent.getY();
                break;

            case MotionEvent.ACTION_UP:
                if (!moved) {
                    view.requestFocus();
                    view.performClick();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(view, 0);
                }
                break;
        }
        inParent.recycle();
        return true;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
