/*
 * Decodes an integer text type into four flags: picture, title, body and JSON. The constructor
 * writes the value as four binary digits and reads them left to right, so the 8 bit means picture,
 * 4 means title, 2 means body and 1 means JSON.
 */
package com.ralvotec.data;

public class TextType {

	private boolean isContainsPic;
	private boolean isContainsTitle;
	private boolean isContainsBody;
	private boolean isJSon;
	
	/**
	 * Common combinations: 2 decodes to body only, 9 to picture and JSON, and 7 to title, body and
	 * JSON.
	 */
	private static int ChatTextTypeNoPic=2;
	private static int ChatTextTypeWithPic=9;
	private static int GroupWidthTitleNoPic=7;
	
	public TextType(int textType)
	{
		String binaryTextType=Integer.toBinaryString(textType);
		//补零
		String addZero = "0000";
		// Left-pads the binary form to four digits; for example, 2 becomes "10" and then "0010".
		// Only values 0 to 15 fit. At 16 or more, or for any negative number, the binary string is
		// longer than four digits and substring throws.
		addZero = addZero.substring(0, 4 - binaryTextType.length()) + binaryTextType;
		//判断是否包含图片
		if(addZero.charAt(0)=='1')
			this.isContainsPic=true;
		else 
			this.isContainsPic=false;
		//判断是否包含标题
		if(addZero.charAt(1)=='1')
			this.isContainsTitle=true;
		else 
			this.isContainsTitle=false;
		//判断是否包含主体
		if(addZero.charAt(2)=='1')
			this.isContainsBody=true;
		else 
			this.isContainsBody=false;
		
		//判断是否是Json类型
		if(addZero.charAt(3)=='1')
			this.isJSon=true;
		else 
			this.isJSon=false;
	}

	public boolean isContainsPic() {
		return isContainsPic;
	}

	public boolean isContainsTitle() {
		return isContainsTitle;
	}

	public boolean isContainsBody() {
		return isContainsBody;
	}

	public boolean isJSon() {
		return isJSon;
	}

	public static int getChatTextTypeNoPic() {
		return ChatTextTypeNoPic;
	}

	public static int getChatTextTypeWithPic() {
		return ChatTextTypeWithPic;
	}

	public static int getGroupWidthTitleNoPic() {
		return GroupWidthTitleNoPic;
	}

	public void setContainsPic(boolean isContainsPic) {
		this.isContainsPic = isContainsPic;
	}

	public void setContainsTitle(boolean isContainsTitle) {
		this.isContainsTitle = isContainsTitle;
	}

	public void setContainsBody(boolean isContainsBody) {
		this.isContainsBody = isContainsBody;
	}

	public void setJSon(boolean isJSon) {
		this.isJSon = isJSon;
	}
	
}
