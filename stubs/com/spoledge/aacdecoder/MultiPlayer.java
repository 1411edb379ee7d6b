// Stand-in for the AAC decoder library's player (com.spoledge.aacdecoder.MultiPlayer): no decoder or audio
// device is at hand, so it reads the given file chunk by chunk and reports started, each buffer and stopped
// to the callback (or the exception when the file cannot be read).
package com.spoledge.aacdecoder;

import java.io.FileInputStream;
import java.io.InputStream;

public class MultiPlayer {
	private final PlayerCallback callback;
	private final int audioBufferCapacityMs;
	private volatile boolean stopped;

	public MultiPlayer(PlayerCallback callback, int audioBufferCapacityMs, int decodeBufferCapacityMs) {
		this.callback = callback;
		this.audioBufferCapacityMs = audioBufferCapacityMs;
	}

	public void playAsync(final String path) {
		stopped = false;
		new Thread(() -> play(path), "aac-player").start();
	}

	private void play(String path) {
		try (InputStream in = new FileInputStream(path)) {
			callback.playerStarted();
			byte[] chunk = new byte[4096];
			while (!stopped && in.read(chunk) != -1) {
				callback.playerPCMFeedBuffer(true, audioBufferCapacityMs, audioBufferCapacityMs);
			}
		} catch (Exception e) {
			callback.playerException(e);
			return;
		}
		callback.playerStopped(0);
	}

	public void stop() {
		stopped = true;
	}
}
