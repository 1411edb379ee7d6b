/*
 * Sends a server-directed command through sendPacket, filling two of its fields from the operate
 * name through two lazily built lookup tables.
 */
package com.ralvotec.operate;

import a.c.b.a.c.f;
import a.c.b.a.c.i;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;
import com.ralvotec.service.XmppConnectionAdapter;

import java.util.HashMap;

public class ServerOperate {
	/**
	 * Both tables stay null until their first lookup, when each is created with a single
	 * updateUser entry; any other operate name looks up null.
	 */
	public static HashMap<String,String> serviceTypes = null;
	public static HashMap<String,String> bizTypes = null;
	
	private static String bizType(String operate) { 
		if(bizTypes == null){
			bizTypes = new HashMap<String, String>();
			bizTypes.put("updateUser", "user");
		}
		return bizTypes.get(operate);
	}
	
	/**
	 * The operate name picks both looked-up values, while the serviceType argument and textContent
	 * are passed through unchanged.
	 */
	public static void serverTalk(XmppConnectionAdapter imService,String userId, String textType, String textContent,String operate,String serviceType){
		f stanza = new f("10000@im.example/android",i.chat);
		stanza.m(ESchoolApplication.buildMessageId(MessageType.systemPush,MessageBizType.message));
		stanza.t(userId);
		stanza.a("p2s");
		stanza.b("3");
		stanza.i(serviceType(operate));
		stanza.c (bizType(operate));
		stanza.e(operate);
		stanza.d(serviceType);
		stanza.j("false");
		stanza.k("");
		stanza.l(textContent);
		imService.sendPacket(stanza);
	}
	
	private static String serviceType(String operate) {
		if(serviceTypes == null){
			serviceTypes = new HashMap<String, String>();
			serviceTypes.put("updateUser", "user");
		}
		return serviceTypes.get(operate);
	}
}
