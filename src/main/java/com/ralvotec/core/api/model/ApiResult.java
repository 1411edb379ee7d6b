/*
 * Carries the outcome of a service call: a code string, a description and a typed payload. The
 * ResultCode constructor copies both texts from the enum, and success is judged only by comparing
 * the stored code with SUCCESS's code.
 */
package com.ralvotec.core.api.model;

import java.io.Serializable;

/**
 * 接口服务返回封装对象
 */
public class ApiResult<T> implements Serializable {

    private static final long serialVersionUID = -8041386691992442333L;

    // 返回代码
    private String resultCode = null;
    // 返回描述 ， 一般是错误或异常描述
    private String resultDesc = null;
    // 主体内容
    private T resultObject;

    public ApiResult() {

    }

    public ApiResult(ResultCode resultCode) {
        this.resultCode = resultCode.getCode();
        this.resultDesc = resultCode.getDesc();
    }

    /**
     * 判断是否调用成功
     */
    public boolean apiInvokeSuccess() {

        // A null code, or any code other than SUCCESS's "0", counts as failure; e.g. a result
        // built from ERR_USER_HAS_NOT_FOUND holds "110000" and returns false.
        if (this.resultCode != null && ResultCode.SUCCESS.getCode().equals(this.resultCode)) {
            return true;
        }

        return false;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public T getResultObject() {
        return resultObject;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResultObject(T resultObject) {
        this.resultObject = resultObject;
    }

}
