package com.selvonix.woyuehui.entity;

/**
 * Table REGIS_THIRD_LOGIN_ENTITY, part of the schema; it holds only its key.
 */
public class RegisThirdLoginEntity {

    private Long id;

    public RegisThirdLoginEntity(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
