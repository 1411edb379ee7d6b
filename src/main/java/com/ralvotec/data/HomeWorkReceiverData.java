/*
 * Chat message under the message business type whose constructor sets the receiverHomeWork
 * operation; it adds no fields beyond ChatData.
 */
package com.ralvotec.data;

import com.ralvotec.datainfo.ChatData;

public class HomeWorkReceiverData extends ChatData {
	private static final long serialVersionUID = -5921836074049749993L;
	public static final String BIZ_TYPE = "message";
	public static final String BIZ_OPERATER = "receiverHomeWork";  

	public HomeWorkReceiverData() {
		setBizOperate(BIZ_OPERATER);
		setBizType(BIZ_TYPE);
	}

}
