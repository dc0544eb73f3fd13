package com.selvonix.woyuehui.adapter;

/**
 * 周边页（AroundActivity3）一个未使用字段的类型；周边结果直接画在地图上，不用列表
 */
public class AroundAdapter {
}
