/*
 * Plain holder for one message template: an action id, an action code and the template text, each
 * read and written through its own getter and setter.
 */
package com.ralvotec.data.template;

public class MessageTemplate {
	private int actionId;
	private String content;
	private int actionCode;
	public int getActionCode() {
		return actionCode;
	}
	public int getActionId() {
		return actionId;
	}
	public String getContent() {
		return content;
	}
	public void setActionCode(int actionCode) {
		this.actionCode = actionCode;
	}
	public void setActionId(int actionId) {
		this.actionId = actionId;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
	
}
