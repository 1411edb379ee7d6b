/*
 * Counts down 60 seconds in one-second ticks, keeping textView disabled while it shows the idle
 * text with the seconds left. When the countdown ends it restores the idle text and enables the
 * view again.
 */
package com.ralvotec.ui.login;

import android.os.CountDownTimer;
import android.widget.TextView;

public final class SmsCountDownTimer extends CountDownTimer {
    final Login login;

    public SmsCountDownTimer(Login loginCanback, TextView textView,
            String textContext) {
        super(60000, 1000);
        this.login = loginCanback;
        this.textView = textView;
        this.idleText = textContext;
    }

    private TextView textView;
    private String idleText;

    @Override
    public final void onFinish() {
        this.textView.setText(this.idleText);
        this.textView.setEnabled(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.textView.setEnabled(false);
        // Integer division drops the fraction: 59500 ms left shows as 59 seconds.
        this.textView.setText(this.idleText + "(" + millisUntilFinished / 1000
                + "秒)");
    }
}
