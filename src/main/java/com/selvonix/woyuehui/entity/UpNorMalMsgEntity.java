/*
 * Request body for updating a saved traveler. All six values are set once in the constructor, and
 * there are no getters or setters. The field names double as the JSON keys, so renaming one
 * changes the request.
 */
package com.selvonix.woyuehui.entity;

/**
 * 修改常用旅客（PUT /passenger/{id}）的请求体，字段名即 JSON 键。sex：0 女，1 男；
 * defaults 为默认旅客。
 */
public class UpNorMalMsgEntity {

    private String name;
    private int sex;
    private String phone;
    private String birthday;
    private String id_card;
    private boolean defaults;

    public UpNorMalMsgEntity(String name, int sex, String phone, String birthday, String id_card, boolean defaults) {
        this.name = name;
        this.sex = sex;
        this.phone = phone;
        this.birthday = birthday;
        this.id_card = id_card;
        this.defaults = defaults;
    }
}
