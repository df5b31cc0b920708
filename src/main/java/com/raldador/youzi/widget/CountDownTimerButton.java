/*
 * A zoom button that runs a countdown in one-second steps. A Timer thread posts an empty message
 * every second to a Handler tied to the thread that created the button. Each message decrements
 * temp_duration, reports elapsed and remaining whole seconds, and once the value drops below zero
 * stops the timer and reports finish. Clicks are forwarded to the listener passed to
 * startCountDownTime.
 */
package com.raldador.youzi.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownTimerButton extends ZoomButton implements OnClickListener {

	private int duration = 5*1000;// 总时长
	private int temp_duration;
	private Timer mTimer;
	private TimerTask mTask;

	private CountDownClickListener clickListener;
	private CountDownTimeListener timeCountFinishedListener;
	public interface CountDownClickListener {
		void onClick();
	}

	public interface CountDownTimeListener {
		void onTick(int elapsed, int remaining);
		void onFinish();
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Trace for 5 s: the first message leaves 4000 and calls onTick(1,4). The fifth leaves
			// 0 and calls onTick(5,0). The sixth goes to -1000, so the timer stops and onFinish
			// runs about 5 s after the start.
			temp_duration -= 1000;
			if(temp_duration < 0){
				stopTimer();
				if(timeCountFinishedListener != null){
					timeCountFinishedListener.onFinish();
				}
			}else{
				if(timeCountFinishedListener != null){
					int elapsed = duration - temp_duration;
					timeCountFinishedListener.onTick(elapsed/1000, temp_duration/1000);
				}

			}

		}
	};

	public CountDownTimerButton(Context context) {
		this(context, null);
	}

	public CountDownTimerButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	
	@Override
	public void onClick(View v) {
		if(clickListener != null){
			clickListener.onClick();
		}
	}

	public void startCountDownTime(int durationSecond, CountDownClickListener clickListener, CountDownTimeListener countDown) {
		// The listeners and duration are replaced on every call. Calling again cancels the old Timer
		// and starts a new countdown.
		this.duration = durationSecond*1000;
		this.clickListener = clickListener;
		this.timeCountFinishedListener = countDown;
		setOnClickListener(this);
		startTimer();
	}
	/**
	 * 开启一个Timer
	 * 
	 */
	public void startTimer() {
		stopTimer();
		// Drops ticks still queued from an earlier timer so they do not decrement the new
		// countdown.
		mHandler.removeMessages(1);
		temp_duration = duration;
		mTimer = new Timer();
		mTask = new TimerTask() {
			@Override
			public void run() {
				mHandler.sendEmptyMessage(1);
			}
		};
		// Zero delay makes the first tick arrive immediately, not one second after the start.
		mTimer.schedule(mTask, 0, 1000);
	}

	/**
	 * 停止执行Timer
	 * 
	 */
	public void stopTimer() {
		if (mTask != null) {
			mTask.cancel();
			mTask = null;
		}
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}

}
