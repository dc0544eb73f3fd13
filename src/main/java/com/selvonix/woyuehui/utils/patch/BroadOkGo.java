package com.selvonix.woyuehui.utils.patch;

/**
 * OkGo 的补充：OkGo 2.x 没有 PATCH 请求，这里给出 PATCH 请求的入口。
 */
public class BroadOkGo {
    public static PatchRequest patch(String url) {
        return new PatchRequest(url);
    }
}
