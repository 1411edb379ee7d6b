/*
 * Serializable chat participant whose receiverType defaults to ReceiverType.other on construction.
 */
package com.ralvotec.datainfo;

import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.data.chat.ReceiverType;

import java.io.Serializable;

public class MessageUser implements Serializable {

	private static final long serialVersionUID = -1347263476236578690L;

	public String userId;
	public String schoolId;
	public String studentId;
	public String userNick;
	public String classId;
	public String userIcon;
	public String receiverType;

	public MessageUser() {
		receiverType = ReceiverType.other.getType();
	}
	
	/**
	 * Returns schoolId unless userId starts with the patriarch type code, in which case it returns
	 * studentId; userId must be non-null.
	 */
	public String getTargetId(){
		String targetId = schoolId;
		if(userId.startsWith(UserType.patriarch.getCode()+"")){
			targetId = studentId;
		}
		return targetId;
	}

}
