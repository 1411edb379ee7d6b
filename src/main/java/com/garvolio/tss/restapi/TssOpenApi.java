/*
 * Wraps a remote file-storage HTTP service in blocking methods that delete, check, read, list,
 * create, rename and upload files and directories. Each request follows the same path. It
 * validates the path, takes one GMT date string, has the shared Auth sign the verb, date, endpoint
 * and a length, builds a map with bucket (the username), date and URL-encoded path, and sends it
 * through a new HttpProxy. A successful ResponseObject is mapped by a converter for the return
 * type, while a failed one is only turned into error text by ErrorConvert and logged at debug
 * level, leaving the default null or false. The Auth and base url set in the constructor are the
 * only state every call shares.
 */
package com.garvolio.tss.restapi;

import com.garvolio.tss.restapi.auth.Auth;
import com.garvolio.tss.restapi.convert.BooleanConverter;
import com.garvolio.tss.restapi.convert.ErrorConvert;
import com.garvolio.tss.restapi.convert.FileDataConverter;
import com.garvolio.tss.restapi.convert.FileDataListConverter;
import com.garvolio.tss.restapi.convert.UploadConverter;
import com.garvolio.tss.restapi.http.HttpProxy;
import com.garvolio.tss.restapi.model.FileData;
import com.garvolio.tss.restapi.model.UploadResult;
import com.garvolio.tss.restapi.utils.DateUtil;
import com.garvolio.tss.restapi.utils.FilePathUtils;
import com.garvolio.tss.restapi.utils.IOUtil;
import com.garvolio.tss.restapi.utils.Logger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TssOpenApi {
    /**
     * Endpoint suffixes are appended straight onto the base url with no separator, so a base of B
     * gives B/readDir? for listing; upload_url is also signed on its own in uploadFile.
     */
    public static final String upload_url = "/upload?";
    public static final String file_list_url = "/readDir?";
    public static final String file_meta_url = "/getFileInfo?";
    public static final String file_deleteFile_url = "/deleteFile?";
    public static final String file_deleteFolder_url = "/rmDir?";
    public static final String file_readFile_url = "/readFile?";
    public static final String file_exist_url = "/exist?";
    public static final String file_mkdir_url = "/mkdir?";
    public static final String file_rename_url = "/rename?";

    /**
     * Built once from the username and password; it signs every request, and its username is sent
     * as the bucket parameter of each one.
     */
    protected final Auth auth;
    // 服务器地址
    protected String url = null;

    private final Logger logger = Logger.getLogger(TssOpenApi.class);

    /**
     * 接口签名，包含用户信息和接口调用地址
     *
     * @param username 用户名
     * @param password 密码
     * @param url      服务请求api
     */
    public TssOpenApi(String username, String password, String url) {

        // trim() makes whitespace-only values count as empty; the url check comes after Auth is
        // built but still throws before the constructor finishes, so no instance ever holds a
        // blank url.
        if (username == null || "".equals(username.trim())) {
            throw new IllegalArgumentException("参数username不能为空");
        }
        if (password == null || "".equals(password.trim())) {
            throw new IllegalArgumentException("参数password不能为空");
        }
        auth = new Auth(username, password);
        if (url == null || "".equals(url.trim())) {
            throw new IllegalArgumentException("参数url不能为空");
        }
        this.url = url;

    }

    /**
     * 删除文件
     *
     * @param path 文件路径
     */
    public boolean deleteFile(String path) {

        // Unlike the constructor, no trim() is applied here, so a path made only of spaces passes
        // this check and goes to the server.
        if (path == null || "".equals(path)) {
            throw new IllegalArgumentException("文件路径不能为空或null值");
        }
        // One date string feeds both the signature and the date parameter, so the signed value
        // matches what is sent.
        String date = DateUtil.getGMTDate();
        String url = this.url + file_deleteFile_url;
        // The signature covers the verb, the full endpoint url and a length of 0; only uploadFile
        // signs a non-zero length and a relative url.
        String sign = auth.sign("POST", date, url, 0);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("bucket", auth.getUsername());
        params.put("date", date);
        try {
            // URLEncoder escapes '/' and spaces, so "a/b c" is sent as "a%2Fb+c"; UTF-8 is
            // supported on every Java platform, so the catch below is not expected to run, and if
            // it did the request would go out without a path.
            params.put("path", URLEncoder.encode(path, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            logger.error(e.getMessage(), e);
        }
        ResponseObject responseObject = new HttpProxy().postMethod(url, sign, params);
        boolean result = false;
        // A null or failed response leaves result false, so the caller cannot tell a failed
        // request from a server answer of false.
        if (responseObject == null) {
            result = false;
        } else if (responseObject.isResult()) {
            result = new BooleanConverter().convert(responseObject.getContent().toString());
        } else {
            // The error body is parsed by ErrorConvert only when debug logging is on, purely to
            // build the log message.
            if (logger.isDebugEnabled()) {
                logger.debug(new ErrorConvert().convert(responseObject.getContent().toString()).toString());
            }
        }
        return result;
    }

    /**
     * 判断文件(夹)是否存在
     *
     * @param path 文件(夹)路径
     */
    public boolean exist(String path) {
        // Same request shape as deleteFile, but sent as a signed GET to the exist endpoint.
        if (path == null || "".equals(path)) {
            throw new IllegalArgumentException("文件或目录不能为空或null值");
        }
        String date = DateUtil.getGMTDate();
        String url = this.url + file_exist_url;
        String sign = auth.sign("GET", date, url, 0);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("bucket", auth.getUsername());
        params.put("date", date);
        // This endpoint takes an extra method parameter and receives the encoded path under the
        // key file rather than path.
        params.put("method", "exist");
        try {
            params.put("file", URLEncoder.encode(path, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            logger.error(e.getMessage(), e);
        }
        ResponseObject responseObject = new HttpProxy().getMethod(url, sign, params);
        boolean result = false;
        // On success the content text is parsed by BooleanConverter into the return value;
        // otherwise result stays false.
        if (responseObject.isResult()) {
            result = new BooleanConverter().convert(responseObject.getContent().toString());
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug(new ErrorConvert().convert(responseObject.getContent().toString()).toString());
            }
        }
        return result;
    }

    /**
     * 下载文件
     *
     * @param path        文件路径
     * @param newFilePath 设置的新文件路径
     */
    public void getFile(String path, String newFilePath) {
        // Only path is checked; newFilePath is used as given when the output file is opened below.
        if (path == null || "".equals(path)) {
            throw new IllegalArgumentException("目录路径不能为空或null值");
        }
        String date = DateUtil.getGMTDate();
        String url = this.url + file_readFile_url;
        String sign = auth.sign("GET", date, url, 0);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("bucket", auth.getUsername());
        params.put("date", date);
        try {
            params.put("path", URLEncoder.encode(path, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ResponseObject responseObject = new HttpProxy().getMethod(url, sign, params);
        // A null or failed response writes nothing, and the void return gives the caller no sign
        // of whether the file was saved.
        if (responseObject != null) {
            if (responseObject.isResult()) {

                FileOutputStream fileOutputStream = null;
                try {
                    // FileOutputStream creates or truncates the target, so an existing file at
                    // newFilePath is emptied even if the copy then fails; an IOException from
                    // opening or copying is only logged.
                    fileOutputStream = new FileOutputStream(newFilePath);
                    IOUtil.copy(responseObject.getInputStream(), fileOutputStream);
                } catch (IOException e) {
                    logger.error(e.getMessage(), e);
                } finally {
                    // The finally block closes both the response stream and the file stream
                    // whether the copy finished or threw.
                    IOUtil.close(responseObject.getInputStream(), fileOutputStream);
                }

            } else {
                if (logger.isDebugEnabled()) {
                    logger.debug(new ErrorConvert().convert(responseObject.getContent().toString()).toString());
                }
            }
        }
    }

    /***
     *  获取文件简要信息
     * @param path
     */
    public FileData getFileInfo(String path) {
        if (path == null || "".equals(path)) {
            throw new IllegalArgumentException("目录路径不能为空或null值");
        }
        String date = DateUtil.getGMTDate();
        String url = this.url + file_meta_url;
        String sign = auth.sign("GET", date, url, 0);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("bucket", auth.getUsername());
        params.put("date", date);
        try {
            params.put("path", URLEncoder.encode(path, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            logger.error(e.getMessage(), e);
        }
        ResponseObject responseObject = new HttpProxy().getMethod(url, sign, params);
        // null is returned both for a null response and for a failed one; on success
        // FileDataConverter builds the FileData from the response text.
        FileData result = null;
        if (responseObject == null) {
            result = null;
        } else if (responseObject.isResult()) {
            result = new FileDataConverter().convert(responseObject.getContent().toString());
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug(new ErrorConvert().convert(responseObject.getContent().toString()).toString());
            }
        }
        return result;
    }

    /***
     * 获取文件内容
     * @param path
     */
    public InputStream getFileStream(String path) {
        if (path == null || "".equals(path)) {
            throw new IllegalArgumentException("文件路径不能为空或null值");
        }
        String date = DateUtil.getGMTDate();
        // Reads from the same endpoint as getFile, but hands the body back instead of writing it
        // to disk.
        String url = this.url + file_readFile_url;
        String sign = auth.sign("GET", date, url, 0);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("bucket", auth.getUsername());
        params.put("date", date);
        try {
            params.put("path", URLEncoder.encode(path, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            logger.error(e.getMessage(), e);
        }
        ResponseObject responseObject = new HttpProxy().getMethod(url, sign, params);
        InputStream result = null;
        if (responseObject == null) {
            result = null;
        } else if (responseObject.isStream()) {
            result = responseObject.getInputStream();
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug(new ErrorConvert().convert(responseObject.getContent().toString()).toString());
            }
        }
        return result;
    }

    /***
     * 获取指定目录文件列表
     * @param path
     */
    public List<FileData> listFiles(String path) {
        if (path == null || "".equals(path)) {
            throw new IllegalArgumentException("目录路径不能为空或null值");
        }
        String date = DateUtil.getGMTDate();
        String url = this.url + file_list_url;
        String sign = auth.sign("GET", date, url, 0);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("bucket", auth.getUsername());
        params.put("date", date);
        try {
            params.put("path", URLEncoder.encode(path, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            logger.error(e.getMessage(), e);
        }
        ResponseObject responseObject = new HttpProxy().getMethod(url, sign, params);
        // FileDataListConverter turns the response text into the list; null, not an empty list, is
        // what a failed or missing response yields.
        List<FileData> result = null;
        if (responseObject == null) {
            result = null;
        } else if (responseObject.isResult()) {
            result = new FileDataListConverter().convert(responseObject.getContent().toString());
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug(new ErrorConvert().convert(responseObject.getContent().toString()).toString());
            }
        }
        return result;
    }

    /**
     * 创建一个目录. path为绝对地址
     *
     * @param path        文件夹名 /
     */

    public boolean mkdir(String path) {
        if (path == null || "".equals(path)) {
            throw new IllegalArgumentException("目录路径不能为空或null值");
        }
        // Relative names are made absolute: "docs" becomes "/docs", while "/docs" is left as is.
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        String date = DateUtil.getGMTDate();
        String url = this.url + file_mkdir_url;
        String sign = auth.sign("POST", date, url, 0);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("bucket", auth.getUsername());
        params.put("date", date);
        ResponseObject responseObject = null;
        // Encoding and the POST share one catch of Exception, so any exception while sending is
        // logged, leaves responseObject null and makes the method return false.
        try {
            params.put("path", URLEncoder.encode(path, "UTF-8"));
            responseObject = new HttpProxy().postMethod(url, sign, params);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }

        boolean result = false;
        if (responseObject == null) {
            result = false;
        } else if (responseObject.isResult()) {
            result = new BooleanConverter().convert(responseObject.getContent().toString());
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug(new ErrorConvert().convert(responseObject.getContent().toString()).toString());
            }
        }
        return result;
    }


    /**
     * @param path       文件路径
     * @param parentPath 父文件夹
     */
    public boolean mkdir(String path, String parentPath) {
        // trim() is used only for the blank check; the untrimmed path is what gets joined below.
        if (path == null || "".equals(path.trim())) {
            throw new IllegalArgumentException("目录路径不能为空或null值");
        }
        String realPath = null;
        // With a null parentPath, realPath stays null and the one-argument mkdir throws
        // IllegalArgumentException.
        if (parentPath != null) {
            // The three branches join the two parts with exactly one '/': "/a/" with "/b", "/a"
            // with "/b" and "/a" with "b" all give "/a/b".
            if (parentPath.endsWith("/")) {
                realPath = parentPath + (path.startsWith("/") ? path.substring(1) : path);
            } else if (path.startsWith("/")) {
                realPath = parentPath + path;
            } else {
                realPath = parentPath + "/" + path;
            }
        }
        // The one-argument mkdir then adds a leading '/' if needed, so parent "a" with "b" joins
        // to "a/b" and is sent as "/a/b".
        return mkdir(realPath);
    }

    /**
     * 对目录重命名
     *
     */
    public boolean rename(String path) {
        if (path == null || "".equals(path)) {
            throw new IllegalArgumentException("目录路径不能为空或null值");
        }
        // Built exactly like mkdir but against the rename endpoint: a leading '/' is added, the
        // path is encoded, a POST is sent, and any exception is logged and turned into false.
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        String date = DateUtil.getGMTDate();
        String url = this.url + file_rename_url;
        String sign = auth.sign("POST", date, url, 0);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("bucket", auth.getUsername());
        params.put("date", date);
        ResponseObject responseObject = null;
        try {
            params.put("path", URLEncoder.encode(path, "UTF-8"));
            responseObject = new HttpProxy().postMethod(url, sign, params);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }

        boolean result = false;
        if (responseObject == null) {
            result = false;
        } else if (responseObject.isResult()) {
            result = new BooleanConverter().convert(responseObject.getContent().toString());
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug(new ErrorConvert().convert(responseObject.getContent().toString()).toString());
            }
        }
        return result;
    }

    /**
     * 删除指定目录
     *
     * @param path 目录路径
     */
    public boolean rmdir(String path) {
        if (path == null || "".equals(path)) {
            throw new IllegalArgumentException("文件路径不能为空或null值");
        }
        String date = DateUtil.getGMTDate();
        // Same shape as deleteFile, aimed at the directory-removal endpoint.
        String url = this.url + file_deleteFolder_url;
        String sign = auth.sign("POST", date, url, 0);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("bucket", auth.getUsername());
        params.put("date", date);
        try {
            params.put("path", URLEncoder.encode(path, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            logger.error(e.getMessage(), e);
        }
        ResponseObject responseObject = new HttpProxy().postMethod(url, sign, params);
        boolean result = false;
        // An error response leaves result false and is only logged at debug level.
        if (responseObject.isResult()) {
            result = new BooleanConverter().convert(responseObject.getContent().toString());
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug(new ErrorConvert().convert(responseObject.getContent().toString()).toString());
            }
        }
        return result;
    }

    /**
     * 文件上传
     *
     * @param path         文件存储路径
     * @param file         本地待上传文件
     * @param overrideFlag 作为 mkdir 参数提交
     * @return UploadResult
     */

    public UploadResult uploadFile(String path, File file,
                                   boolean overrideFlag) {
        // Validation runs only for a non-blank path; a true result from
        // FilePathUtils.checkFilePath is treated as an illegal path and aborts before the local
        // file is opened.
        if (path != null && !"".equals(path.trim()) && FilePathUtils.checkFilePath(path)) {
            throw new IllegalArgumentException(String.format("非法的存储路径参数:%s",path));
        }
        InputStream fis = null;
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            // A missing or unopenable local file is rethrown unchecked, carrying the
            // FileNotFoundException's message.
            throw new RuntimeException(e.getMessage(), e.getCause());
        }
        return uploadFile(path, fis, overrideFlag);
    }

    /**
     * 文件上传
     *
     * @param path         文件存储路径
     * @param fis          文件流
     * @param overrideFlag 作为 mkdir 参数提交
     * @return UploadResult
     */

    public UploadResult uploadFile(String path, InputStream fis,
                                   boolean overrideFlag) {

        // Repeats the File overload's check, so callers who enter here directly with a stream are
        // checked too.
        if (path != null && !"".equals(path.trim()) && FilePathUtils.checkFilePath(path)) {
            throw new IllegalArgumentException(String.format("非法的存储路径参数:%s",path));
        }
        String date = DateUtil.getGMTDate();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("bucket", auth.getUsername());
        // overrideFlag is put into the map as a Boolean under the key mkdir, not under a key of
        // its own name.
        params.put("mkdir", overrideFlag);
        params.put("date", date);
        String url = this.url + upload_url;

        ResponseObject responseObject = null;
        // The signed length is fis.available(), which for a 10-byte ByteArrayInputStream is 10 but
        // for other stream types may be only an estimate; any exception in this block, from
        // encoding, available() or sending, is logged and leaves responseObject null.
        try {
            params.put("path", URLEncoder.encode(path, "UTF-8"));
            // 上传接口的签名使用相对地址
            String sign = auth.sign("PUT", date, upload_url,
                    fis.available());
            responseObject = new HttpProxy().multiPostMethod(url, sign, params, fis);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }

        UploadResult result = null;
        if (responseObject == null) {
            result = null;
        } else if (responseObject.isResult()) {
            // UploadConverter parses the response text into the UploadResult; any failure path
            // returns null instead.
            result = new UploadConverter().convert(responseObject.getContent().toString());
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug(new ErrorConvert().convert(responseObject.getContent().toString()).toString());
            }
        }
        return result;
    }

    /**
     * 文件上传
     *
     * @param path          文件存储路径
     * @param localFilePath 待上传文件的绝对路径
     * @param overrideFlag  作为 mkdir 参数提交
     * @return UploadResult
     */
    public UploadResult uploadFile(String path, String localFilePath,
                                   boolean overrideFlag) {

        // Delegates through the File overload, so a missing local file surfaces as a
        // RuntimeException rather than a null result.
        return uploadFile(path, new File(localFilePath), overrideFlag);
    }

    /**
     * 将字节数据上传
     *
     * @param path          文件存储路径，包含绝对路径
     * @param data          文件字节内容
     * @param contentType   文件内容类型
     * @param overrideFlag  作为 mkdir 参数提交
     *
     * @return UploadResult
     */
    public UploadResult uploadFile(String path, byte[] data,
                                   String contentType,
                                   boolean overrideFlag) {
        // Unlike the other overloads, checkFilePath runs here even when path is null or blank.
        if (FilePathUtils.checkFilePath(path)) {
            throw new IllegalArgumentException("非法的路径参数");
        }
        String name = FilePathUtils.getFileName(path);
        // Fails when FilePathUtils.getFileName yields null for the path, or when the path is
        // empty.
        if (name == null || "".equals(path)) {
            throw new IllegalArgumentException("不是一个有效的文件名");
        }
        // Null or zero-length data is rejected, so an upload from this overload always carries at
        // least one byte.
        if (data == null || data.length == 0) {
            throw new IllegalArgumentException("没有文件数据");
        }
        // A ByteArrayInputStream reports all its unread bytes through available(), so the signed
        // length equals data.length exactly; 2048 bytes are signed as 2048.
        InputStream inputStream = new ByteArrayInputStream(data);
        return uploadFile(path, inputStream, overrideFlag);
    }
}
