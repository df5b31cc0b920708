/*
 * A floating button that the user can drag around inside this layout and that snaps to the nearest
 * side edge when released. Touches on the inner content layout drive the whole behavior through
 * fields shared across events: raw down and last positions, and a dragging flag. A move beyond a
 * 20 px slop becomes a drag that repositions the content directly with layout(). Release then
 * animates it to the left or right edge and fades it to 70% opacity. A release without a drag is a
 * tap, which reaches the listener unless it comes within 800 ms of the last accepted tap.
 */
package com.raldador.youzi.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raldador.zgyjlxs.R;

public class AdsorptionView extends RelativeLayout
{
    private FrameLayout contentLayout;
    private ImageView iconView;
    /**
     * Raw screen coordinates of the down event. These are used only for the 20 px drag slop test.
     */
    private int downRawX;
    private int downRawY;
    /**
     * Raw position of the previous event. Each move applies only the delta since this point.
     */
    private int lastTouchX;
    private int lastTouchY;
    /**
     * Allowed overhang past the left and right edges. It is converted to pixels in the
     * constructor, so the initial 0 stays 0 px.
     */
    private int edgeMargin = 0; // 停靠屏幕边缘时的偏移
    private boolean dragging = false;
    private long lastClickTime;
    private AdsorptionView.OnAdsorptionClickListener clickListener;

    public AdsorptionView(Context context)
    {
        this(context, null);
    }

    public AdsorptionView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public AdsorptionView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        RelativeLayout.inflate(context, R.layout.layout_adsorption_view, this);
        contentLayout = (FrameLayout) findViewById(R.id.iv_fl);
        iconView = (ImageView) findViewById(R.id.round_image_view);
        edgeMargin = dpToPx(context, edgeMargin);
        setupTouchListener();
    }
    /**
     * Moves the target horizontally by calling layout() on every frame, keeping its top, bottom
     * and width. A negative duration is clamped to 0, which makes the move immediate.
     */
    private void animateViewLeft(final View target, final int mLastX, final int eventX, int duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(mLastX, eventX);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentX = (int) animation.getAnimatedValue();
                target.layout(currentX, target.getTop(), currentX + target.getWidth(), target.getBottom()); // 更新位置
            }
        });

        valueAnimator.setDuration(duration < 0 ? 0 : duration);
        valueAnimator.start();
    }

    private void setupTouchListener()
    {
        // One shared fade is reused on every drop. fillAfter keeps the view at 0.7 alpha after the
        // 4-second fade ends.
        Animation anim = new AlphaAnimation(1.0f, 0.7f);
        anim.setDuration(4000);
        anim.setFillAfter(true);

        contentLayout.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Returning true for every action consumes the down event, which is what lets the
                // following move and up events reach this listener.
                switch (event.getAction())
                {
                case MotionEvent.ACTION_DOWN:
                    downRawX = (int) event.getRawX();
                    downRawY = (int) event.getRawY();
                    lastTouchX = (int) event.getRawX();
                    lastTouchY = (int) event.getRawY();
                    dragging = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Moves within 20 px of the down point on both axes are ignored, so small
                    // jitter still counts as a tap. For example, down at (100,100) and move to
                    // (115,90) is ignored.
                    if (Math.abs(event.getRawY() - downRawY) <= 20 && Math.abs(event.getRawX() - downRawX) <= 20)
                    {
                        break;
                    }
                    dragging = true;
                    int top = contentLayout.getTop();
                    int left = contentLayout.getLeft();
                    int bottom = contentLayout.getBottom();
                    int right = contentLayout.getRight();
                    int dx = (int) (event.getRawX() - lastTouchX);
                    int dy = (int) (event.getRawY() - lastTouchY);
                    // The current bounds are clamped to the parent vertically, and to the parent
                    // widened by edgeMargin horizontally, before this move's delta is added.
                    if (top < 0)
                    {
                        top = 0;
                        bottom = contentLayout.getHeight();
                    }
                    int parentHeight = AdsorptionView.this.getHeight();
                    int parentWidth = AdsorptionView.this.getWidth();
                    if (bottom > parentHeight)
                    {
                        bottom = parentHeight;
                        top = parentHeight - contentLayout.getHeight();
                    }
                    if (left < -edgeMargin)
                    {
                        left = -edgeMargin;
                        right = contentLayout.getWidth() - edgeMargin;
                    }
                    if (right > parentWidth + edgeMargin)
                    {
                        left = parentWidth - contentLayout.getWidth() + edgeMargin;
                        right = parentWidth + edgeMargin;
                    }
                    contentLayout.layout(left + dx, top + dy, right + dx, bottom + dy);
                    lastTouchX = (int) event.getRawX();
                    lastTouchY = (int) event.getRawY();
                    break;

                case MotionEvent.ACTION_UP:
                    if (dragging)
                    {
                        // middleOfScreen is the left coordinate the content would have if
                        // centered. Content left of it snaps to the left edge, otherwise to the
                        // right.
                        int middleOfScreen = (getWidth() - contentLayout.getWidth()) / 2;
                        if (contentLayout.getLeft() < middleOfScreen)
                        {
                            // Duration scales with the distance to travel, up to 500 ms. With
                            // width 1080, content 180 and margin 0, middle is 450, so a left of
                            // 225 gives 225*500/450 = 250 ms.
                            int duration = (contentLayout.getLeft() + edgeMargin) * 500 / (middleOfScreen + edgeMargin);
                            animateViewLeft(contentLayout, contentLayout.getLeft(), -edgeMargin, duration);
                        }
                        else
                        {
                            int duration = ((getWidth() + edgeMargin) - contentLayout.getRight()) * 500 / (middleOfScreen + edgeMargin);
                            animateViewLeft(contentLayout, contentLayout.getLeft(), getWidth()  - contentLayout.getWidth() + edgeMargin, duration);
                        }
                        contentLayout.startAnimation(anim);
                        dragging = false;
                    }
                    else
                    {
                        // A listener must be set through setViewOnClick before the first tap,
                        // because it is called without a null check.
                        if (!isFastClick()) {
                            clickListener.onClick();
                        }
                    }
                    break;
                }
                return true;
            }
        });
    }

    public int dpToPx(Context context, float dp)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Returns true for taps less than 800 ms after the last accepted tap. Only accepted taps
     * update the timestamp, so rejected taps do not extend the window: accepted at 0, rejected at
     * 500, accepted at 900. A zero or negative gap counts as not fast.
     */
    public boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime ;
        if (0 < timeD && timeD < 800 ) {//时间差小于800毫秒，判定为快速点击
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * Four keyframes over 3000 ms give three 1-second segments: grow to 1.3x, hold, then shrink
     * back. Both axes run together.
     */
    public void playPulseAnimation() {
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(contentLayout, "scaleX", 1.0f, 1.3f, 1.3f, 1.0f);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(contentLayout, "scaleY", 1.0f, 1.3f, 1.3f, 1.0f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animator2, animator3);
        animSet.setDuration(3000);
        animSet.start();
    }

    public void setImageViewIcon(int resId){
        iconView.setImageResource(resId);
    }

    public void setViewOnClick(OnAdsorptionClickListener listener){
        this.clickListener = listener;
    }

    public interface OnAdsorptionClickListener {
        void onClick();
    }
}
