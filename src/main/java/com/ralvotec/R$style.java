package com.ralvotec;

public final class R$style {
    /**
     * Type byte 0x0c, entry 0x78: the theme of the recording volume dialog (VoiceRecorder), which the code
     * passes as a literal number.
     */
    public static final int volume_dialog_style = 0x7f0c0078;
}
