/*
 * Client for server-side image operations (compress, convert, crop, watermark, rotate, scale) that
 * reuses the url and auth state of TssOpenApi and forwards uploads to it unchanged. Each operation
 * follows the same path: reject an empty path, take the current GMT date, sign a GET with auth,
 * fill a parameter map with bucket, date, URL-encoded path and the operation's own values, and
 * send it through a new HttpProxy. A 200 reply is turned into a UrlOrStreamResult by
 * UrlOrStreamResultConverter; any other status yields null, with the error details logged only
 * when debug logging is on. Request failures surface as ServerException.
 */
package com.garvolio.tss.restapi;

import com.garvolio.tss.restapi.convert.ErrorConvert;
import com.garvolio.tss.restapi.convert.UrlOrStreamResultConverter;
import com.garvolio.tss.restapi.enums.Position;
import com.garvolio.tss.restapi.exception.ServerException;
import com.garvolio.tss.restapi.http.HttpProxy;
import com.garvolio.tss.restapi.model.ErrorInfo;
import com.garvolio.tss.restapi.model.UploadResult;
import com.garvolio.tss.restapi.model.UrlOrStreamResult;
import com.garvolio.tss.restapi.utils.DateUtil;
import com.garvolio.tss.restapi.utils.Logger;
import com.garvolio.tss.restapi.utils.StringUtil;

import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class TssImageOpenApi extends TssOpenApi{
	
	/**
	 * Used only to report replies whose status is not 200, at debug level.
	 */
	private final Logger logger = Logger.getLogger(TssImageOpenApi.class);
	
	public static final String image_compression_url = "/scale?";
	
	public static final String image_convert_url = "/convert";
	
	public static final String image_crop_url = "/crop?";
	
	public static final String image_rotate_url = "/rotate?";
	
	public static final String image_scale_url = "/scale?";
	
	public static final String image_watermark_url = "/watermark";
	
	@Override
	public UploadResult uploadFile(String path, InputStream in, boolean override) {
		return super.uploadFile(path, in, override);
	}
	
	@Override
	public UploadResult uploadFile(String path, byte[] data,String fileName,boolean override) {
		return super.uploadFile(path, data,fileName, override);
	}
	
	@Override
	public UploadResult uploadFile(String path, File file, boolean override) {
		return super.uploadFile(path, file, override);
	}
	
	@Override
	public UploadResult uploadFile(String path, String remotePath, boolean override) {
		return super.uploadFile(path, remotePath, override);
	}
	
	/**
	 * Takes url first but passes bucket, secret, url to the parent constructor, so this
	 * constructor and the parent's take their arguments in different orders.
	 */
	public TssImageOpenApi(String url, String bucket, String secret) {
		super(bucket, secret, url);
	}
	
	/**
	 * 图片压缩
	 * @param path 空间中的文件路径(格式为/path)
	 * @param fileName 下载后的文件名
	 * @param quality 图片质量
	 */
	public UrlOrStreamResult compression(String path,String fileName,double quality) {
		// A null or empty path is rejected before any date is taken or request is signed; a path
		// of only spaces is not caught here.
		if(path==null || "".equals(path)){
			throw new IllegalArgumentException("文件路径不能为空或null值");
		}
		// The same date string is both signed and sent as the date parameter, so the signature and
		// the request carry the identical timestamp.
		String date = DateUtil.getGMTDate();
		String requestUri = ((this.url.indexOf("rest")>=0)?this.url.substring(this.url.indexOf("rest")): null);
		String sign = this.auth.sign("GET",
				date, requestUri , 0);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("bucket", this.auth.getUsername());
		params.put("date", date);
		params.put("path",path);
		params.put("quality", quality);
		// filename is sent only when not blank, so a null, empty or whitespace name leaves the
		// parameter out.
		if(!StringUtil.isBlank(fileName)){
			params.put("filename", fileName);
		}
		ResponseObject object;
		try {
			// Overwrites the raw path with its UTF-8 URL-encoded form, e.g. /a b.jpg becomes
			// %2Fa+b.jpg; encoding sits inside the try so its checked exception is wrapped the
			// same way as request failures.
			params.put("path", URLEncoder.encode(path,"UTF-8"));
			// A new HttpProxy is made per call; any exception thrown here, including network
			// failures, becomes a ServerException carrying the original exception.
			object = new HttpProxy().getMethod(this.url+"/compression?", sign, params);
		} catch (Exception e) {
			throw new ServerException(e,e.getMessage());
		}
		UrlOrStreamResult urlOrStreamResult = null;
		// Only status 200 is converted; on any other status the method returns null, so callers
		// must null-check rather than expect an exception.
		if(object.isResult()){
			urlOrStreamResult = new UrlOrStreamResultConverter().convert(object.getContent());
		}else{
			// The error body is converted only when debug is enabled, so the ErrorConvert work is
			// skipped entirely otherwise.
			if(logger.isDebugEnabled()){
				ErrorInfo errorInfo = new ErrorConvert().convert(object.getContent());
				logger.debug(errorInfo.toString());
			}
		}
		return urlOrStreamResult;
	}
	
	/**
	 * 转换文件格式
	 * @param path 空间中的文件路径(格式为/path)
	 * @param fileName 下载后的文件名
	 * @param format 目标格式
	 */
	public UrlOrStreamResult convert(String path,String fileName,String format) {
		if(path==null || "".equals(path)){
			throw new IllegalArgumentException("文件路径不能为空或null值");
		}
		String date = DateUtil.getGMTDate();
		// Signs the same rest-based part of url as compression, independent of the /convert?
		// target.
		String requestUri = ((this.url.indexOf("rest")>=0)?this.url.substring(this.url.indexOf("rest")): null);
		String sign = this.auth.sign("GET",
				date, requestUri , 0);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("bucket", this.auth.getUsername());
		params.put("date", date);
		params.put("path",path);
		if(!StringUtil.isBlank(fileName)){
			params.put("filename", fileName);
		}
		// format is put even when null; unlike filename it is not checked.
		params.put("format", format);
		ResponseObject object;
		try {
			params.put("path", URLEncoder.encode(path,"UTF-8"));
			object = new HttpProxy().getMethod(this.url+"/convert?", sign, params);
		} catch (Exception e) {
			throw new ServerException(e,e.getMessage());
		}
		UrlOrStreamResult urlOrStreamResult = null;
		if(object.isResult()){
			urlOrStreamResult = new UrlOrStreamResultConverter().convert(object.getContent());
		}else{
			if(logger.isDebugEnabled()){
				ErrorInfo errorInfo = new ErrorConvert().convert(object.getContent());
				logger.debug(errorInfo.toString());
			}
		}
		return urlOrStreamResult;
	}
	
	/**
	 * 裁剪图片
	 * @param path 文件路径(格式为/path)
	 * @param fileName 下载后的文件名
	 * @param x 裁剪左上角的坐标
	 * @param y 裁剪左上角的坐标
	 * @param x1 裁剪右下角的坐标
	 * @param y1 裁剪右下角的坐标
	 * @param quality 图片质量
	 */
	public UrlOrStreamResult crop(String path,String fileName,int x,int y,int x1,int y1,double quality) {
		if(path==null || "".equals(path)){
			throw new IllegalArgumentException("文件路径不能为空或null值");
		}
		String date = DateUtil.getGMTDate();
		// Unlike the rest-based methods, the signed URI is the full request URL including the
		// /crop? suffix, and the same string is the request target.
		String requestUri = this.url+image_crop_url;
		String sign = this.auth.sign("GET",date, requestUri , 0);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("bucket", this.auth.getUsername());
		params.put("date", date);
		params.put("path",path);
		// Corners are sent as given, (x, y) top-left and (x1, y1) bottom-right per the Javadoc,
		// with no check that x1 exceeds x or y1 exceeds y.
		params.put("x", x);
		params.put("y", y);
		params.put("x1", x1);
		params.put("y1", y1);
		params.put("quality", quality);
		if(!StringUtil.isBlank(fileName)){
			params.put("filename", fileName);
		}
		ResponseObject object;
		try {
			params.put("path", URLEncoder.encode(path,"UTF-8"));
			object = new HttpProxy().getMethod(requestUri, sign, params);
		} catch (Exception e) {
			throw new ServerException(e,e.getMessage());
		}
		UrlOrStreamResult urlOrStreamResult = null;
		if(object.isResult()){
			urlOrStreamResult = new UrlOrStreamResultConverter().convert(object.getContent());
		}else{
			if(logger.isDebugEnabled()){
				ErrorInfo errorInfo = new ErrorConvert().convert(object.getContent());
				logger.debug(errorInfo.toString());
			}
		}
		return urlOrStreamResult;
	}
	
	/**
	 * 图片水印
	 * @param path 文件路径(格式为/path)
	 * @param waterImagePath 水印图片路径
	 * @param position 水印出现位置
	 * @param x 水印左上角的坐标
	 * @param y 水印左上角的坐标
	 * @param dissolve 水印透明度
	 */
	public UrlOrStreamResult imageWatermark(String path,String fileName,String waterImagePath,Position position,
			int x,int y,int dissolve) {
		if(path==null || "".equals(path)){
			throw new IllegalArgumentException("文件路径不能为空或null值");
		}
		String date = DateUtil.getGMTDate();
		String requestUri = ((this.url.indexOf("rest")>=0)?this.url.substring(this.url.indexOf("rest")): null);
		String sign = this.auth.sign("GET", date, requestUri , 0);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("bucket", this.auth.getUsername());
		params.put("date", date);
		params.put("path",path);
		if(!StringUtil.isBlank(fileName)){
			params.put("filename", fileName);
		}
		params.put("waterImagePath", waterImagePath);
		params.put("x", x);
		params.put("y", y);
		// The position goes out as its enum constant name under the key gravity; a null position
		// throws NullPointerException here, before any request is sent.
		params.put("gravity", position.name());
		params.put("dissolve", dissolve);
		ResponseObject object;
		try {
			params.put("path", URLEncoder.encode(path,"UTF-8"));
			object = new HttpProxy().getMethod(this.url+"/watermark?", sign, params);
		} catch (Exception e) {
			throw new ServerException(e,e.getMessage());
		}
		UrlOrStreamResult urlOrStreamResult = null;
		if(object.isResult()){
			urlOrStreamResult = new UrlOrStreamResultConverter().convert(object.getContent());
		}else{
			if(logger.isDebugEnabled()){
				// Passes the content's string form to ErrorConvert, where the other methods pass
				// the content object itself.
				ErrorInfo errorInfo = new ErrorConvert().convert(object.getContent().toString());
				logger.debug(errorInfo.toString());
			}
		}
		return urlOrStreamResult;
	}
	
	/**
	 * 旋转图片
	 * @param path 文件路径(格式为/path)
	 * @param fileName 下载后的文件名
	 * @param degree 旋转角度
	 * @param quality 图片质量
	 */
	public UrlOrStreamResult rotate(String path,String fileName,double degree,double quality) {
		if(path==null || "".equals(path)){
			throw new IllegalArgumentException("文件路径不能为空或null值");
		}
		String date = DateUtil.getGMTDate();
		String requestUri = ((this.url.indexOf("rest")>=0)?this.url.substring(this.url.indexOf("rest")): null);
		String sign = this.auth.sign("GET",date,requestUri,0);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("bucket", this.auth.getUsername());
		params.put("date", date);
		params.put("path",path);
		params.put("degree", degree);
		params.put("quality", quality);
		if(!StringUtil.isBlank(fileName)){
			params.put("filename", fileName);
		}
		ResponseObject object;
		try {
			params.put("path", URLEncoder.encode(path,"UTF-8"));
			// The target is url plus image_rotate_url, while the signature covers only the
			// rest-based part of url.
			object = new HttpProxy().getMethod(this.url+image_rotate_url, sign, params);
		} catch (Exception e) {
			throw new ServerException(e,e.getMessage());
		}
		UrlOrStreamResult urlOrStreamResult = null;
		if(object.isResult()){
			urlOrStreamResult = new UrlOrStreamResultConverter().convert(object.getContent());
		}else{
			if(logger.isDebugEnabled()){
				ErrorInfo errorInfo = new ErrorConvert().convert(object.getContent());
				logger.debug(errorInfo.toString());
			}
		}
		return urlOrStreamResult;
	}
	
	/**
	 * 改变图片大小
	 * @param path 文件路径(格式为/path)
	 * @param fileName 下载后的文件名
	 * @param width 缩放图片的宽度  
	 * @param height 缩放图片的高度
	 * @param quality 图片质量
	 */
	public UrlOrStreamResult scale(String path,String fileName, int width,int height,double quality) {
		if(path==null || "".equals(path)){
			throw new IllegalArgumentException("文件路径不能为空或null值");
		}
		String date = DateUtil.getGMTDate();
		String requestUri = this.url + image_scale_url;
		// Signs the literal string scale rather than a URI derived from url, while the request
		// itself goes to url plus /scale?.
		String sign = this.auth.sign("GET", date , "scale", 0);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("bucket", this.auth.getUsername());
		params.put("date", date);
		params.put("path",path);
		params.put("width", width);
		params.put("height", height);
		params.put("quality", quality);
		if(!StringUtil.isBlank(fileName)){
			params.put("filename", fileName);
		}
		ResponseObject object;
		try {
			params.put("path", URLEncoder.encode(path,"UTF-8"));
			object = new HttpProxy().getMethod(requestUri, sign, params);
		} catch (Exception e) {
			throw new ServerException(e,e.getMessage());
		}
		UrlOrStreamResult urlOrStreamResult = null;
		if(object.isResult()){
			urlOrStreamResult = new UrlOrStreamResultConverter().convert(object.getContent());
		}else{
			if(logger.isDebugEnabled()){
				ErrorInfo errorInfo = new ErrorConvert().convert(object.getContent());
				logger.debug(errorInfo.toString());
			}
		}
		return urlOrStreamResult;
	}
	
	/**
	 * 文本水印
	 * @param path 文件路径(格式为/path)
	 * @param fileName 下载后的文件名
	 * @param text 文本内容
	 * @param position 水印出现位置
	 * @param x 水印左上角的坐标
	 * @param y 水印左上角的坐标
	 * @param dissolve 水印透明度
	 */
	public UrlOrStreamResult textWatermark(String path,String fileName, String text, Position position,
			int x, int y, int dissolve) {
		if(path==null || "".equals(path)){
			throw new IllegalArgumentException("文件路径不能为空或null值");
		}
		String date = DateUtil.getGMTDate();
		String requestUri = ((this.url.indexOf("rest")>=0)?this.url.substring(this.url.indexOf("rest")): null);
		String sign = this.auth.sign("GET", date, requestUri , 0);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("bucket", this.auth.getUsername());
		params.put("date", date);
		params.put("path",path);
		// text is sent as given; only path is URL-encoded by this method.
		params.put("text", text);
		params.put("x", x);
		params.put("y", y);
		if(!StringUtil.isBlank(fileName)){
			params.put("filename", fileName);
		}
		// As in imageWatermark, a null position throws here before the request.
		params.put("gravity", position.name());
		params.put("dissolve", dissolve);
		ResponseObject object;
		try {
			params.put("path", URLEncoder.encode(path,"UTF-8"));
			// Targets /watertext?, a different endpoint from the /watermark? used for image
			// watermarks.
			object = new HttpProxy().getMethod(this.url+"/watertext?", sign, params);
		} catch (Exception e) {
			throw new ServerException(e,e.getMessage());
		}
		UrlOrStreamResult urlOrStreamResult = null;
		if(object.isResult()){
			urlOrStreamResult = new UrlOrStreamResultConverter().convert(object.getContent());
		}else{
			if(logger.isDebugEnabled()){
				ErrorInfo errorInfo = new ErrorConvert().convert(object.getContent());
				logger.debug(errorInfo.toString());
			}
		}
		return urlOrStreamResult;
	}

}
