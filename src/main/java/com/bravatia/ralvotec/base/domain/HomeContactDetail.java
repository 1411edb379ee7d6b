/*
 * Declares no state; it is only Serializable, with serialVersionUID pinned at 1.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;

/**
 * 家园联系册详情
 */
public class HomeContactDetail implements Serializable {
	private static final long serialVersionUID = 1L;
}
