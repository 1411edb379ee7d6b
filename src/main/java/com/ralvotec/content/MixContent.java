/*
 * Plain holder pairing a message's text with an image address.
 */
package com.ralvotec.content;

/**
 * 图文消息内容：文字和图片地址
 */
public final class MixContent {
	public String text;
	public String url;
}
