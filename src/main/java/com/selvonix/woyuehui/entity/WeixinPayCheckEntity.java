package com.selvonix.woyuehui.entity;

/**
 * 微信支付结果确认（POST /wxpay/query）：与支付宝的确认结果同一形状，data.status 为 "paid" 即已付款。
 */
public class WeixinPayCheckEntity extends AlipayResultEntity {
}
