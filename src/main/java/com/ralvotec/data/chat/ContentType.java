/*
 * Maps chat content kinds between a numeric code and a short string code. Each constant carries
 * both codes, and each lookup returns unknow for any input it does not match.
 */
package com.ralvotec.data.chat;

public enum ContentType {
    text(1, "text"),
    image(2, "img"),
    video(3, "video"),
    voice(4, "voice"),
    mix(5, "mix"),
    unknow(100, "unknow content type");
    private ContentType(int code, String strCode) {
        this.code = code;
        this.strCode = strCode;
    }

    public final int getCode() {
        return code;
    }

    public final String getStrCode() {
        return strCode;
    }
    /**
     * Checks text, image, video, voice and mix in order. For example, 3 gives video, while 42 or
     * 100 falls through to unknow.
     */
    public static ContentType codeValueOf(int code) {
        return text.getCode() == code ? text : image.getCode() == code ? image
                : video.getCode() == code ? video : voice.getCode() == code ? voice
                        : mix.getCode() == code ? mix : unknow;
    }
    /**
     * Calls equals on the constant's string, not on the argument, so a null strCode returns unknow
     * instead of throwing.
     */
    public static ContentType strValueOf(String strCode) {
        return text.getStrCode().equals(strCode) ? text : image.getStrCode().equals(strCode) ? image
                : video.getStrCode().equals(strCode) ? video : voice.getStrCode().equals(strCode) ? voice
                        : mix.getStrCode().equals(strCode) ? mix : unknow;
    }
    /**
     * Each enum constant is one shared instance, so setting a new code here changes what
     * codeValueOf matches for every caller.
     */
    public final void setCode(int code) {
        this.code = code;
    }
    public final void setStrCode(String strCode) {
        this.strCode = strCode;
    }
    private int code;
    private String strCode;
}
