/*
 * Declares no state; it is only Serializable, with serialVersionUID pinned at 1.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;

/**
 * 课程
 */
public class Course implements Serializable {
	private static final long serialVersionUID = 1L;
}
