package com.selvonix.woyuehui.utils.highlight;

/**
 * 搜索页一个未使用字段的类型；新手引导由 GuideView 完成
 */
public class HighLight {
}
