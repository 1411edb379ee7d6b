/*
 * Exercises TssOpenApi and TssImageOpenApi against a local TssServer started once for the class:
 * file and folder calls from creation through listing, download and deletion, the null or false
 * answers for missing paths, uploads that need parent folders, and image transforms checked by
 * sampling pixels of a two-coloured picture. The last test covers the range, MD5 and Base64 stream
 * helpers without the server.
 */
package com.garvolio.tss.restapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvolio.tss.console.restapi.callback.OutCallBack;
import com.garvolio.tss.restapi.enums.Position;
import com.garvolio.tss.restapi.io.MD5InputStream;
import com.garvolio.tss.restapi.io.MD5OutputStream;
import com.garvolio.tss.restapi.io.RangeInputStream;
import com.garvolio.tss.restapi.model.FileData;
import com.garvolio.tss.restapi.model.UploadResult;
import com.garvolio.tss.restapi.model.UrlOrStreamResult;
import com.garvolio.tss.restapi.utils.Base64;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stub.tss.TssServer;

public class TssOpenApiTest {
	private static TssServer server;
	private static int buckets;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void startServer() throws Exception {
		server = TssServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/**
	 * Each call names a fresh bucket, so the tests sharing one server do not see each other's
	 * files.
	 */
	private static TssOpenApi api() {
		return new TssOpenApi("bucket" + (++buckets), "secret", server.url());
	}

	@Test
	public void filesAndFoldersRoundTrip() throws Exception {
		TssOpenApi api = api();
		byte[] a = "first file".getBytes("UTF-8");
		File local = tmp.newFile("b.txt");
		Files.write(local.toPath(), "second".getBytes("UTF-8"));

		// One argument creates a top-level folder; the two-argument form names the parent folder
		// separately.
		assertTrue(api.mkdir("docs"));
		assertTrue(api.mkdir("sub", "/docs"));
		assertTrue(api.exist("/docs/sub"));
		// The result echoes the path and reports the byte count and the MD5 in the same 32-digit
		// hex form as the md5 helper.
		UploadResult up = api.uploadFile("/docs/a.txt", a, "text/plain", false);
		assertEquals("/docs/a.txt", up.getPath());
		assertEquals(a.length, up.getSize());
		assertEquals(md5(a), up.getMd5());
		// The last argument false creates no parent folders, which is fine here because /docs and
		// /docs/sub already exist.
		assertNotNull(api.uploadFile("/docs/b.txt", local, false));
		assertNotNull(api.uploadFile("/docs/sub/c.txt", local.getPath(), false));
		assertNotNull(api.uploadFile("/docs/d.bin", new ByteArrayInputStream(new byte[] {1, 2, 3}), false));

		List<String> names = new ArrayList<String>();
		for (FileData f : api.listFiles("/docs")) {
			names.add(f.getName() + ":" + f.getType());
		}
		// Only direct children are listed, so c.txt inside sub is absent, and folders are typed
		// "folder".
		assertEquals(Arrays.asList("a.txt:file", "b.txt:file", "d.bin:file", "sub:folder"), names);
		FileData info = api.getFileInfo("/docs/b.txt");
		assertEquals(6, info.getSize());
		assertEquals(md5("second".getBytes("UTF-8")), info.getMd5());
		try (InputStream in = api.getFileStream("/docs/a.txt")) {
			assertArrayEquals(a, in.readAllBytes());
		}
		File target = new File(tmp.getRoot(), "c-copy.txt");
		api.getFile("/docs/sub/c.txt", target.getPath());
		assertEquals("second", new String(Files.readAllBytes(target.toPath()), "UTF-8"));

		// rename is given a path without a leading slash and must report success; the folder stays
		// where it was, since the next steps still find it at /docs/sub.
		assertTrue(api.rename("docs/sub"));
		// rmdir refuses a folder that still holds c.txt; once it is deleted the same call
		// succeeds.
		assertFalse(api.rmdir("/docs/sub"));
		assertTrue(api.deleteFile("/docs/sub/c.txt"));
		assertTrue(api.rmdir("/docs/sub"));
		assertTrue(api.deleteFile("/docs/a.txt"));
		assertFalse(api.exist("/docs/a.txt"));
		assertFalse(api.exist("/docs/sub"));
		assertTrue(api.exist("/docs/b.txt"));
	}

	@Test
	public void missingFileGivesNullOrFalse() throws Exception {
		TssOpenApi api = api();
		// Each lookup of a missing path answers null or false instead of throwing.
		assertNull(api.getFileInfo("/none.txt"));
		assertNull(api.getFileStream("/none.txt"));
		assertNull(api.listFiles("/none"));
		assertFalse(api.exist("/none.txt"));
		assertFalse(api.deleteFile("/none.txt"));
		assertFalse(api.rmdir("/none"));
		assertFalse(api.rename("/none"));
		File target = new File(tmp.getRoot(), "never.txt");
		// getFile on a missing path must not leave a local file behind.
		api.getFile("/none.txt", target.getPath());
		assertFalse(target.exists());
	}

	@Test
	public void uploadIntoMissingFolderNeedsMkdir() throws Exception {
		TssOpenApi api = api();
		byte[] data = "x".getBytes("UTF-8");
		// Without the create flag the upload into missing folders returns null and creates no
		// folder.
		assertNull(api.uploadFile("/x/y/z.txt", data, "text/plain", false));
		assertFalse(api.exist("/x"));
		// With the last argument true the missing /x and /x/y are created along the way.
		assertEquals("/x/y/z.txt", api.uploadFile("/x/y/z.txt", data, "text/plain", true).getPath());
		assertTrue(api.exist("/x/y"));
	}

	@Test
	public void imageCalls() throws Exception {
		TssImageOpenApi api = new TssImageOpenApi(server.url(), "images" + (++buckets), "secret");
		BufferedImage halves = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 40; x++) {
			for (int y = 0; y < 20; y++) {
				// Left half red, right half blue, so each transform is checked by sampling one
				// pixel on each side.
				halves.setRGB(x, y, x < 20 ? 0xff0000 : 0x0000ff);
			}
		}
		api.uploadFile("/img/h.png", image(halves, "png"), "image/png", true);
		BufferedImage mark = new BufferedImage(5, 5, BufferedImage.TYPE_INT_RGB);
		Graphics g = mark.getGraphics();
		g.setColor(Color.GREEN);
		g.fillRect(0, 0, 5, 5);
		api.uploadFile("/img/mark.png", image(mark, "png"), "image/png", false);

		// Scaling 40x20 to 20x10 halves both sides and moves the colour boundary to x 10, so x 2
		// is red and x 17 blue.
		BufferedImage scaled = read(api.scale("/img/h.png", "small.png", 20, 10, 0.9));
		assertEquals("20x10", scaled.getWidth() + "x" + scaled.getHeight());
		assertEquals(0xff0000, scaled.getRGB(2, 5) & 0xffffff);
		assertEquals(0x0000ff, scaled.getRGB(17, 5) & 0xffffff);
		// A quarter turn swaps the sides to 20x40 and puts red on top, blue below, which is what a
		// clockwise turn of left-red gives.
		BufferedImage rotated = read(api.rotate("/img/h.png", null, 90, 0));
		assertEquals("20x40", rotated.getWidth() + "x" + rotated.getHeight());
		assertEquals(0xff0000, rotated.getRGB(10, 5) & 0xffffff);
		assertEquals(0x0000ff, rotated.getRGB(10, 35) & 0xffffff);
		// Cropping x 15 to 25 keeps 10 columns around the boundary at 20: columns 0 to 4 red, 5 to
		// 9 blue.
		BufferedImage cropped = read(api.crop("/img/h.png", null, 15, 0, 25, 20, 0));
		assertEquals("10x20", cropped.getWidth() + "x" + cropped.getHeight());
		assertEquals(0xff0000, cropped.getRGB(2, 10) & 0xffffff);
		assertEquals(0x0000ff, cropped.getRGB(7, 10) & 0xffffff);
		// A 5x5 mark at the south-east corner with zero offsets covers x 35 to 39 and y 15 to 19,
		// so (39,19) is green and (34,14) just outside stays blue.
		BufferedImage marked = read(api.imageWatermark("/img/h.png", null, "/img/mark.png", Position.SOUTHEAST, 0, 0, 100));
		assertEquals(0x00ff00, marked.getRGB(39, 19) & 0xffffff);
		assertEquals(0x0000ff, marked.getRGB(34, 14) & 0xffffff);
		assertEquals(0xff0000, marked.getRGB(0, 0) & 0xffffff);
		// The text is only checked to have left some pure white pixels, which neither the red nor
		// the blue half contains.
		BufferedImage texted = read(api.textWatermark("/img/h.png", null, "TSS", Position.CENTER, 0, 0, 100));
		int white = 0;
		for (int x = 0; x < 40; x++) {
			for (int y = 0; y < 20; y++) {
				white += (texted.getRGB(x, y) & 0xffffff) == 0xffffff ? 1 : 0;
			}
		}
		assertTrue(white > 0);

		// The converted bytes are judged by the format ImageIO detects in them.
		UrlOrStreamResult converted = api.convert("/img/h.png", null, "jpeg");
		try (ImageInputStream in = ImageIO.createImageInputStream(converted.getStream())) {
			ImageReader reader = ImageIO.getImageReaders(in).next();
			assertEquals("jpeg", reader.getFormatName().toLowerCase());
		}
		// Seeded random noise compresses poorly, so the quality setting clearly changes the JPEG
		// size.
		BufferedImage noise = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		Random random = new Random(1);
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 64; y++) {
				noise.setRGB(x, y, random.nextInt(0xffffff));
			}
		}
		api.uploadFile("/img/noise.jpg", image(noise, "jpeg"), "image/jpeg", false);
		int low = bytes(api.compression("/img/noise.jpg", null, 0.1)).length;
		int high = bytes(api.compression("/img/noise.jpg", null, 0.95)).length;
		assertTrue(low + " < " + high, low < high);

		// Transforming a missing image yields null rather than an exception.
		assertNull(api.scale("/img/none.png", null, 10, 10, 0.9));
	}

	@Test(timeout = 20000)
	public void rangedUploadHelpers() throws Exception {
		byte[] data = new byte[4096];
		new Random(2).nextBytes(data);
		ByteArrayOutputStream sink = new ByteArrayOutputStream();
		MD5OutputStream md5Out = new MD5OutputStream(sink);
		// OutCallBack takes a start and a length, so bytes 1000 up to 3000 pass through the MD5
		// stream, whose hash must match that slice.
		new OutCallBack(1000, 2000, new ByteArrayInputStream(data)).doRequest(md5Out);
		assertArrayEquals(Arrays.copyOfRange(data, 1000, 3000), sink.toByteArray());
		assertEquals(md5(Arrays.copyOfRange(data, 1000, 3000)), md5Out.getHashString());
		// a range beyond the end of the stream ends with the stream
		sink.reset();
		new OutCallBack(0, 8192, new ByteArrayInputStream(data)).doRequest(sink);
		assertArrayEquals(data, sink.toByteArray());

		// With one number RangeInputStream skips that many bytes and reads to the end, 4000 bytes
		// here, all hashed by the MD5 wrapper.
		MD5InputStream md5In = new MD5InputStream(new RangeInputStream(new ByteArrayInputStream(data), 96));
		assertArrayEquals(Arrays.copyOfRange(data, 96, 4096), md5In.readAllBytes());
		assertEquals(md5(Arrays.copyOfRange(data, 96, 4096)), md5In.getHashString());
		// a bulk read that crosses the range's end keeps the bytes inside it
		assertArrayEquals(Arrays.copyOfRange(data, 96, 196),
				new RangeInputStream(new ByteArrayInputStream(data), 96, 100).readAllBytes());

		// Standard Base64 pads with "=" to a multiple of four characters, so five bytes become
		// eight.
		assertEquals("aGVsbG8=", Base64.encodeBase64String("hello".getBytes("UTF-8")));
		assertEquals("hello", new String(Base64.decodeBase64("aGVsbG8="), "UTF-8"));
		// The URL-safe form uses "-" and "_" for "+" and "/" and drops padding: bytes 0xfb 0xff
		// split into six-bit values 62, 63, 60, written "-_8".
		assertEquals("-_8", Base64.encodeBase64URLSafeString(new byte[] {(byte) 0xfb, (byte) 0xff}));
	}

	private static byte[] image(BufferedImage image, String format) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, format, out);
		return out.toByteArray();
	}

	private static byte[] bytes(UrlOrStreamResult result) throws Exception {
		try (InputStream in = result.getStream()) {
			return in.readAllBytes();
		}
	}

	private static BufferedImage read(UrlOrStreamResult result) throws Exception {
		// ImageIO.read returns null when no reader decodes the bytes, so a bad result fails at the
		// first size check.
		return ImageIO.read(new ByteArrayInputStream(bytes(result)));
	}

	private static String md5(byte[] data) throws Exception {
		// Signum 1 keeps the digest positive and %032x pads with zeros, giving the 32-digit
		// lowercase form the API reports.
		return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
	}
}
