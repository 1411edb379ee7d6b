/*
 * Subclass of ClassUser that adds only a serialization version.
 */
package com.ralvotec.model.user;

import com.bravatia.ralvotec.base.domain.ClassUser;

public class TeacherUser extends ClassUser {

	private static final long serialVersionUID = 1L;

}
