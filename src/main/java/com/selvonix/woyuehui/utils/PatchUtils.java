package com.selvonix.woyuehui.utils;

import org.json.JSONObject;

public class PatchUtils {

    /**http的Patch请求，目前未实现，始终返回null
     *
     * @param url   目标地址
     * @param jsonParam json格式的参数
     * @return  null
     */
    public static JSONObject executeHttpPatch(String url, JSONObject jsonParam) {
        // Callers always get null here; no request is sent and the arguments are ignored.
        JSONObject jsonResult;
        jsonResult = null;
        return jsonResult;
    }
}
