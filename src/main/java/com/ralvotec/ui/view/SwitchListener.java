package com.ralvotec.ui.view;

/***
 * 用于监听滑块对象的改变
 * @see MySlipSwitch
 * 
 */
public interface SwitchListener {
	void onSwitchChanged(boolean checked);
}
