/*
 * Lists message delivery states, each with a short wire code and a display name. The lookup turns
 * a received code back into a constant.
 */
package com.ralvotec.data.chat;

public enum StatusType {
	S("S", "发送中"), SD("SD", "已发送"), R("R", "已阅读"), A("A", "已送达"), F(
			"F", "发送失败");
	private StatusType(String status, String statusName) {
		this.status = status;
		this.statusName = statusName;
	}
	public final String getStatus() {
		return status;
	}
	public final String getStatusName() {
		return statusName;
	}
	/**
	 * Any code that does not match, including null or "X", returns F, the same result as "F"
	 * itself.
	 */
	public static StatusType strValueOf(String status) {
		return S.getStatus().equals(status) ? S : SD.getStatus().equals(status) ? SD
				: R.getStatus().equals(status) ? R
				: A.getStatus().equals(status) ? A
				: F.getStatus().equals(status) ? F : F;
	}
	public final void setStatus(String status) {
		this.status = status;
	}
	public final void setStatusName(String statusName) {
		this.statusName = statusName;
	}
	private String status;
	private String statusName;
}
