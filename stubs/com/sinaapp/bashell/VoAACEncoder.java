// Stand-in for the native AAC encoder (com.sinaapp.bashell.VoAACEncoder): no codec is at hand, so the PCM
// audio passes through unchanged.
package com.sinaapp.bashell;

public class VoAACEncoder {
	public int Init(int sampleRate, int bitRate, short channels, short adts) {
		return 0;
	}

	public byte[] Enc(byte[] pcm) {
		return pcm;
	}

	public void Uninit() {
	}
}
