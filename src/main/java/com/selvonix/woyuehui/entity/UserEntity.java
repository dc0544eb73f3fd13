package com.selvonix.woyuehui.entity;

/**
 * Signed-in user, table USER_ENTITY. The signed-in user is the row with id 0; token is the
 * access token the screens send as "Bearer " + token.
 */
public class UserEntity {

    private Long id;
    private String token;

    public UserEntity(Long id, String token) {
        this.id = id;
        this.token = token;
    }

    public UserEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
