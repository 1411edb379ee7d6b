/*
 * Forwards each server callback received through a(j) to the application's message center after
 * casting it to f; a response of any other type fails the cast with ClassCastException.
 */
package com.ralvotec.ui.login;

import com.ralvotec.base.ESchoolApplication;
import a.c.b.a.q;
import a.c.b.a.c.f;
import a.c.b.a.c.j;

/**
 * 接收服务器消息并转交消息中心处理的监听器
 */
final class LoginMessageListener implements q {
    final LoginCanback loginCanback;

    LoginMessageListener(LoginCanback loginCanback) {
        this.loginCanback = loginCanback;
    }

    @Override
    public final void a(j response) {
        f message = (f) response;
        ESchoolApplication.getInstance().getMessageCenter()
                .receiveMessageFromServer(message);
    }
}
