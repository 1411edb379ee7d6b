// Stand-in for the obfuscated Qiniu upload SDK's PutExtra (com.qiniu.b.c): the "x:" parameters and the CRC flag.
package com.qiniu.b;

import java.util.HashMap;

public class c {
	public HashMap<String, String> a = new HashMap<String, String>();
	/** checkCrc: 1 sends the CRC32 of the data along. */
	public int d;
}
