// Stand-in for the com.gutils library: the server's reply envelope {"code":0,"msg":"…","data":…}.
package com.gutils.retrofit2;

/**
 * Code 0 is success; any other code is a failure whose msg is shown to the user.
 */
public class WrapperRspEntity<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
