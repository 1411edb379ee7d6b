/*
 * Menu entry that opens either a web app by url or a local screen by targetClass, as appType
 * selects.
 */
package com.ralvotec.ui.menu;

import android.os.Bundle;

/**
 * 应用菜单项
 */
public class MenuItem {
	/** 名称 */
	public String title;
	/** 图标 */
	public int iconResId;
	/** 0: 网页应用, 1: 本地界面 */
	public int appType;
	/** 网页应用地址 */
	public String url;
	/** 本地界面 */
	public Class<?> targetClass;
	/** 附加参数 */
	public Bundle extras;

	/**
	 * The constructor leaves extras null until it is assigned.
	 */
	public MenuItem(String title, int iconResId, int appType, String url, Class<?> targetClass) {
		this.title = title;
		this.iconResId = iconResId;
		this.appType = appType;
		this.url = url;
		this.targetClass = targetClass;
	}
}
