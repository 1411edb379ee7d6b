/*
 * Serializable pair of a message's text content and its numeric text type.
 */
package com.ralvotec.datainfo;

import java.io.Serializable;

public class Content implements Serializable {
	private static final long serialVersionUID = -6250707185111997490L;
	public String textContent;
	public int textType;
	
	
	
}
