/*
 * Names the application's lifecycle states, each with a fixed numeric code and text label.
 */
package com.ralvotec.base;

public enum AppState {
	appNoState(0, "应用无状态"), appPreLoading(1, "应用预装载中"), appLoading(2, "应用载入中"), appLoadSuccess(
			3, "应用载入成功"), appLogout(4, "用户登出状态");

	private int stateCode;
	private String stateText;

	AppState(int stateCode, String stateText) {
		this.stateCode = stateCode;
		this.stateText = stateText;
	}
}
