/*
 * Handles a tap on one entry of the saved-account list: it marks that entry alone as selected,
 * redraws the list only when the selection changed, and fills the account and password inputs from
 * the entry.
 */
package com.ralvotec.ui.login;

import android.view.View;

import com.ralvotec.account.AccountInfo;

/**
 * 保存用户曾登录并成功的账号的列表里某个账号被点击的事件监听器
 */
final class AccountItemClickListener implements View.OnClickListener {
    final Login login;
    private final AccountInfo account;

    AccountItemClickListener(Login login, AccountInfo account) {
        this.login = login;
        this.account = account;
    }

    @Override
    public final void onClick(View v) {
        // 只将被点击的账号项设为选中状态
        if (!this.account.selected) {
            // Entries are matched by id, so each other entry is cleared even when its account name
            // is the same.
            for (AccountInfo account : login.savedAccounts) {
                if (account.id.equals(this.account.id)) {
                    account.selected = true;
                } else {
                    account.selected = false;
                }
            }
            login.refreshAccountList();
        }
        // 初始化原有密码，以便输入时判断是否清除掉
        login.oldPassword = this.account.password;
        login.accountInput.setText(this.account.account);
        login.passwordInput.setText(this.account.password);
    }
}
