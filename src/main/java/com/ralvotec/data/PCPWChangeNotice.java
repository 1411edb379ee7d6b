/*
 * Notice shown after a password change, sent with the "user" type and the "quit" operation. desc
 * carries the text to display.
 */
package com.ralvotec.data;

/**
 * 修改密码提示
 */
public class PCPWChangeNotice extends BaseData {


    public final static String BIZ_TYPE = "user";
    public final static String BIZ_OPERATER = "quit";

    

    private static final long serialVersionUID = 1L;
    private String desc;

    public PCPWChangeNotice() {
        setBizOperate(BIZ_OPERATER);
    	setBizType(BIZ_TYPE);

    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
    

}
