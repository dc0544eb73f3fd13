/*
 * Builds the request parameters for an Alipay app payment as a map sorted by key.
 */
package com.selvonix.woyuehui.utils.alipay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 支付宝 App 支付的订单参数（alipay.trade.app.pay）
 */
public class OrderInfoUtil2_0 {

    /**
     * 订单号、金额（元）、标题组成的参数表，按键名排序
     */
    public static Map<String, String> buildOrderParamMap(String outTradeNo, double totalAmount, String subject) {
        // A TreeMap keeps keys in alphabetical order, so iterating gives biz_content, charset,
        // method, timestamp, version.
        Map<String, String> map = new TreeMap<>();
        map.put("method", "alipay.trade.app.pay");
        map.put("charset", "utf-8");
        map.put("version", "1.0");
        // The timestamp is the device's local time at the moment the map is built.
        map.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        // biz_content is a JSON string built by concatenation. The amount always has two decimals
        // and a dot, so 12.5 becomes "12.50" whatever the default locale.
        map.put("biz_content", "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\""
                + String.format(Locale.US, "%.2f", totalAmount) + "\",\"subject\":\"" + subject
                + "\",\"out_trade_no\":\"" + outTradeNo + "\"}");
        return map;
    }
}
