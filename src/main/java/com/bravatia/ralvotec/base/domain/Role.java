/*
 * Declares no state; it is only Serializable, with serialVersionUID pinned at 1.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;

/**
 * 角色
 */
public class Role implements Serializable {
	private static final long serialVersionUID = 1L;
}
