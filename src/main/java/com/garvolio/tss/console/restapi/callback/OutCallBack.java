package com.garvolio.tss.console.restapi.callback;

import com.garvolio.tss.restapi.callback.CallBack;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies up to size bytes of in to the output, after skipping start bytes.
 */
public class OutCallBack implements CallBack{
	
	private long start,size;
	
	private InputStream in;
	
	public OutCallBack(long start,long size,InputStream in){
		this.start = start;
		this.size = size;
		this.in = in;
	}
	
	@Override
	public void doRequest(OutputStream out) {
		try {
			long toSkip = start;
			while (toSkip > 0) {
				long skipped = in.skip(toSkip);
				if (skipped <= 0) {
					if (in.read() < 0)
						break;
					skipped = 1;
				}
				toSkip -= skipped;
			}
		} catch (IOException e) {
			throw new RuntimeException(e.getMessage(),e);
		}
		long byteCount = this.size;
		byte[] buf = new byte[2048];
		int readLen = buf.length;
		while (byteCount > 0 && readLen >= 0) {
			try {
				readLen = in.read(buf);
				// end of stream reached before the requested range was served
				if(readLen < 0)
					break;
				if(byteCount >= readLen){
					out.write(buf, 0, readLen);
					byteCount-=readLen;
				}else{
					out.write(buf, 0, (int)byteCount);
					byteCount = 0;
				}
			} catch (IOException e) {
				// An IOException ends the copy and is rethrown.
				readLen = -1;
				throw new RuntimeException(e.getMessage(),e);
			}
			// Only the end of the stream ends the copy early.
			if(readLen < 0)
				break;
		}
	}

}
